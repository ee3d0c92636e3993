/*
 * Process-wide channel on which the controller publishes opened deeplink URIs as strings.
 */
package io.selvedex.sdk.core;

public class DeeplinkObservable extends Observable<String> {
    public static class Holder {
        public static final DeeplinkObservable INSTANCE = new DeeplinkObservable();
    }
}
