/*
 * Holds one food item as its JSON payload names it (id, name, key name, manufacturer and a
 * Nutrition) for Gson to read and write and for Java serialization. The id is set only through the
 * constructor, while the other four fields also have setters, so an id stays fixed for the life of
 * the object.
 */
package com.dalvatra.foodlens.sdk.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Food implements Serializable {

    /**
     * Changing this value makes previously serialized Food objects fail to deserialize.
     */
    private static final long serialVersionUID = 4652323591027578096L;
    
    @SerializedName("foodId")
    private int foodId;

    @SerializedName("foodName")
    private String foodName;

    @SerializedName("nutrition")
    private Nutrition nutrition;

    @SerializedName("keyName")
    private String keyName;

    @SerializedName("manufacturer")
    private String manufacturer;

    /**
     * The parameter order puts foodName before foodId, unlike the field order.
     */
    public Food(String foodName, int foodId, String keyName, String manufacturer, Nutrition nutrition) {
        this.foodName = foodName;
        this.foodId = foodId;
        this.keyName = keyName;
        this.manufacturer = manufacturer;
        this.nutrition = nutrition;
    }

    public int getFoodId() {
        return foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Nutrition getNutrition() {
        return nutrition;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setNutrition(Nutrition nutrition) {
        this.nutrition = nutrition;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
