package com.dalvatra.foodlens.sdk;

/**
 * Passed to UIService.setUiServiceMode to decide what onSuccess delivers.
 */
public enum UIServiceMode {
    //Use this option if you need selected food only.
    USER_SELECTED_ONLY,
    //Use this option if you need all food candidate and their nutritiont information.
    USER_SELECTED_WITH_CANDIDATES
}
