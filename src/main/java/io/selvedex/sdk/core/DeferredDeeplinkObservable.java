/*
 * Process-wide channel on which start publishes the install's deferred deeplink and extra data,
 * once per new adid.
 */
package io.selvedex.sdk.core;

public class DeferredDeeplinkObservable extends Observable<io.selvedex.sdk.model.DeferredDeeplinkModel> {
    public static class Holder {
        public static final DeferredDeeplinkObservable INSTANCE = new DeferredDeeplinkObservable();
    }
}
