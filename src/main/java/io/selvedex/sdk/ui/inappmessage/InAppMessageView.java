/*
 * A RelativeLayout that consumes taps through a do-nothing click listener and turns a BACK key
 * press into a dismiss call on the shared InAppMessageManager, unless the manager's isLocked flag
 * is set. BACK can arrive two ways. dispatchKeyEvent handles it directly only outside touch mode.
 * In touch mode it passes the event to super, which can then reach onKeyDown, where the same lock
 * check runs. The listener is held both strongly and through a WeakReference, so
 * setInAppMessageViewListener must run before the getter reads the reference.
 */
package io.selvedex.sdk.ui.inappmessage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import io.selvedex.sdk.event.InAppEvent;
import io.selvedex.sdk.inappmessage.InAppMessageListener;
import io.selvedex.sdk.inappmessage.InAppMessageManager;

import java.lang.ref.WeakReference;

public class InAppMessageView extends RelativeLayout {
    public WeakReference<InAppMessageListener> listenerReference;
    public InAppMessageListener listener;

    public InAppMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering any click listener makes the view clickable, so taps on it are consumed here
        // rather than reaching views behind it.
        setOnClickListener(new NoOpClickListener());

    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        // In touch mode the event goes to super unchanged; a BACK press then gets its lock check
        // in onKeyDown rather than here.
        if (isInTouchMode()) {
            return super.dispatchKeyEvent(event);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            InAppMessageManager manager = InAppMessageManager.Holder.INSTANCE;
            // While the manager is locked, BACK falls through to the default handling and the
            // message stays up.
            if (manager.isLocked.get()) {
                return super.dispatchKeyEvent(event);
            } else {
                manager.dismiss(InAppEvent.KEY_DOWN_KEYCODE_BACK);
                // Returning true marks the key event as consumed, so nothing further acts on this
                // BACK press.
                return true;
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Same lock-or-dismiss rule as dispatchKeyEvent, applied to BACK on the onKeyDown path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InAppMessageManager manager = InAppMessageManager.Holder.INSTANCE;
            if (manager.isLocked.get()) {
                return super.onKeyDown(keyCode, event);
            } else {
                manager.dismiss(InAppEvent.KEY_DOWN_KEYCODE_BACK);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public InAppMessageListener getInAppMessageViewListener() {
        // Reads through the WeakReference; the strong listener field keeps its target reachable,
        // so this returns the last listener set.
        return listenerReference.get();
    }

    public void setInAppMessageViewListener(InAppMessageListener listener) {
        this.listener = listener;
        this.listenerReference = new WeakReference<>(listener);
    }
}
