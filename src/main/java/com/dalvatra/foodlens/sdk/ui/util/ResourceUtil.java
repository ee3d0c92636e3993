/*
 * Static resource lookups; setResources and setPackageName must be called first, since every
 * method here reads those shared fields.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

public class ResourceUtil {
    private static Resources resources;
    private static String packageName;

    public static void setResources(Resources resources) {
        ResourceUtil.resources = resources;
    }

    public static void setPackageName(String packageName) {
        ResourceUtil.packageName = packageName;
    }

    /**
     * Arguments follow getIdentifier: name, then type. -1 means the lookup threw, e.g. when
     * resources are unset, while an unknown name gives getIdentifier's 0.
     */
    public static int getResourceId(String param1, String param2) {
        int resourceId = -1;
        try {
            resourceId = resources.getIdentifier(param1, param2, packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resourceId;
    }

    public static int getResourceSize(int resourceId) {
        // getDimension returns pixels as a float and the cast truncates, so 10.7 becomes 10.
        return (int) resources.getDimension(resourceId);
    }

    public static String getString(int resourceId) {
        return resources.getString(resourceId);
    }

    public static int getResourceColor(Context context, int resourceId) {
        return ContextCompat.getColor(context, resourceId);
    }

}
