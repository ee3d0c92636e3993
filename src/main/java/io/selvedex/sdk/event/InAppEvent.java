/*
 * Names in-app events; its single constant stands for a back key press.
 */
package io.selvedex.sdk.event;

public enum InAppEvent {
    KEY_DOWN_KEYCODE_BACK
}
