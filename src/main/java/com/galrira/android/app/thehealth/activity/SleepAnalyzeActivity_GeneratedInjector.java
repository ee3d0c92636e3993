package com.galrira.android.app.thehealth.activity;

/** The activity component's injection of SleepAnalyzeActivity (unnamed.ComponentBindings.ActivitySubcomponent). */
public interface SleepAnalyzeActivity_GeneratedInjector {
    void injectSleepAnalyzeActivity(SleepAnalyzeActivity sleepAnalyzeActivity);
}
