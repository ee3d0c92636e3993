/*
 * A lazily created process-wide singleton holding the push settings the SDK shares: the
 * controller, local push storage, click listeners, icon names and ids, color, and the push-enabled
 * flag. The ids of notifications already handled are kept in a synchronized set. isActivated
 * reports whether a controller is set and its state is enabled.
 */
package io.selvedex.sdk.push;

import com.igaworks.v2.core.SelveDexRm;

import io.selvedex.sdk.controller.SdkController;
import io.selvedex.sdk.state.SdkState;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The SDK's push state: its controller, stored local pushes, shown ids, icon style and listeners. */
public class PushManager {
    private static PushManager instance;

    public interface RemotePushMessageListener {
        void onTouchRemotePush(String data);
    }

    public interface LocalPushMessageListener {
        void onTouchLocalPush(String data);
    }

    public SdkController controller;
    public Object localPushRepository;
    public RemotePushMessageListener remotePushMessageListener;
    public LocalPushMessageListener localPushMessageListener;
    public SelveDexRm.onRemotePushClickListener onRemotePushClickListener;
    public SelveDexRm.onLocalPushClickListener onLocalPushClickListener;
    public String smallIconName;
    public String largeIconName;
    public int color;
    public int smallIconId;
    public int largeIconId;
    public boolean pushEnabled = true;
    private final Set<Integer> notificationIds = Collections.synchronizedSet(new HashSet<>());

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PushManager getInstance() {
        if (instance == null) instance = new PushManager();
        return instance;
    }

    public boolean isActivated() {
        // False while no controller is set. Otherwise it reads the isEnabled flag of the
        // controller's state, which is cast to SdkState.
        return controller != null && ((SdkState) controller.state).isEnabled.get();
    }

    /** True when the id was shown before; the id is remembered. */
    public boolean containsNotificationId(int notificationId) {
        // Set.add returns false when the id is already present. The first call for id 7 records it
        // and returns false, and every later call for 7 returns true.
        return !notificationIds.add(notificationId);
    }

    /**
     * Sets only the icon names and color. smallIconId and largeIconId are left as they were.
     */
    public void setPushIconStyle(String smallIconName, String largeIconName, int color) {
        this.smallIconName = smallIconName;
        this.largeIconName = largeIconName;
        this.color = color;
    }
}
