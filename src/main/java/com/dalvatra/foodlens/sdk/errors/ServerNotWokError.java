/*
 * A NetworkError subtype that adds nothing beyond the inherited message.
 */
package com.dalvatra.foodlens.sdk.errors;

public class ServerNotWokError extends NetworkError {
    public ServerNotWokError(String message) {
        super(message);
    }
}
