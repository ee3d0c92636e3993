/*
 * A SettingError carrying only a message, constructible from any package.
 */
package com.dalvatra.foodlens.sdk.errors;

public class InvalidAccessTokenError extends SettingError {
    public InvalidAccessTokenError(String message) {
        super(message);
    }
}
