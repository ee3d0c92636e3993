/*
 * Holds a channel count and two per-channel int arrays in a mutable object; the setters never
 * check that array lengths match the count.
 */
package org.tensorflow.lite.schema;

public class ConcatEmbeddingsOptionsT {

  private int numChannels;
  private int[] numColumnsPerChannel;
  private int[] embeddingDimPerChannel;

  public int getNumChannels() {
    return numChannels;
  }

  public void setNumChannels(int numChannels) {
    this.numChannels = numChannels;
  }

  public int[] getNumColumnsPerChannel() {
    return numColumnsPerChannel;
  }

  /**
   * The array is stored by reference, so later changes made by the caller show through the getter.
   */
  public void setNumColumnsPerChannel(int[] numColumnsPerChannel) {
    this.numColumnsPerChannel = numColumnsPerChannel;
  }

  public int[] getEmbeddingDimPerChannel() {
    return embeddingDimPerChannel;
  }

  public void setEmbeddingDimPerChannel(int[] embeddingDimPerChannel) {
    this.embeddingDimPerChannel = embeddingDimPerChannel;
  }

  /**
   * Both getters return null until their array setters run.
   */
  public ConcatEmbeddingsOptionsT() {
    this.numChannels = 0;
    this.numColumnsPerChannel = null;
    this.embeddingDimPerChannel = null;
  }
}
