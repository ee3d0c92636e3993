/*
 * Opens HttpURLConnections configured for the SDK's API calls. createConnection sets chunked
 * streaming, no read timeout and a 3 second connect timeout. It shortens the connect timeout to 2
 * seconds when isAppKeyUrl matches the stored app key URL. For https URLs it installs a
 * TlsSocketFactory built from the platform's default X509 trust manager. If the trust manager or
 * the factory cannot be built, getSSLSocketFactory returns null and the connection keeps its
 * default socket factory.
 */
package io.selvedex.sdk.utils;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.network.ApiUrls;
import io.selvedex.sdk.storage.DataKey;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.network.HttpRequest;
import io.selvedex.sdk.network.TlsSocketFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpConnectionUtils {

    /**
     * Builds the app key URL from ApiUrls.APP_KEY_URL_FORMAT and the app key stored in the
     * registry, then requires an exact string match with urlString. A null registry always gives
     * false.
     */
    public static boolean isAppKeyUrl(String urlString, DataRegistry eventDispatcher) {
        if (eventDispatcher == null) return false;

        String appKeyUrl = String.format(ApiUrls.APP_KEY_URL_FORMAT, eventDispatcher.getString(DataKey.STRING_APPKEY, (String) null));

        if (urlString.equals(appKeyUrl)) return true;

        return false;
    }

    public static HttpURLConnection createConnection(String urlString, HttpRequest.RequestMethod method, DataRegistry eventDispatcher) throws IOException {

        URL url = new URL(urlString);

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // A chunk length of 0 selects the default chunk size; streaming mode must be set before
        // the connection is opened.
        conn.setChunkedStreamingMode(0);
        // A read timeout of 0 means reads wait with no time limit.
        conn.setReadTimeout(0);
        conn.setConnectTimeout(3000);

        // APPKEY 체크일 경우
        if (isAppKeyUrl(urlString, eventDispatcher)) {
            conn.setConnectTimeout(2000);
        }

        // The prefix check is case-sensitive, and it guards the cast to HttpsURLConnection below.
        if (urlString.startsWith("https")) {
            HttpsURLConnection cons = (HttpsURLConnection) conn;
            SSLSocketFactory tlsSocketFactory = getSSLSocketFactory();
            if (tlsSocketFactory != null)
                cons.setSSLSocketFactory(tlsSocketFactory);
        }

        // setRequestMethod throws ProtocolException, an IOException, for a method name the
        // connection does not accept.
        conn.setRequestMethod(method.value);

        //HttpUrlConnection사용 시 리다이렉션 기능 지원 설정
        conn.setInstanceFollowRedirects(true);

        return conn;
    }

    /**
     * Initializing with a null KeyStore loads the system's default trusted certificates. The
     * result is returned only when it is exactly one X509TrustManager; any other shape is logged
     * and gives null.
     */
    public static TrustManager[] getPlatformTrustManager() {

        TrustManagerFactory trustManagerFactory = null;
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
        } catch (NoSuchAlgorithmException e) {
            AbxLog.e(e, true);
        } catch (KeyStoreException e) {

            AbxLog.e(e, true);
        }

        if (trustManagerFactory == null) {
            AbxLog.e("trustManagerFactory is null", true);
            return null;
        }

        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            AbxLog.e("Unexpected default trust managers:" + Arrays.toString(trustManagers), true);
            return null;
        }

        return trustManagers;
    }

    /**
     * Returns null when no trust manager is available or the factory constructor throws;
     * createConnection then leaves the default factory in place.
     */
    public static SSLSocketFactory getSSLSocketFactory() {

        TrustManager[] trustManagers = getPlatformTrustManager();
        if (trustManagers == null) return null;

        SSLSocketFactory sslSocketFactory = null;
        try {
            sslSocketFactory = new TlsSocketFactory(trustManagers, new SecureRandom());
        } catch (KeyManagementException e) {
            AbxLog.e(e, true);
        } catch (NoSuchAlgorithmException e) {
            AbxLog.e(e, true);
        }
        return sslSocketFactory;
    }

}
