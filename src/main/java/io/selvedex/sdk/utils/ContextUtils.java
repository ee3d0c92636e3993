/*
 * Reads a value from the application's manifest meta-data as text.
 */
package io.selvedex.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ContextUtils {
    private ContextUtils() { }

    /** The application's manifest meta-data value for the key, or null. */
    public static String getValue(Context context, String key) {
        // Looks up this package's own ApplicationInfo with meta-data included.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Non-string meta-data such as an integer 5 or a boolean true comes back as "5" or
            // "true". A missing key or absent meta-data gives null.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives null rather than an exception.
            return null;
        }
    }
}
