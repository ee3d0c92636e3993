/*
 * Holds the fixed names, option keys and file locations shared across the SDK's UI code.
 * getTempSavePath builds its path from SAVE_PATH and FILE_NAME, and those two are not final.
 */
package com.dalvatra.foodlens.sdk.ui.define;

import android.content.Context;

public class Defines {
    public static String FOODLENS_MANUFACTURE = "FoodLens";
    public static String FOODLENS_OPTION = "option";
    public static String RECOGNITION_RESULT = "recognition_result";
    public static final String PHOTO_DIRECTORY = "PictureHelper";
    public static final String PHOTO_FILE_NAME = "Picture%d.png";

    public static String SAVE_PATH = "temp";
    public static String FILE_NAME = "orgimg.jpg";

    public enum FoodAddType {
        PREDICT,
        SEARCH,
        RECENT,
        USER
    }

    /**
     * With a files directory of /data/x/files, this returns /data/x/files/temp/orgimg.jpg. Any
     * reassignment of SAVE_PATH or FILE_NAME changes later results.
     */
    public static String getTempSavePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/" + SAVE_PATH + "/" + FILE_NAME;
    }
}
