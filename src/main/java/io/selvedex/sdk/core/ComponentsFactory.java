package io.selvedex.sdk.core;

/** Makes the SDK's parts; DefaultComponentsFactory is the one the SDK uses. */
public interface ComponentsFactory {
}
