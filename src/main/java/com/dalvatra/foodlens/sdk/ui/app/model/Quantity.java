/*
 * Holds one quantity as text, set once and read back.
 */
package com.dalvatra.foodlens.sdk.ui.app.model;

public class Quantity {
    String quantity;

    public Quantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQuantity() {
        return quantity;
    }
}
