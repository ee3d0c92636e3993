/*
 * Pairs a fixed Android Context with an HttpURLConnection field that starts null and can be
 * reassigned.
 */
package io.selvedex.sdk.net;

import android.content.Context;

import java.net.HttpURLConnection;

public final class ConnectionHolder {
  public final Context context;
  public HttpURLConnection connection;

  public ConnectionHolder(Context context) {
    this.context = context;
  }
}
