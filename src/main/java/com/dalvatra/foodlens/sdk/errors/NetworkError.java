/*
 * The package-private constructor means code elsewhere creates network errors through the public
 * subclasses.
 */
package com.dalvatra.foodlens.sdk.errors;

public class NetworkError extends BaseError {
    NetworkError(String message) {
        super(message);
    }
}
