/*
 * Immutable carrier of a context, a deeplink string and extra data, with the deeplink also offered
 * as a parsed Uri.
 */
package com.igaworks.v2.core.result;

import android.content.Context;
import android.net.Uri;

/** The install's deferred deeplink as the attribution server answered it. */
public class OnDeferredDeeplinkResult {
    public final Context context;
    private final String deeplink;
    private final String extraData;

    public OnDeferredDeeplinkResult(Context context, String deeplink, String extraData) {
        this.context = context;
        this.deeplink = deeplink;
        this.extraData = extraData;
    }

    public String getDeeplink() { return deeplink; }

    public String getExtraData() { return extraData; }

    /**
     * Both null and empty give null, so callers test one value. Any other string goes to
     * Uri.parse, which does not validate it.
     */
    public Uri getDeeplinkUri() {
        return deeplink == null || deeplink.isEmpty() ? null : Uri.parse(deeplink);
    }

    @Override
    public String toString() {
        // The context is left out of the text.
        return "OnDeferredDeeplinkResult{deeplink=" + deeplink + ", extraData=" + extraData + "}";
    }
}
