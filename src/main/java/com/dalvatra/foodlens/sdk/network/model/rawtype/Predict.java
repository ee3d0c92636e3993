/*
 * Holds a filename and an array of RawMeal entries; getMeal returns the stored predictlist array
 * itself, which stays null until setPredictlist runs.
 */
package com.dalvatra.foodlens.sdk.network.model.rawtype;

import java.io.Serializable;

public class Predict implements Serializable
{
    String filename;
    RawMeal[] predictlist;

    public RawMeal[] getMeal()
    {
        return predictlist;
    }

    public String getFileName()
    {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setPredictlist(RawMeal[] predictlist) {
        this.predictlist = predictlist;
    }
}
