/*
 * Immutable pair of a context and a deeplink string, fixed at construction.
 */
package com.igaworks.v2.core.result;

import android.content.Context;

public class OnDeeplinkResult {
    public final Context context;
    public final String deeplink;

    public OnDeeplinkResult(Context context, String deeplink) {
        this.context = context;
        this.deeplink = deeplink;
    }
}
