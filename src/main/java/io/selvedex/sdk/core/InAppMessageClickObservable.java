/*
 * Process-wide channel for in-app message clicks, each delivered as an attribute map.
 */
package io.selvedex.sdk.core;

public class InAppMessageClickObservable extends Observable<java.util.HashMap<String,Object>> {
    public static class Holder {
        public static final InAppMessageClickObservable INSTANCE = new InAppMessageClickObservable();
    }
}
