package com.igaworks.v2.core.application;

import android.app.Application;
import android.content.Context;

import com.igaworks.v2.core.SelveDexRm;

/**
 * Helper to initialize SelveDexRm <br>
 * - Calls SelveDexRm.init(Application, AppKey, SecretKey) <br>
 */
public class AbxActivityHelper {

    /**
     * [Deprecated] Initialize SelveDexRm by passing a Context
     * @param context
     * @param appName
     * @param secretKey
     */
    @Deprecated
    public static void initializeSdk(Context context, String appName, String secretKey) {
        // Forwards the Context unchanged. AbxApplication uses the Application overload instead.
        SelveDexRm.init(context, appName, secretKey);
    }


    /**
     * Initialize SelveDexRm by passing the Application
     * @param application context
     * @param appName
     * @param secretKey
     */
    public static void initializeSdk(Application application, String appName, String secretKey) {
        // Pass the Application itself, as AbxApplication.onCreate does.
        SelveDexRm.init(application, appName, secretKey);
    }
}
