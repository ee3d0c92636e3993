/*
 * Callback receiving either a RecognitionResult for an image prediction or a BaseError.
 */
package com.dalvatra.foodlens.sdk;

import com.dalvatra.foodlens.sdk.errors.BaseError;
import com.dalvatra.foodlens.sdk.network.model.RecognitionResult;

public interface RecognizeResultHandler {
    void onSuccess(RecognitionResult result);

    void onError(BaseError error);
}
