package io.selvedex.sdk.domain.model;

import io.selvedex.sdk.domain.function.Completion;

import javax.annotation.Nullable;

/**
 * Outcome of a request. onSuccess and onFailure return the same result, so both handlers can be
 * chained on one call.
 */
public interface Result<T> {

    /**
     * Returns true if Request is Succeeded.
     *
     * @return true if Request is Succeeded.
     */
    boolean isSucceeded();

    /**
     * Runs the specified action on api completion.
     *
     * @param before the action to perform
     */
    void onComplete(Runnable before);

    /**
     * Performs the specified action when is Succeeded.
     *
     * @param success callback to handle returned data
     * @return this result
     */
    Result<T> onSuccess(Completion<T> success);

    /**
     * Performs the specified action when is Failure.
     *
     * @param failure callback to handle throwable
     * @return this result
     */
    Result<T> onFailure(Completion<Throwable> failure);

    /**
     * Gets data, or returns {@code defaultValue} if is Failure.
     *
     * @param defaultValue aka value if is Failure
     * @return data if is Succeed, defaultValue if is Failure
     */
    T getOrDefault(T defaultValue);

    /**
     * Gets data, or returns {@code null} if is Failure.
     *
     * @return data or null
     */
    @Nullable
    T getOrNull();

    /**
     * Declared here so that every implementation gives a readable description of its state.
     */
    @Override
    String toString();
}
