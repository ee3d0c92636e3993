/*
 * Holds the settings a caller hands to the UI screens: capture date, eat type, gallery saving,
 * help pages as resource ids or URLs, and toggles for camera orientation, manual input, photo
 * gallery and language. It is Serializable with a fixed serialVersionUID, so every field must stay
 * serializable.
 */
package com.dalvatra.foodlens.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class FoodLensBundle implements Serializable {
    /**
     * A fixed ID keeps serialized bundles readable after field changes that Java serialization
     * treats as compatible.
     */
    private static final long serialVersionUID = 8584084047639699362L;
    private Date sourceDate;
    /**
     * Stays -1 until setEatType is called; nothing here checks the range of values passed in.
     */
    private int eatType = -1;
    private boolean saveToGallery = false;
    private boolean needToShowHelp = false;
    /**
     * Both help lists start empty rather than null, but their setters store whatever reference is
     * given, null included, and the getters return that same list, so the caller's later edits
     * show through.
     */
    private ArrayList<Integer> helpResList = new ArrayList<>();
    private ArrayList<String> helpUrlList = new ArrayList<>();
    private boolean useImageRecordDate = true;
    private boolean enableCameraOrientation = true;
    private boolean enableManualInput = true;
    private boolean enablePhotoGallery = true;

    /**
     * Follows the device language unless setLanguageConfig replaces it.
     */
    private LanguageConfig languageConfig = LanguageConfig.DEVICE;

    public Date getDate() {
        return sourceDate;
    }

    public void setDate(Date captureDate) {
        this.sourceDate = captureDate;
    }

    public int getEatType() {
        return eatType;
    }

    public void setEatType(int eatType) {
        this.eatType = eatType;
    }

    public boolean isSaveToGallery() {
        return saveToGallery;
    }

    public void setSaveToGallery(boolean saveToGallery) {
        this.saveToGallery = saveToGallery;
    }

    public void setNeedToShowHelp(boolean needToShowHelp) {
        this.needToShowHelp = needToShowHelp;
    }

    public boolean isNeedToShowHelp() {
        return needToShowHelp;
    }

    public void setHelpResList(ArrayList<Integer> helpResList) {this.helpResList = helpResList; }

    public ArrayList<Integer> getHelpResList() {return helpResList; }

    public void setHelpUrlList(ArrayList<String> helpUrlList) {this.helpUrlList = helpUrlList; }

    public ArrayList<String> getHelpUrlList() {return helpUrlList; }

    public boolean isUseImageRecordDate() { return useImageRecordDate; }

    public void setUseImageRecordDate(boolean useImageRecordDate) { this.useImageRecordDate = useImageRecordDate; }

    public boolean isEnableCameraOrientation() { return enableCameraOrientation; }

    public void setEnableCameraOrientation(boolean enableCameraOrientation) { this.enableCameraOrientation = enableCameraOrientation; }

    public boolean isEnableManualInput() { return enableManualInput; }

    public void setEnableManualInput(boolean enableManualInput) { this.enableManualInput = enableManualInput; }

    public boolean isEnablePhotoGallery() { return enablePhotoGallery; }

    public void setEnablePhotoGallery(boolean enablePhotoGallery) { this.enablePhotoGallery = enablePhotoGallery; }

    public LanguageConfig getLanguageConfig() {
        return languageConfig;
    }

    public void setLanguageConfig(LanguageConfig languageConfig) {
        this.languageConfig = languageConfig;
    }
}
