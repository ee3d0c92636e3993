/*
 * The package-private constructor means outside code gets instances only through public subclasses
 * such as ImageDecodingError.
 */
package com.dalvatra.foodlens.sdk.errors;

public class ImageProcessError extends BaseError {
    ImageProcessError(String message) {
        super(message);
    }
}
