package io.selvedex.sdk.registry;

/** The controller's lifecycle registry; SelveDexRm only holds it. */
public class LifecycleRegistry {
}
