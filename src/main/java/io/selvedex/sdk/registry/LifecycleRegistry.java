package io.selvedex.sdk.registry;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity in front, if any. */
public class LifecycleRegistry {
    public WeakReference<Activity> resumedActivity = new WeakReference<>(null);
}
