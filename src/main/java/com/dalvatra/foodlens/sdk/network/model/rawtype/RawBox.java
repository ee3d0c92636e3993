/*
 * Holds a score and integer x and y bounds, and turns the bounds into an Android Rect.
 */
package com.dalvatra.foodlens.sdk.network.model.rawtype;

import android.graphics.Rect;

import java.io.Serializable;

public class RawBox implements Serializable
{
    float score;
    int xmin;
    int xmax;
    int ymin;
    int ymax;

    public RawBox() {

    }

    /**
     * Arguments run as the x pair, then the y pair, unlike Rect's left, top, right, bottom order.
     */
    public RawBox(float score, int xmin, int xmax, int ymin, int ymax) {
        this.score = score;
        this.xmin = xmin;
        this.xmax = xmax;
        this.ymin = ymin;
        this.ymax = ymax;
    }

    public float getScore()
    {
        return score;
    }

    public int getXmin()
    {
        return xmin;
    }

    public int getXmax()
    {
        return xmax;
    }

    public int getYmax()
    {
        return ymax;
    }

    public int getYmin()
    {
        return ymin;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setXmax(int xmax) {
        this.xmax = xmax;
    }

    public void setXmin(int xmin) {
        this.xmin = xmin;
    }

    public void setYmax(int ymax) {
        this.ymax = ymax;
    }

    public void setYmin(int ymin) {
        this.ymin = ymin;
    }

    /**
     * Reorders the fields into Rect's left, top, right, bottom. RawBox(0.9f, 10, 50, 20, 80) gives
     * Rect(10, 20, 50, 80), which is 40 wide and 60 tall. No check is made that min is below max.
     */
    public Rect toRect()
    {
        return new Rect(xmin, ymin, xmax, ymax);
    }
}
