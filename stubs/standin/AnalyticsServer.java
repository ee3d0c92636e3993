/*
 * Stand-in for the analytics/attribution server of the SelveDex SDK (an ad service; not rebuilt).
 * A com.sun.net.httpserver program on 127.0.0.1 that keeps what the client sends and answers as
 * io.selvedex.sdk.controller.SdkController reads: the app-key check (only the key it was started
 * with), events, the install's deferred deeplink (the campaign link it was given), user actions,
 * subscription status, the action history (the stored events of an adid or user id), and the
 * in-app message campaigns it is given, with their opens. Its address (apiUrl) goes in the app's meta-data SelveDexRmServerUrl.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsServer extends LocalServer {
    private final String appKey;
    private final String installDeeplink;
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    public final List<String> installs = new CopyOnWriteArrayList<>();
    /** In-app message campaigns: campaign_id, action_token, self_serve, ext_attr; opened tokens. */
    public final List<JSONObject> inAppMessages = new CopyOnWriteArrayList<>();
    public final List<String> openedTokens = new CopyOnWriteArrayList<>();
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> subscriptions = new ConcurrentHashMap<>();

    /** Accepts only appKey; a new install gets installDeeplink (may be null) as its deferred deeplink. */
    public AnalyticsServer(String appKey, String installDeeplink) throws IOException {
        super("/v2/");
        this.appKey = appKey;
        this.installDeeplink = installDeeplink;
    }



    /** The SDK's server address (meta-data SelveDexRmServerUrl). */
    public String apiUrl() {
        return baseUrl() + "/v2";
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/v2/".length());
        boolean keyOk = appKey.equals(exchange.getRequestHeaders().getFirst("X-Abx-AppKey"));
        try {
            if (path.startsWith("apps/")) {
                boolean ok = keyOk && path.equals("apps/" + appKey);
                reply(exchange, ok ? 200 : 401, new JSONObject().put("enabled", ok));
                return;
            }
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!keyOk || !appKey.equals(body.optString("appkey"))) {
                reply(exchange, 401, new JSONObject().put("error", "unknown app key"));
                return;
            }
            String adid = body.optString("adid");
            switch (path) {
                case "events":
                    JSONArray sent = body.getJSONArray("events");
                    for (int i = 0; i < sent.length(); i++) {
                        events.add(sent.getJSONObject(i).put("adid", adid).put("user_id", body.optString("user_id")));
                    }
                    reply(exchange, 200, new JSONObject().put("result", "ok").put("count", sent.length()));
                    break;
                case "attribution":
                    boolean install = "install".equals(body.optString("source"));
                    if (install) installs.add(adid);
                    reply(exchange, 200, new JSONObject().put("adid", adid)
                            .put("deeplink", install && installDeeplink != null ? installDeeplink : JSONObject.NULL)
                            .put("extra_data", ""));
                    break;
                case "user":
                    if ("delete".equals(body.optString("action")) || "forget_me".equals(body.optString("action"))) users.remove(adid);
                    else users.put(adid, body);
                    reply(exchange, 200, new JSONObject().put("result", "ok"));
                    break;
                case "action_history":
                case "action_history/delete":
                    boolean byUser = "USER_ID".equals(body.optString("id_type"));
                    String id = body.optString("id_value");
                    JSONArray keys = body.optJSONArray("action_keys");
                    long execTime = body.optLong("server_exec_time");
                    JSONArray history = new JSONArray();
                    for (JSONObject event : events) {
                        if (!id.equals(byUser ? event.optString("user_id") : event.optString("adid"))) continue;
                        if (path.endsWith("delete")) {
                            if (execTime == 0L || event.optLong("event_time") == execTime) events.remove(event);
                            continue;
                        }
                        boolean wanted = keys == null || keys.length() == 0;
                        for (int i = 0; keys != null && i < keys.length(); i++) wanted |= keys.getString(i).equals(event.optString("name"));
                        if (wanted) history.put(new JSONObject().put("action_key", event.optString("name"))
                                .put("server_exec_time", event.optLong("event_time")).put("id_value", id).put("id_type", body.optString("id_type")));
                    }
                    reply(exchange, 200, new JSONObject().put("result", "ok").put("action_history", history));
                    break;
                case "in_app_messages":
                    reply(exchange, 200, new JSONObject().put("result", "ok").put("in_app_messages", new JSONArray(inAppMessages)));
                    break;
                case "in_app_messages/open":
                    String token = body.optString("action_token");
                    boolean known = false;
                    for (JSONObject message : inAppMessages) known |= token.equals(message.optString("action_token"));
                    if (known) openedTokens.add(token);
                    reply(exchange, known ? 200 : 404, new JSONObject().put("result", known ? "ok" : "unknown token"));
                    break;
                case "subscription_status":
                    subscriptions.put(adid, body.getJSONObject("properties"));
                    reply(exchange, 200, status(adid));
                    break;
                case "subscription_status/get":
                    reply(exchange, 200, status(adid));
                    break;
                default:
                    reply(exchange, 404, new JSONObject().put("error", "no such path"));
            }
        } catch (JSONException e) {
            reply(exchange, 400, new JSONObject());
        }
    }

    private JSONObject status(String adid) throws JSONException {
        JSONObject properties = subscriptions.get(adid);
        return new JSONObject().put("result_code", properties == null ? 1 : 0)
                .put("result_msg", properties == null ? "no status" : "ok")
                .put("result_data", new JSONObject().put("properties", properties == null ? new JSONObject() : properties));
    }

}
