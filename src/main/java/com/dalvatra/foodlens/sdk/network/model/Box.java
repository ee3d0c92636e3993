package com.dalvatra.foodlens.sdk.network.model;

import java.io.Serializable;

/**
 * Where a food lies in the recognised image, in the original image's pixels. Arguments follow the
 * order xmin, xmax, ymin, ymax, like RawBox.
 */
public class Box implements Serializable {
    private int xmin;
    private int xmax;
    private int ymin;
    private int ymax;

    public Box() {
    }

    public Box(int xmin, int xmax, int ymin, int ymax) {
        this.xmin = xmin;
        this.xmax = xmax;
        this.ymin = ymin;
        this.ymax = ymax;
    }

    public int getXmin() { return xmin; }

    public void setXmin(int xmin) { this.xmin = xmin; }

    public int getXmax() { return xmax; }

    public void setXmax(int xmax) { this.xmax = xmax; }

    public int getYmin() { return ymin; }

    public void setYmin(int ymin) { this.ymin = ymin; }

    public int getYmax() { return ymax; }

    public void setYmax(int ymax) { this.ymax = ymax; }
}
