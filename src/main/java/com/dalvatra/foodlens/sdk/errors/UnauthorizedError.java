/*
 * A NetworkError subtype with a public message-only constructor.
 */
package com.dalvatra.foodlens.sdk.errors;

public class UnauthorizedError extends NetworkError{
    public UnauthorizedError(String message) {
        super(message);
    }
}
