/*
 * Flattens a Food2 recognition result into a log record that Gson serializes under the annotated
 * names. The record holds the prediction's file name and sequence log, one KeyItem per predicted
 * meal key name, and the food name the user chose.
 */
package com.dalvatra.foodlens.sdk.ui.network.models.log;

import com.dalvatra.foodlens.sdk.ui.network.models.Food2;
import com.dalvatra.foodlens.sdk.ui.network.models.Meal;
import com.dalvatra.foodlens.sdk.ui.network.models.Predict;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FoodLogItem {

    @SerializedName("filename")
    private String filename;

    @SerializedName("keylist")
    private ArrayList<KeyItem> keylist;

    @SerializedName("userSelect")
    private String userSelected;

    @SerializedName("seqLog")
    private String seqLog;

    /**
     * Filename and keylist start as an empty string and an empty list, so both are set even
     * without a prediction; seqLog stays null in that case. userSelected is copied whether or not
     * a prediction exists.
     */
    public FoodLogItem(Food2 originalItem) throws IllegalArgumentException {
        filename = "";
        keylist = new ArrayList<>();

        if(originalItem.getPredict() != null) {
            if(originalItem.getPredict().getFileName() != null)
                filename = originalItem.getPredict().getFileName();
            if(originalItem.getPredict().getSeqLog() != null)
                seqLog = originalItem.getPredict().getSeqLog();

            keylist = getKeylist(originalItem.getPredict());
        }
        userSelected = originalItem.getFoodName();
    }

    /**
     * Returns a new list with one KeyItem per meal, in meal order. A null meal list gives an empty
     * list rather than null.
     */
    private ArrayList<KeyItem> getKeylist(Predict predict) {
        ArrayList<KeyItem> result = new ArrayList<>();
        if(predict.getMeal() == null)
            return result;
        for(Meal meal: predict.getMeal()) {
            result.add(new KeyItem(meal.getKeyName()));
        }
        return result;
    }

    private boolean isEmpty(String text) {
        if(text == null || text.trim().length() <= 0)
            return true;
        else
            return false;
    }
}
