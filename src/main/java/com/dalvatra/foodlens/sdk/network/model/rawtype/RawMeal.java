/*
 * Holds a key name, a possibility value and a RawFood array. Only foodlist has a setter, so the
 * other two stay null and 0 unless written directly.
 */
package com.dalvatra.foodlens.sdk.network.model.rawtype;

import java.io.Serializable;

public class RawMeal implements Serializable
{
    RawFood[] foodlist;
    String keyname;
    float possibility;

    public RawMeal()
    {

    }

    public float getPossibility()
    {
        return possibility;
    }

    public String getKeyName()
    {
        return keyname;
    }

    public RawFood[] getFoodList()
    {
        return foodlist;
    }

    public void setFoodlist(RawFood[] foodlist) {
        this.foodlist = foodlist;
    }
}
