/*
 * A NetworkError subtype holding just a message, with a public constructor.
 */
package com.dalvatra.foodlens.sdk.errors;

public class InvalidServerResponseError extends NetworkError{
    public InvalidServerResponseError(String message) {
        super(message);
    }
}
