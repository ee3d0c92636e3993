/*
 * Represents a finished request that carries data. It runs success and completion callbacks at
 * once and ignores failure callbacks.
 */
package io.selvedex.sdk.domain.model;

import io.selvedex.sdk.domain.function.Completion;

public final class Success<T> implements Result<T> {

    /**
     * Shared instance for results with no payload. empty() returns it, so every empty success is
     * the same object.
     */
    public static final Success<Empty> EMPTY = new Success<>(Empty.INSTANCE);
    public final T data;

    public Success(final T data) {
        this.data = data;
    }

    public static Success<Empty> empty() {
        return EMPTY;
    }

    public static <T> Success<T> of(T data) {
        return new Success<>(data);
    }

    @Override
    public boolean isSucceeded() {
        return true;
    }

    @Override
    public void onComplete(Runnable before) {
        before.run();
    }

    @Override
    public Result<T> onSuccess(Completion<T> callback) {
        callback.handle(data);

        return this;
    }

    @Override
    public Result<T> onFailure(Completion<Throwable> failure) {
        return this;
    }

    @Override
    public T getOrDefault(T defaultValue) {
        // Falls back to defaultValue only when data is null, whereas getOrNull returns data as it
        // is.
        return data != null
                ? data
                : defaultValue;
    }

    @Override
    public T getOrNull() {
        return data;
    }

    @Override
    public String toString() {
        return "Success[" + "data=" + data + ']';
    }
}
