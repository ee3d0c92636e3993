package io.selvedex.sdk.inappmessage;

/** The listener an in-app message view reports to. */
public interface InAppMessageListener {
}
