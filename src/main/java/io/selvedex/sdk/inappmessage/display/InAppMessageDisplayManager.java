/*
 * A single shared enum instance holds a thread-safe paused flag, initially false.
 */
package io.selvedex.sdk.inappmessage.display;

import java.util.concurrent.atomic.AtomicBoolean;

public enum InAppMessageDisplayManager {
    INSTANCE;

    public final AtomicBoolean isPaused = new AtomicBoolean(false);
}
