/*
 * Holds one food entry's display values (name, image URL, quantity, unit, gram and calorie) with
 * its id and list index. The constructor fixes them all, and getters read them.
 */
package com.dalvatra.foodlens.sdk.ui.app.model;

public class MultiNutritionItem {
    private String foodName;
    private String imgUrl;
    private float foodQuantity;
    private float totalGram;
    private int id;
    private int index;
    private String unit;
    private float calorie;

    // toggle
    private static boolean firstItem = false;

    /**
     * The argument order differs from the field order: id comes first, index last, and quantity
     * comes before imgUrl.
     */
    public MultiNutritionItem(int id, String foodName, float foodQuantity, String imgUrl, String unit, float totalGram, float calorie, int index) {
        this.foodName = foodName;
        this.foodQuantity = foodQuantity;
        this.imgUrl = imgUrl;
        this.id = id;
        this.unit = unit;
        this.totalGram = totalGram;
        this.calorie = calorie;
        this.index = index;
    }

    public static void setFirstItem(boolean isFirst) {
        MultiNutritionItem.firstItem = isFirst;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public float getFoodQuantity() {
        return foodQuantity;
    }

    public int getId() {
        return id;
    }

    public float getTotalGram() {
        return totalGram;
    }

    public String getUnit() {
        return unit;
    }

    public float getCalorie() {
        return calorie;
    }

    public int getIndex() {
        return index;
    }
}
