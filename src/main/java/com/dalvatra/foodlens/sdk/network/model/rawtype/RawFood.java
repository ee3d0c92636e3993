package com.dalvatra.foodlens.sdk.network.model.rawtype;

import java.io.Serializable;

/**
 * One candidate food of a RawMeal, as the server's predict reply lists it.
 */
public class RawFood implements Serializable
{
    int id;
    String foodname;
    String keyname;
    String manufacturer;

    public RawFood()
    {

    }

    public int getId()
    {
        return id;
    }

    public String getFoodName()
    {
        return foodname;
    }

    public String getKeyName()
    {
        return keyname;
    }

    public String getManufacturer()
    {
        return manufacturer;
    }
}
