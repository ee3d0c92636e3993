/*
 * Stand-in for the short-term forecast service (VilageFcstInfoService) that the sleep screen's
 * weather asks, on the JDK's com.sun.net.httpserver at 127.0.0.1: getVilageFcst and getUltraSrtFcst
 * answered from the forecast items it holds per grid point and base date/time, with the service's
 * result codes (30: unregistered service key, 03: no data). Base URL: http://127.0.0.1:<port>/,
 * unnamed.WeatherClient.BASE_URL.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class WeatherServer extends LocalServer {
    private final Set<String> serviceKeys;
    /** Forecast items by "operation nx ny baseDate baseTime"; each item holds category, fcstDate, fcstTime, fcstValue. */
    private final Map<String, List<JSONObject>> forecasts = new HashMap<>();
    /** The query of each request, in order. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();

    public WeatherServer(Set<String> serviceKeys) throws IOException {
        super("/");
        this.serviceKeys = serviceKeys;
    }

    /** Holds one forecast value of a grid point for the given operation and base date/time. */
    public void addForecast(String operation, int nx, int ny, String baseDate, String baseTime, String category,
                            String fcstDate, String fcstTime, String value) throws JSONException {
        forecasts.computeIfAbsent(operation + " " + nx + " " + ny + " " + baseDate + " " + baseTime, k -> new ArrayList<>())
                .add(new JSONObject().put("category", category).put("fcstDate", fcstDate).put("fcstTime", fcstTime)
                        .put("fcstValue", value).put("baseDate", baseDate).put("baseTime", baseTime).put("nx", nx).put("ny", ny));
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        requests.add(query);
        String operation = exchange.getRequestURI().getPath().substring(1);
        try {
            if (!operation.equals("getVilageFcst") && !operation.equals("getUltraSrtFcst")) {
                reply(exchange, 404, "text/plain", "unknown operation");
            } else if (!serviceKeys.contains(query.get("serviceKey"))) {
                reply(exchange, 200, result("30", "SERVICE_KEY_IS_NOT_REGISTERED_ERROR", null));
            } else {
                List<JSONObject> items = forecasts.get(operation + " " + query.get("nx") + " " + query.get("ny") + " "
                        + query.get("base_date") + " " + query.get("base_time"));
                reply(exchange, 200, items == null ? result("03", "NO_DATA", null) : result("00", "NORMAL_SERVICE", items));
            }
        } catch (JSONException e) {
            reply(exchange, 500, "text/plain", e.getMessage());
        }
    }

    private static JSONObject result(String code, String message, List<JSONObject> items) throws JSONException {
        JSONObject response = new JSONObject().put("header", new JSONObject().put("resultCode", code).put("resultMsg", message));
        if (items != null) {
            response.put("body", new JSONObject().put("dataType", "JSON").put("items", new JSONObject().put("item", new JSONArray(items)))
                    .put("pageNo", 1).put("numOfRows", items.size()).put("totalCount", items.size()));
        }
        return new JSONObject().put("response", response);
    }
}
