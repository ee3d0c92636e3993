/*
 * Names the three outcomes a UI flow can end in.
 */
package com.dalvatra.foodlens.sdk;

public enum UIServiceStatus {
    Success,
    Cancel,
    Error,
}
