/*
 * Marker value for results that carry no data; its private constructor keeps INSTANCE the only
 * one.
 */
package io.selvedex.sdk.domain.model;

public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() { }
}
