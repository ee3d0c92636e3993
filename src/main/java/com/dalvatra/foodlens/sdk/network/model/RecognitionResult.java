/*
 * Carries a whole recognition outcome (image path, FoodPosition list, eat date, meal kind and
 * format version) and converts it to and from JSON with Gson. The meal kind lives in two fields,
 * the int eatType and the MealType enum. Both create and toJSONString copy whichever one is set
 * into the other, so reading either form yields both, with -1 and MealType.unknown marking a field
 * as unset.
 */
package com.dalvatra.foodlens.sdk.network.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecognitionResult implements Serializable {

    private static final long serialVersionUID = 6248728495606749929L;

    private final static int CURRENT_VERSION = 1;

    @SerializedName("predictedImagePath")
    private String recognizedImagePath;

    @SerializedName("foodPositionList")
    private ArrayList<FoodPosition> foodPositionsList = new ArrayList<>();

    @SerializedName("eatDate")
    private String eatDate;

    @SerializedName("eatType")
    private int eatType = -1;

    @SerializedName("mealType")
    private MealType mealType = MealType.unknown;

    @SerializedName("version")
    private int version = 1;

    /**
     * Returns null on any exception, such as malformed JSON or an eatType past the last MealType
     * ordinal. For example, eatType 2 with no mealType gives mealType MealType.values()[2], and a
     * mealType alone sets eatType to its ordinal. When both are set, neither changes, even if they
     * disagree.
     */
    public static RecognitionResult create(String json) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<RecognitionResult>() {}.getRawType();
            RecognitionResult result = gson.fromJson(json, listType);
            int eatType = result.eatType;
            MealType type = result.mealType;
            if (eatType != -1 && type == MealType.unknown) {
                result.mealType = MealType.values()[eatType];
            }
            if (eatType == -1 && type != MealType.unknown) {
                result.eatType = type.ordinal();
            }
            return result;
        } catch (Exception e){
            return null;
        }
    }

    public String getRecognizedImage() {
        return recognizedImagePath;
    }

    /**
     * With three positions, index 3 gives null because 2 < 3, while a negative index passes the
     * check and the list throws.
     */
    public FoodPosition getFoodPositionAtIndex(int index) {
        if(foodPositionsList.size()-1 < index) {
            return null;
        }
        return foodPositionsList.get(index);
    }

    public List<FoodPosition> getFoodPositions() {
        return foodPositionsList;
    }

    public void putFoodPosition(FoodPosition foodPosition) {
        foodPositionsList.add(foodPosition);
    }

    public void setRecognizedImagePath(String path) {
        recognizedImagePath = path;
    }

    public String getEatDate() {
        return eatDate;
    }

    public void setEatDate(String eatDate) {
        this.eatDate = eatDate;
    }

    @Deprecated
    public int getEatType() {
        if (eatType == -1) {
            return mealType.ordinal();
        }
        return eatType;
    }

    @Deprecated
    public void setEatType(int eatType) {
        this.eatType = eatType;
    }

    /**
     * When mealType is unknown the result is indexed by eatType, so eatType must then hold a valid
     * ordinal or the array lookup throws.
     */
    public MealType getMealType() {
        if (mealType == MealType.unknown)
            return MealType.values()[eatType];
        return mealType;
    }

    public void setMealType(MealType mealType) {
        this.mealType = mealType;
    }

    /**
     * Runs the same reconciliation as create on this object itself before serializing, so calling
     * it changes the fields.
     */
    public String toJSONString() {
        if (eatType != -1 && mealType == MealType.unknown)
            mealType = MealType.values()[eatType];
        if (eatType == -1 && mealType != MealType.unknown)
            eatType = mealType.ordinal();

        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
