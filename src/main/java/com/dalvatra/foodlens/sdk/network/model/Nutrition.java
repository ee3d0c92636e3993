/*
 * Holds the nutrient amounts of one food as floats, plus a unit, a food type and a customFoodInfo
 * flag, mapped to JSON keys through Gson annotations and also Java-serializable. Every nutrient
 * starts at 0 and both strings start empty, so a key missing from the JSON leaves a zero or empty
 * value rather than null. Two extra values, rawTotalGram and rawCalories, sit beside the annotated
 * ones with their own getter and setter pair.
 */
package com.dalvatra.foodlens.sdk.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Nutrition implements Serializable {

    /**
     * Changing this value makes earlier serialized Nutrition objects fail to deserialize.
     */
    private static final long serialVersionUID = 7532881744700561351L;

    /**
     * False unless JSON or setCustomFoodInfo says otherwise, because neither constructor sets it.
     */
    @SerializedName("customFoodInfo")
    boolean customFoodInfo = false;
    
    @SerializedName("calcium")
    float calcium = 0;

    @SerializedName("calories")
    float calories = 0;

    /**
     * JSON keys keep their own spellings, such as carbonhydrate and dietrayfiber, so renaming a
     * field must leave the annotation string as it is.
     */
    @SerializedName("carbonhydrate")
    float carbonhydrate = 0;

    @SerializedName("cholesterol")
    float cholesterol = 0;

    @SerializedName("dietrayfiber")
    float dietrayfiber = 0;

    @SerializedName("fat")
    float fat = 0;

    @SerializedName("protein")
    float protein = 0;

    @SerializedName("saturatedfat")
    float saturatedfat = 0;

    @SerializedName("sodium")
    float sodium = 0;

    @SerializedName("sugar")
    float sugar = 0;

    /**
     * totalgram and every nutrient are stored exactly as given, and nothing in this class scales
     * one against another.
     */
    @SerializedName("totalgram")
    float totalgram = 0;

    @SerializedName("transfat")
    float transfat = 0;


    /**
     * Empty rather than null by default, so unit and foodtype read non-null unless JSON sets them
     * to null explicitly.
     */
    @SerializedName("unit")
    String unit = "";

    @SerializedName("foodtype")
    String foodtype = "";

    @SerializedName("vitamina")
    float vitamina = 0;

    @SerializedName("vitaminb")
    float vitaminb = 0;

    @SerializedName("vitaminc")
    float vitaminc = 0;

    @SerializedName("vitamind")
    float vitamind = 0;

    @SerializedName("vitamine")
    float vitamine = 0;
    
    float rawTotalGram;
    float rawCalories;

    /**
     * Gson builds instances through this constructor, so the field defaults above apply; it is
     * also the starting point for filling a value through setters.
     */
    public Nutrition() {

    }

    /**
     * The seventeen float parameters after the two strings come in an order unlike the field
     * order, ending with totalgram, protein and cholesterol, and swapped arguments still compile,
     * so callers must match positions exactly. The dietray argument fills dietrayfiber, and
     * customFoodInfo keeps false.
     */
    public Nutrition(String unit, String foodtype, float calories, float carbonhydrate, float dietray, float fat, float calcium,
                     float saturatedfat, float sodium, float sugar, float transfat, float vitamina, float vitaminb, float vitaminc,
                     float vitamind, float vitamine, float totalgram, float protein, float cholesterol) {

        this.unit = unit;
        this.foodtype = foodtype;
        this.calories = calories;
        this.carbonhydrate = carbonhydrate;
        this.dietrayfiber = dietray;
        this.fat = fat;
        this.calcium = calcium;
        this.saturatedfat = saturatedfat;
        this.sodium = sodium;
        this.sugar = sugar;
        this.transfat = transfat;
        this.vitamina = vitamina;
        this.vitaminb = vitaminb;
        this.vitaminc = vitaminc;
        this.vitamind = vitamind;
        this.vitamine = vitamine;
        this.totalgram = totalgram;
        this.protein = protein;
        this.cholesterol = cholesterol;
        this.rawTotalGram = rawTotalGram;
        this.rawCalories = rawCalories;
    }

    public String getUnit() {
        return unit;
    }
    public String getFoodType() {
        return foodtype;
    }

    public boolean isCustomFoodInfo() {
        return customFoodInfo;
    }

    /**
     * Getter names use camel case, such as getCarbonHydrate, while the fields and JSON keys stay
     * lower case.
     */
    public float getCarbonHydrate() {
        return carbonhydrate;
    }

    public float getFat() {
        return fat;
    }

    public float getTotalGram() {
        return totalgram;
    }

    public float getCalcium() {
        return calcium;
    }

    public float getCalories() {
        return calories;
    }

    public float getDietrayFiber() {
        return dietrayfiber;
    }

    public float getProtein() {
        return protein;
    }

    public float getSaturatedFat() {
        return saturatedfat;
    }

    public float getSodium() {
        return sodium;
    }

    public float getSugar() {
        return sugar;
    }

    public float getTransFat() {
        return transfat;
    }

    public float getVitaminA() {
        return vitamina;
    }

    public float getVitaminB() {
        return vitaminb;
    }

    public float getVitaminC() {
        return vitaminc;
    }

    public float getVitaminD() {
        return vitamind;
    }

    public float getVitaminE() {
        return vitamine;
    }

    public float getCholesterol() {
        return cholesterol;
    }

    // 설정

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setFoodType(String foodtype) {
        this.foodtype = foodtype;
    }

    public void setCustomFoodInfo(boolean customFoodInfo) {
        this.customFoodInfo = customFoodInfo;
    }

    public void setCalcium(float calcium) {
        this.calcium = calcium;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setCarbonhydrate(float carbonHydrate) {
        this.carbonhydrate = carbonHydrate;
    }

    public void setCholesterol(float cholesterol) {
        this.cholesterol = cholesterol;
    }

    public void setDietrayFiber(float dietrayfiber) {
        this.dietrayfiber = dietrayfiber;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public void setSaturatedFat(float saturatedfat) {
        this.saturatedfat = saturatedfat;
    }

    public void setSodium(float sodium) {
        this.sodium = sodium;
    }

    public void setSugar(float sugar) {
        this.sugar = sugar;
    }

    public void setTotalGram(float totalgram) {
        this.totalgram = totalgram;
    }

    public void setTransFat(float transfat) {
        this.transfat = transfat;
    }

    public void setVitaminA(float vitaminA) {
        this.vitamina = vitaminA;
    }

    public void setVitaminB(float vitaminB) {
        this.vitaminb = vitaminB;
    }

    public void setVitaminC(float vitaminC) {
        this.vitaminc = vitaminC;
    }

    public void setVitaminD(float vitaminD) {
        this.vitamind = vitaminD;
    }

    public void setVitaminE(float vitaminE) {
        this.vitamine = vitaminE;
    }

    /**
     * The raw pair is independent of totalgram and calories, and setting one never updates the
     * other.
     */
    public float getRawTotalGram() {
        return rawTotalGram;
    }

    public void setRawTotalGram(float rawTotalGram) {
        this.rawTotalGram = rawTotalGram;
    }

    public float getRawCalories() {
        return rawCalories;
    }

    public void setRawCalories(float rawCalories) {
        this.rawCalories = rawCalories;
    }
}
