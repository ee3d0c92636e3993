/*
 * Creates and caches one NetworkService and one UIService per process; the first call's Context
 * builds each one, and later calls return the cached instance whatever Context they pass.
 */
package com.dalvatra.foodlens.sdk;

import android.content.Context;

import com.dalvatra.foodlens.sdk.ui.UIServiceImpl;
import com.dalvatra.foodlens.sdk.ui.network.NetworkServiceImpl;

public class FoodLens {
    private static NetworkService networkService;
    private static UIService uiService;

    public static NetworkService createNetworkService(Context context) {
        if (networkService == null) {
            networkService = new NetworkServiceImpl(context);
        }
        return networkService;
    }

    public static UIService createUIService(Context context) {
        if (uiService == null) {
            uiService = new UIServiceImpl(context);
        }
        return uiService;
    }
}
