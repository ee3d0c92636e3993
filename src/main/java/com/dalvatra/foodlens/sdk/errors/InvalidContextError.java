/*
 * Another SettingError subtype holding just a message, with a public constructor.
 */
package com.dalvatra.foodlens.sdk.errors;

public class InvalidContextError extends SettingError {
    public InvalidContextError(String message) {
        super(message);
    }
}
