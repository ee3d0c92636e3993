/*
 * An immutable pair of strings: a deferred deep link and its extra data.
 */
package io.selvedex.sdk.model;

public class DeferredDeeplinkModel {
    public final String deeplink;
    public final String extraData;

    public DeferredDeeplinkModel(String deeplink, String extraData) {
        this.deeplink = deeplink;
        this.extraData = extraData;
    }
}
