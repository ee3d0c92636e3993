/*
 * Holds four constant String keys, each spelled the same as its own field name, so every caller
 * shares one spelling of each key.
 */
package com.dalvatra.foodlens.sdk.ui.dipatcher.intent;

public class BundleKey {
    public static final String CONTAINER_SUPPORT_BUNDLE = "CONTAINER_SUPPORT_BUNDLE";
    public static final String CONTAINER_ACTIVITY_BUNDLE = "CONTAINER_ACTIVITY_BUNDLE";
    public static final String CONTAINER_FRAGMENT_CLASS_NAME = "CONTAINER_FRAGMENT_CLASS_NAME";
    public static final String ACTIVITY_RESULT_BUNDLE = "ACTIVITY_RESULT_BUNDLE";
}
