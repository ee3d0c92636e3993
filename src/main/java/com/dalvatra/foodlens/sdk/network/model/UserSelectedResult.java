/*
 * Adds nothing to RecognitionResult, and its inherited create still returns a plain
 * RecognitionResult.
 */
package com.dalvatra.foodlens.sdk.network.model;

public class UserSelectedResult extends RecognitionResult {
}
