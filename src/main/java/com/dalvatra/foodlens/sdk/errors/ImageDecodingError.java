/*
 * An ImageProcessError carrying only a message, constructible from any package.
 */
package com.dalvatra.foodlens.sdk.errors;

public class ImageDecodingError extends ImageProcessError{
    public ImageDecodingError(String message) {
        super(message);
    }
}
