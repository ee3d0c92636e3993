/*
 * Holds one shared constant, an image scale factor fixed at 1.
 */
package com.dalvatra.foodlens.sdk.ui.util;

public class CameraImageOption {
  public static final int SCALE_FACTOR = 1;
}
