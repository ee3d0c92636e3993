package com.igaworks.v2.core.application;

import android.app.Application;

import io.selvedex.sdk.utils.ContextUtils;

/**
 * Application class that initializes the SDK and enables Lifecycle callback <br>
 * If you want to override onCreate(), <br>
 * - Call SelveDexRm.init(Application, AppKey, SecretKey) with getApplicationContext() <br>
 * - registerActivityLifecycleCallbacks(AbxActivityLifecycleCallbacks) <br>
 */
public class AbxApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The keys are read by the names "SelveDexRmAppKey" and "SelveDexRmSecretKey". Init runs
        // before the lifecycle callbacks are registered.
        AbxActivityHelper.initializeSdk(this,
                ContextUtils.getValue(AbxApplication.this, "SelveDexRmAppKey"),
                ContextUtils.getValue(AbxApplication.this, "SelveDexRmSecretKey"));
        this.registerActivityLifecycleCallbacks(new AbxActivityLifecycleCallbacks());
    }


}
