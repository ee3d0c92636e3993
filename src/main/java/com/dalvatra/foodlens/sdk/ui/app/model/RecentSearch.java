/*
 * Holds one recent search entry: id, food name, key, manufacturer and an index that can be
 * reassigned.
 */
package com.dalvatra.foodlens.sdk.ui.app.model;

public class RecentSearch {
    int id;
    int index;
    String foodname;
    String key;
    String manufacturer;

    public RecentSearch(int id, String foodname, String key, String manufaurer, int index) {
        this.id = id;
        this.foodname = foodname;
        this.key = key;
        this.manufacturer = manufaurer;
        this.index = index;
    }

    /**
     * Entries are equal when both id and food name match. Index, key and manufacturer are ignored,
     * so an entry with id 3 and "rice" at index 0 equals one at index 5. hashCode combines the
     * same two fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RecentSearch) {
            return this.id == ((RecentSearch) obj).id &&
                    this.foodname.equals(((RecentSearch) obj).foodname);
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return 31 * id + (foodname == null ? 0 : foodname.hashCode());
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getManufaurer() {
        return manufacturer;
    }

    public int getIndex() {
        return index;
    }

    public int getId() {
        return id;
    }

    public String getFoodname() {
        return foodname;
    }

    public String getKey() {
        return key;
    }
}
