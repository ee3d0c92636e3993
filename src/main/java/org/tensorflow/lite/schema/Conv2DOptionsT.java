/*
 * Holds a byte padding code, horizontal and vertical strides and dilation factors, and a byte
 * activation code in a mutable object. Each getter returns whatever its setter last stored, with
 * no range checks.
 */
package org.tensorflow.lite.schema;

public class Conv2DOptionsT {

  private byte padding;
  /**
   * Stride and dilation values are plain ints, so zero or negative values from callers are kept as
   * given.
   */
  private int strideW;
  private int strideH;
  private byte fusedActivationFunction;
  private int dilationWFactor;
  private int dilationHFactor;

  public byte getPadding() {
    return padding;
  }

  public void setPadding(byte padding) {
    this.padding = padding;
  }

  public int getStrideW() {
    return strideW;
  }

  public void setStrideW(int strideW) {
    this.strideW = strideW;
  }

  public int getStrideH() {
    return strideH;
  }

  public void setStrideH(int strideH) {
    this.strideH = strideH;
  }

  public byte getFusedActivationFunction() {
    return fusedActivationFunction;
  }

  public void setFusedActivationFunction(byte fusedActivationFunction) {
    this.fusedActivationFunction = fusedActivationFunction;
  }

  public int getDilationWFactor() {
    return dilationWFactor;
  }

  public void setDilationWFactor(int dilationWFactor) {
    this.dilationWFactor = dilationWFactor;
  }

  public int getDilationHFactor() {
    return dilationHFactor;
  }

  public void setDilationHFactor(int dilationHFactor) {
    this.dilationHFactor = dilationHFactor;
  }

  public Conv2DOptionsT() {
    this.padding = 0;
    this.strideW = 0;
    this.strideH = 0;
    this.fusedActivationFunction = 0;
    // Dilation factors start at 1 while strides start at 0, so a caller that sets only the strides
    // leaves both dilations at 1.
    this.dilationWFactor = 1;
    this.dilationHFactor = 1;
  }
}
