/*
 * Read-only food search row whose package-private fields have no setter, exposing id, name and
 * manufacturer.
 */
package com.dalvatra.foodlens.sdk.network.model;

public class FoodSearchList {
    int id;
    String foodname;
    String manufacturer;

    public String getManufacturer() {
        return manufacturer;
    }

    public int getFoodId() {
        return id;
    }

    public String getFoodName() {
        return foodname;
    }
}
