/*
 * Holds an int axis and a byte activation code in a mutable object; setters accept any value,
 * negative axes included, without checks.
 */
package org.tensorflow.lite.schema;

public class ConcatenationOptionsT {

  private int axis;
  private byte fusedActivationFunction;

  public int getAxis() {
    return axis;
  }

  public void setAxis(int axis) {
    this.axis = axis;
  }

  public byte getFusedActivationFunction() {
    return fusedActivationFunction;
  }

  public void setFusedActivationFunction(byte fusedActivationFunction) {
    this.fusedActivationFunction = fusedActivationFunction;
  }

  public ConcatenationOptionsT() {
    this.axis = 0;
    this.fusedActivationFunction = 0;
  }
}
