package io.selvedex.sdk.state;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkState {
    public final AppState appState = new AppState();
    /** False until the server accepted the app key, and after a stop or GDPR forget-me. */
    public final AtomicBoolean isEnabled = new AtomicBoolean(false);
    public final AtomicBoolean isStarted = new AtomicBoolean(false);

    public static class AppState {
        public final AtomicBoolean isForeground = new AtomicBoolean(false);
        public final AtomicBoolean isTrackingEnabled = new AtomicBoolean(true);
    }

    @Override
    public String toString() {
        return "SdkState{enabled=" + isEnabled + ", started=" + isStarted + ", foreground="
                + appState.isForeground + ", tracking=" + appState.isTrackingEnabled + "}";
    }
}
