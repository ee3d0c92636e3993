/*
 * Describes one detected food in an image: candidate Food matches, the Food the user picked, how
 * much was eaten, a Box for the image region and an image path. Candidates only grow through
 * putFood, and getFoods hands back the same list that getFoodAtIndex and getFoodCount read.
 */
package com.dalvatra.foodlens.sdk.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FoodPosition implements Serializable {

    private static final long serialVersionUID = -6873395673825376324L;

    @SerializedName("foodCandidates")
    private ArrayList<Food> foodCandidateList = new ArrayList<>();

    @SerializedName("userSelectedFood")
    private Food userSelectedFood;

    /**
     * Stays 1 unless JSON or setEatAmount supplies another value.
     */
    @SerializedName("eatAmount")
    private float eatAmount = 1;

    @SerializedName("imagePosition")
    private Box imagePosition;

    /**
     * The JSON key keeps the lower-case p of foodImagepath, and the default is an empty string,
     * not null.
     */
    @SerializedName("foodImagepath")
    private String foodImagePath = "";

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 to getFoodCount() minus one.
     */
    public Food getFoodAtIndex(int index) {
        return foodCandidateList.get(index);
    }

    public List<Food> getFoods() {
        return foodCandidateList;
    }

    public void putFood(Food food) {
        foodCandidateList.add(food);
    }

    public void setUserSelectedFood(Food food) {
        userSelectedFood = food;
    }

    public Food getUserSelectedFood() {
        return userSelectedFood;
    }

    public String getFoodImagePath() {
        return foodImagePath;
    }

    public void setFoodImagePath(String path) {
        foodImagePath = path;
    }

    public void setImagePosition(Box box) {
        imagePosition = box;
    }

    public void setEatAmount(float amount) {
        eatAmount = amount;
    }

    public int getFoodCount() {
        return foodCandidateList.size();
    }

    public Box getImagePosition() {
        return imagePosition;
    }

    public float getEatAmount() {
        return eatAmount;
    }
}
