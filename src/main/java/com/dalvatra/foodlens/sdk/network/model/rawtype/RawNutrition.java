/*
 * Plain holder for per-food nutrient values, label strings and an id, filled through setters and
 * converted by toNutrition into the SDK's Nutrition model. Unset float fields read as 0.0f and
 * unset strings as null. Each getter returns its field unchanged.
 */
package com.dalvatra.foodlens.sdk.network.model.rawtype;

import com.dalvatra.foodlens.sdk.network.model.Nutrition;

public class RawNutrition
{
    /**
     * Fields are package-private, so code in this package can write them without setters. Float
     * nutrient values carry no range check.
     */
    float calcium;
    float calories;
    float carbonhydrate;
    float cholesterol;
    float dietrayfiber;
    float fat;
    String foodcategory;
    /**
     * toNutrition never copies id, so callers that need it must read getId on this object.
     */
    int id;
    String maincountry;
    float protein;
    float saturatedfat;
    float sodium;
    float sugar;
    float totalgram;
    float transfat;
    String unit;
    float vitamina;
    float vitaminb;
    float vitaminc;
    float vitamind;
    float vitamine;
    /**
     * Of the four string fields, only this one and unit are passed on by toNutrition; foodcategory
     * and maincountry stay here.
     */
    String foodtype;

    /**
     * The empty constructor leaves every number at 0 and every string null until the setters run.
     */
    public RawNutrition()
    {

    }

    public String getUnit()
    {
        return unit;
    }

    public float getCarbonHydrate()
    {
        return carbonhydrate;
    }

    public float getFat()
    {
        return fat;
    }

    public float getTotalGram()
    {
        return totalgram;
    }

    public int getId()
    {
        return id;
    }

    public String getFoodCategory()
    {
        return foodcategory;
    }

    public String getMainCountry()
    {
        return maincountry;
    }

    public String getFoodType()
    {
        return foodtype;
    }

    public float getCalcium()
    {
        return calcium;
    }

    public float getCalories()
    {
        return calories;
    }

    public float getDietrayFiber()
    {
        return dietrayfiber;
    }

    public float getProtein()
    {
        return protein;
    }

    public float getSaturatedFat()
    {
        return saturatedfat;
    }

    public float getSodium()
    {
        return sodium;
    }

    public float getSugar()
    {
        return sugar;
    }

    public float getTransFat()
    {
        return transfat;
    }

    public float getVitaminA()
    {
        return vitamina;
    }

    public float getVitaminB()
    {
        return vitaminb;
    }

    public float getVitaminC()
    {
        return vitaminc;
    }

    public float getVitaminD()
    {
        return vitamind;
    }

    public float getVitaminE()
    {
        return vitamine;
    }

    public float getCholesterol()
    {
        return cholesterol;
    }

    /**
     * Several setter names follow the lowercase field spelling (setCarbonhydrate, setDietrayfiber,
     * setTotalgram) while the getters use mixed case. JavaBeans-style name matching therefore sees
     * them as different properties. setUnit and setFoodType match their getters.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setFoodType(String foodtype) {
        this.foodtype = foodtype;
    }

    public void setCalcium(float calcium) {
        this.calcium = calcium;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setCarbonhydrate(float carbonhydrate) {
        this.carbonhydrate = carbonhydrate;
    }

    public void setCholesterol(float cholesterol) {
        this.cholesterol = cholesterol;
    }

    public void setDietrayfiber(float dietrayfiber) {
        this.dietrayfiber = dietrayfiber;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public void setFoodcategory(String foodcategory) {
        this.foodcategory = foodcategory;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaincountry(String maincountry) {
        this.maincountry = maincountry;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public void setSaturatedfat(float saturatedfat) {
        this.saturatedfat = saturatedfat;
    }

    public void setSodium(float sodium) {
        this.sodium = sodium;
    }

    public void setSugar(float sugar) {
        this.sugar = sugar;
    }

    public void setTotalgram(float totalgram) {
        this.totalgram = totalgram;
    }

    public void setTransfat(float transfat) {
        this.transfat = transfat;
    }

    public void setVitamina(float vitamina) {
        this.vitamina = vitamina;
    }

    public void setVitaminb(float vitaminb) {
        this.vitaminb = vitaminb;
    }

    public void setVitaminc(float vitaminc) {
        this.vitaminc = vitaminc;
    }

    public void setVitamind(float vitamind) {
        this.vitamind = vitamind;
    }

    public void setVitamine(float vitamine) {
        this.vitamine = vitamine;
    }

    /**
     * Builds a fresh Nutrition on each call and copies 19 of the 22 fields through the getters:
     * all 17 float values plus unit and foodtype. id, foodcategory and maincountry are not carried
     * over. Values pass through unchanged, so a fat of 12.5 here reads 12.5 there, and unset
     * fields arrive as 0.0f or null. A new field added to this class needs a matching setter call
     * below, or it will not appear in the result.
     */
    public Nutrition toNutrition()
    {
        Nutrition n = new Nutrition();
        n.setCalcium(getCalcium());
        n.setCalories(getCalories());
        n.setCarbonhydrate(getCarbonHydrate());
        n.setCholesterol(getCholesterol());
        n.setDietrayFiber(getDietrayFiber());
        n.setFat(getFat());
        n.setProtein(getProtein());
        n.setSaturatedFat(getSaturatedFat());
        n.setSodium(getSodium());
        n.setSugar(getSugar());
        n.setTotalGram(getTotalGram());
        n.setTransFat(getTransFat());
        // Both strings are passed by reference, so the two objects then hold the same String
        // instances; because Strings are immutable, neither side can alter the other's text.
        n.setUnit(getUnit());
        n.setFoodType(getFoodType());
        n.setVitaminA(getVitaminA());
        n.setVitaminB(getVitaminB());
        n.setVitaminC(getVitaminC());
        n.setVitaminD(getVitaminD());
        n.setVitaminE(getVitaminE());
        return n;
    }
}
