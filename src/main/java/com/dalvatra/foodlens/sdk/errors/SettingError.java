/*
 * Unlike its siblings, this intermediate error type has a public constructor.
 */
package com.dalvatra.foodlens.sdk.errors;

public class SettingError extends BaseError {
    public SettingError(String message) {
        super(message);
    }
}
