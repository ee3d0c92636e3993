/*
 * Holds an input and an output data-type code as bytes in a mutable object whose setters store any
 * value unchecked.
 */
package org.tensorflow.lite.schema;

public class CastOptionsT {

  private byte inDataType;
  private byte outDataType;

  public byte getInDataType() {
    return inDataType;
  }

  public void setInDataType(byte inDataType) {
    this.inDataType = inDataType;
  }

  public byte getOutDataType() {
    return outDataType;
  }

  public void setOutDataType(byte outDataType) {
    this.outDataType = outDataType;
  }

  /**
   * A new instance reports both codes as zero until the setters run.
   */
  public CastOptionsT() {
    this.inDataType = 0;
    this.outDataType = 0;
  }
}
