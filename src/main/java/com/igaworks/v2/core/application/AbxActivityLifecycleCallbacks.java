/*
 * Registered once on the Application, this single callback object covers every activity, so no
 * activity has to report its own resume or pause to SelveDexRm. All other lifecycle events are
 * ignored.
 */
package com.igaworks.v2.core.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.igaworks.v2.core.SelveDexRm;

/** Forwards resume and pause of every activity to the SDK, as the deprecated onResume/onPause API did. */
public class AbxActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Empty bodies exist only because the interface requires every callback.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { SelveDexRm.onResume(activity); }
    @Override public void onActivityPaused(Activity activity) { SelveDexRm.onPause(activity); }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
