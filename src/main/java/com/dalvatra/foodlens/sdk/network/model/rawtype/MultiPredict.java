/*
 * Holds a filename and an array of RawBox regions; the getter and setter share one array
 * reference, which stays null until set.
 */
package com.dalvatra.foodlens.sdk.network.model.rawtype;

import java.io.Serializable;

public class MultiPredict implements Serializable
{
    RawBox[] boxes;
    String filename;

    public MultiPredict()
    {

    }

    public RawBox[] getBoxes()
    {
        return boxes;
    }

    public String getFilename()
    {
        return filename;
    }

    public void setBoxes(RawBox[] boxes) {
        this.boxes = boxes;
    }
}
