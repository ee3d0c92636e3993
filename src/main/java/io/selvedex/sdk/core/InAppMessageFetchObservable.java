/*
 * Process-wide channel that announces the outcome of an in-app message fetch as a data-less
 * Result.
 */
package io.selvedex.sdk.core;

public class InAppMessageFetchObservable extends Observable<io.selvedex.sdk.domain.model.Result<io.selvedex.sdk.domain.model.Empty>> {
    public static class Holder {
        public static final InAppMessageFetchObservable INSTANCE = new InAppMessageFetchObservable();
    }
}
