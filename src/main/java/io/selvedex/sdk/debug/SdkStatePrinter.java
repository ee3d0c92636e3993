/*
 * Writes the given state object's string form to the debug log, with any null printed as text.
 */
package io.selvedex.sdk.debug;

import io.selvedex.sdk.component.AbxLog;

public final class SdkStatePrinter {
    private SdkStatePrinter() { }

    public static void print(Object sdkStateSource) {
        AbxLog.d("SDK state: " + sdkStateSource, false);
    }
}
