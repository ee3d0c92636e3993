/* Stand-in for the Samsung Health data SDK (com.samsung.android.sdk.healthdata, not served here): the members the app calls, over data a run stores in HealthDataStore. */
package com.samsung.android.sdk.healthdata;

import android.os.Handler;

/** A result that reaches its listener on the given handler, or at once without one. */
public class HealthResultHolder<T> {
    public interface ResultListener<T> {
        void onResult(T result);
    }

    private final T result;
    private final Handler handler;

    HealthResultHolder(T result, Handler handler) {
        this.result = result;
        this.handler = handler;
    }

    public void setResultListener(ResultListener<T> listener) {
        if (handler == null) listener.onResult(result);
        else handler.post(() -> listener.onResult(result));
    }
}
