/*
 * Pairs a context with a SelveDexRm.AbxRemotePushModel. The constructor checks neither field, so
 * both may be null.
 */
package com.igaworks.v2.core.result;

import android.content.Context;

import com.igaworks.v2.core.SelveDexRm;

public class OnRemotePushClickResult {
    public final Context context;
    public final SelveDexRm.AbxRemotePushModel model;

    public OnRemotePushClickResult(Context context, SelveDexRm.AbxRemotePushModel model) {
        this.context = context;
        this.model = model;
    }
}
