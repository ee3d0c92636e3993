/*
 * A NetworkError with a public constructor; it adds no state beyond the message.
 */
package com.dalvatra.foodlens.sdk.errors;

public class QuotaLimitExceedError extends NetworkError{
    public QuotaLimitExceedError(String message) {
        super(message);
    }
}
