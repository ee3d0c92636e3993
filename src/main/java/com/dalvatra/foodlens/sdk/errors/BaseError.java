/*
 * Message holder, not a Throwable; only subclasses in this package can construct it.
 */
package com.dalvatra.foodlens.sdk.errors;

public class BaseError {
    private String message;

    BaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
