/*
 * Failed Result holding a Throwable; the String factory wraps the message in a plain Exception.
 * Each chaining method returns this same instance, so error.onSuccess(a).onFailure(b) never calls
 * a and calls b once with the cause. onComplete runs its runnable at once. getOrDefault gives back
 * the caller's default and getOrNull gives null, since no value exists.
 */
package io.selvedex.sdk.domain.model;

import io.selvedex.sdk.domain.function.Completion;

/** A failed result: success handlers are ignored, failure handlers get the cause at once. */
public final class Error<T> implements Result<T> {
    public final Throwable cause;

    private Error(Throwable cause) {
        this.cause = cause;
    }

    public static <T> Error<T> of(String message) {
        return new Error<>(new Exception(message));
    }

    public static <T> Error<T> of(Throwable cause) {
        return new Error<>(cause);
    }

    @Override public boolean isSucceeded() { return false; }

    @Override public void onComplete(Runnable before) { before.run(); }

    @Override public Result<T> onSuccess(Completion<T> success) { return this; }

    @Override
    public Result<T> onFailure(Completion<Throwable> failure) {
        failure.handle(cause);
        return this;
    }

    @Override public T getOrDefault(T defaultValue) { return defaultValue; }

    @Override public T getOrNull() { return null; }

    @Override public String toString() { return "Error[" + cause + ']'; }
}
