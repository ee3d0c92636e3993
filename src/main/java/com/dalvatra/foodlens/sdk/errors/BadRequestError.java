/*
 * A NetworkError that carries only a message; its constructor is public.
 */
package com.dalvatra.foodlens.sdk.errors;

public class BadRequestError extends NetworkError{
    public BadRequestError(String message) {
        super(message);
    }
}
