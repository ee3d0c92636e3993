package com.galrira.android.app.thehealth.activity;

import unnamed.HealthEntryRepository;

/** Sets SleepAnalyzeActivity's injected members; unnamed.DaggerSleepComponent calls it. */
public final class SleepAnalyzeActivity_MembersInjector {
    private SleepAnalyzeActivity_MembersInjector() {
    }

    public static void injectAsleepLogDao(SleepAnalyzeActivity instance, HealthEntryRepository asleepLogDao) {
        instance.asleepLogDao = asleepLogDao;
    }
}
