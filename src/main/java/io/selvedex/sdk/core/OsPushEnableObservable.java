/*
 * Process-wide channel that publishes Boolean values to its registered observers.
 */
package io.selvedex.sdk.core;

public class OsPushEnableObservable extends Observable<Boolean> {
    public static class Holder {
        public static final OsPushEnableObservable INSTANCE = new OsPushEnableObservable();
    }
}
