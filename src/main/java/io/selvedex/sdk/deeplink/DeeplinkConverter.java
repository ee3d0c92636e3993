package io.selvedex.sdk.deeplink;

import android.net.Uri;

/** Deeplinks are handed on as they arrive; no rewriting rule is known for this client. */
public final class DeeplinkConverter {
    private DeeplinkConverter() { }

    public static Uri convert(Uri uri, String appKey) {
        return uri;
    }
}
