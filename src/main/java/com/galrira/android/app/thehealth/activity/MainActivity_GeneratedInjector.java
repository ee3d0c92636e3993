package com.galrira.android.app.thehealth.activity;

/** The activity component's injection of MainActivity (unnamed.ComponentBindings.ActivitySubcomponent). */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
