/*
 * Holds a context and a deeplink string in public final fields, set only by the constructor.
 */
package com.igaworks.v2.core.result;

import android.content.Context;

public class OnLocalPushClickResult {
    public final Context context;
    public final String deeplink;

    public OnLocalPushClickResult(Context context, String deeplink) {
        this.context = context;
        this.deeplink = deeplink;
    }
}
