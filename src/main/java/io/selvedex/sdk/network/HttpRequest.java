/*
 * Sends one request and returns its status code and body text. The caller gives the URL, method,
 * app key, secret key, optional JSON body and the registry. The connection comes from
 * HttpConnectionUtils. This code adds the key headers and writes the body as UTF-8. It then reads
 * the whole response body from the success or the error stream and always disconnects afterwards.
 * Any I/O failure is thrown to the caller.
 */
package io.selvedex.sdk.network;

import io.selvedex.sdk.domain.model.Response;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.utils.HttpConnectionUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/** One JSON request to the analytics server, sent with the app key header. */
public final class HttpRequest {
    public enum RequestMethod {
        POST("POST");

        public final String value;

        RequestMethod(String value) {
            this.value = value;
        }
    }

    private HttpRequest() { }

    public static Response send(String url, RequestMethod method, String appKey, String secretKey, String body, DataRegistry registry) throws IOException {
        HttpURLConnection conn = HttpConnectionUtils.createConnection(url, method, registry);
        try {
            // A null key is sent as an empty header value rather than leaving the header out, so
            // both key headers are present on every request.
            conn.setRequestProperty("X-Abx-AppKey", appKey == null ? "" : appKey);
            conn.setRequestProperty("X-Abx-Secret", secretKey == null ? "" : secretKey);
            // Output is enabled and the content type is set only when there is a body. setDoOutput
            // must come before getOutputStream.
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            // Codes below 400 are read from the input stream. Codes of 400 and up are read from
            // the error stream, which can be null, and then the body is empty.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    // Reads in 4 KB chunks until read returns -1 at end of stream, collecting
                    // every byte before decoding the whole body as UTF-8 at once.
                    for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                }
            }
            return new Response(code, bytes.toString("UTF-8"));
        } finally {
            // Runs on success and on any exception, so the connection is released even when
            // writing or reading fails.
            conn.disconnect();
        }
    }
}
