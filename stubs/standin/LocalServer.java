/*
 * The common part of the stand-in servers in this folder: an HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 at a free port, or an HTTPS one with a certificate made for
 * the run, its replies, and multipart bodies.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class LocalServer {
    private final HttpServer server;

    protected LocalServer(String context) throws IOException {
        this(context, null);
    }

    /** With an SSL context, the server speaks HTTPS (see SelfSignedTls). */
    protected LocalServer(String context, SSLContext tls) throws IOException {
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", 0);
        if (tls == null) {
            server = HttpServer.create(address, 0);
        } else {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            server = https;
        }
        server.createContext(context, this::handle);
        server.start();
    }

    /** host:port/, for settings that take the address without its scheme. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    protected abstract void handle(HttpExchange exchange) throws IOException;

    public String baseUrl() {
        return (server instanceof HttpsServer ? "https://" : "http://") + address().substring(0, address().length() - 1);
    }

    public void stop() {
        server.stop(0);
    }

    protected static void reply(HttpExchange exchange, int code, JSONObject json) throws IOException {
        reply(exchange, code, "application/json", json.toString());
    }

    protected static void reply(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parts of a multipart/form-data request: text parts as JSON, file parts (with a filename) into files. */
    protected static JSONObject multipart(HttpExchange exchange, byte[] raw, Map<String, byte[]> files) throws JSONException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = type.substring(type.indexOf("boundary=") + 9);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        JSONObject fields = new JSONObject();
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) continue;
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (headers.contains("filename=")) files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            else fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
