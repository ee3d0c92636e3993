package io.selvedex.sdk.inappmessage;

import io.selvedex.sdk.event.InAppEvent;

import java.util.concurrent.atomic.AtomicBoolean;

/** Tracks whether an in-app message holds the screen; a dismissal releases it. */
public class InAppMessageManager {
    public static class Holder {
        public static final InAppMessageManager INSTANCE = new InAppMessageManager();
    }

    public final AtomicBoolean isLocked = new AtomicBoolean(false);

    public void dismiss(InAppEvent event) {
        isLocked.set(false);
    }
}
