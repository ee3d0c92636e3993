/*
 * UI flow callback for a cancellation, a UserSelectedResult on success, or a BaseError.
 */
package com.dalvatra.foodlens.sdk;

import com.dalvatra.foodlens.sdk.errors.BaseError;
import com.dalvatra.foodlens.sdk.network.model.UserSelectedResult;

public interface UIServiceResultHandler {
    void onCancel();

    void onSuccess(UserSelectedResult foods);

    void onError(BaseError error);
}
