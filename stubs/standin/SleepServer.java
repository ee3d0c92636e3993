/*
 * Stand-in for the sleep-analysis server of ai.asleep.asleepsdk, on the JDK's com.sun.net.httpserver
 * at 127.0.0.1 (the SDK's baseUrl setting). It checks x-api-key (unknown 401, expired 403), keeps
 * users and their sessions, takes the uploaded log-mel files (float32 little-endian, 64 bands per
 * frame, as PreprocessingAudio writes them) and answers the analysis from them: one stage per
 * 30-s file from its mean log-mel energy (wake above -4, light above -9, else deep), and the
 * report's stats (times and ratios per stage, efficiency) and a user's average stats from those
 * stages. It cannot judge sleep; the rule is only this stand-in's.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SleepServer extends LocalServer {
    /** One sleep session: its owner, state, times and the stage of each uploaded sequence. */
    public static class SleepSession {
        public final String userId;
        public String state = "OPEN";
        public final String startTime;
        public String endTime;
        public final Map<Integer, Integer> stages = new TreeMap<>();

        SleepSession(String userId, String startTime) {
            this.userId = userId;
            this.startTime = startTime;
        }
    }

    private final Set<String> keys;
    private final Set<String> expiredKeys;
    public final Map<String, String> lastSession = new ConcurrentHashMap<>();
    public final Map<String, SleepSession> sessions = new ConcurrentHashMap<>();

    public SleepServer(Set<String> keys, Set<String> expiredKeys) throws IOException {
        super("/");
        this.keys = keys;
        this.expiredKeys = expiredKeys;
    }



    /** A user the server knows already, with an open session; returns the session id. */
    public String addUserWithOpenSession(String userId) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, new SleepSession(userId, "2026-01-01T22:00:00Z"));
        lastSession.put(userId, sessionId);
        return sessionId;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("x-api-key");
        if (expiredKeys.contains(key)) {
            reply(exchange, 403, detail("API key expired"));
            return;
        }
        if (!keys.contains(key)) {
            reply(exchange, 401, detail("Invalid API key"));
            return;
        }
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String user = exchange.getRequestHeaders().getFirst("x-user-id");
        try {
            if (path.length == 3 && path[2].equals("users") && method.equals("POST")) {
                String userId = UUID.randomUUID().toString();
                lastSession.put(userId, "");
                reply(exchange, 201, detail("created").put("result", new JSONObject().put("user_id", userId)));
            } else if (path.length == 4 && path[2].equals("users")) {
                if (!lastSession.containsKey(path[3])) {
                    reply(exchange, 404, detail("user not found"));
                } else if (method.equals("DELETE")) {
                    lastSession.remove(path[3]);
                    reply(exchange, 200, detail("deleted").put("result", JSONObject.NULL));
                } else {
                    SleepSession last = sessions.get(lastSession.get(path[3]));
                    reply(exchange, 200, detail("ok").put("result", new JSONObject().put("user_id", path[3]).put("last_session_info",
                            last == null ? JSONObject.NULL : new JSONObject().put("session_id", lastSession.get(path[3])).put("state", last.state))));
                }
            } else if (path.length == 3 && path[2].equals("sessions") && method.equals("POST")) {
                if (!lastSession.containsKey(user)) {
                    reply(exchange, 404, detail("user not found"));
                    return;
                }
                JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                String sessionId = UUID.randomUUID().toString();
                sessions.put(sessionId, new SleepSession(user, request.getString("session_start_time")));
                lastSession.put(user, sessionId);
                reply(exchange, 201, detail("created").put("result", new JSONObject().put("session_id", sessionId)));
            } else if (path.length >= 4 && path[1].equals("v1") && path[2].equals("sessions") && !method.equals("GET")) {
                SleepSession session = sessions.get(path[3]);
                if (session == null || !session.userId.equals(user)) {
                    reply(exchange, 404, detail("session not found"));
                } else if (method.equals("DELETE")) {
                    sessions.remove(path[3]);
                    reply(exchange, 200, detail("deleted").put("result", JSONObject.NULL));
                } else if (path.length == 5 && path[4].equals("close")) {
                    JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                    session.state = request.optInt("unexpected") == 1 ? "UNEXPECTED_CLOSED" : "CLOSED";
                    session.endTime = request.optString("session_end_time", session.startTime);
                    reply(exchange, 200, detail("closed").put("result", JSONObject.NULL));
                } else if (path.length == 6 && path[4].equals("mel-data") && session.state.equals("OPEN")) {
                    Map<String, byte[]> files = new java.util.HashMap<>();
                    multipart(exchange, body, files);
                    session.stages.put(Integer.parseInt(path[5]), stage(files.get("melspectrogram")));
                    reply(exchange, 200, detail("ok").put("result", JSONObject.NULL));
                } else {
                    reply(exchange, 422, detail("session closed"));
                }
            } else if (path.length == 4 && path[0].equals("data") && path[2].equals("sessions") && method.equals("GET")) {
                SleepSession session = sessions.get(path[3]);
                if (session == null || !session.userId.equals(user)) {
                    reply(exchange, 404, detail("session not found"));
                    return;
                }
                JSONArray stages = new JSONArray();
                for (int stage : session.stages.values()) stages.put(stage);
                reply(exchange, 200, detail("ok").put("result", new JSONObject().put("timezone", "Asia/Seoul")
                        .put("peculiarities", new JSONArray()).put("missing_data_ratio", 0.0)
                        .put("session", new JSONObject().put("id", path[3]).put("state", session.state)
                                .put("start_time", session.startTime).put("end_time", session.endTime == null ? JSONObject.NULL : session.endTime)
                                .put("sleep_stages", stages))
                        .put("stat", stat(session.stages.values()))));
            } else if (path.length == 5 && path[0].equals("data") && path[4].equals("average-stats")) {
                if (!lastSession.containsKey(path[3])) {
                    reply(exchange, 404, detail("user not found"));
                    return;
                }
                java.util.List<Integer> all = new java.util.ArrayList<>();
                int count = 0;
                for (SleepSession session : sessions.values()) {
                    if (!session.userId.equals(path[3]) || session.stages.isEmpty()) continue;
                    all.addAll(session.stages.values());
                    count++;
                }
                JSONObject average = stat(all);
                for (String name : new String[]{"time_in_bed", "time_in_wake", "time_in_light", "time_in_deep", "time_in_sleep"}) {
                    average.put(name, count == 0 ? 0 : average.getInt(name) / count);
                }
                reply(exchange, 200, detail("ok").put("result", new JSONObject().put("average_stats", average)));
            } else if (path.length == 3 && path[0].equals("data") && path[2].equals("sessions") && method.equals("GET")) {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, SleepSession> entry : sessions.entrySet()) {
                    if (!entry.getValue().userId.equals(user)) continue;
                    list.put(new JSONObject().put("session_id", entry.getKey()).put("state", entry.getValue().state)
                            .put("session_start_time", entry.getValue().startTime)
                            .put("session_end_time", entry.getValue().endTime == null ? JSONObject.NULL : entry.getValue().endTime));
                }
                reply(exchange, 200, detail("ok").put("result", new JSONObject().put("sleep_session_list", list)));
            } else {
                reply(exchange, 404, detail("no such path"));
            }
        } catch (JSONException | RuntimeException e) {
            reply(exchange, 400, new JSONObject(Map.of("detail", String.valueOf(e))));
        }
    }

    /** Seconds and ratios per stage (30 s each) and the sleep efficiency. */
    static JSONObject stat(java.util.Collection<Integer> stages) throws JSONException {
        int[] epochs = new int[3];
        for (int stage : stages) epochs[stage]++;
        int bed = stages.size() * 30;
        int sleep = (epochs[1] + epochs[2]) * 30;
        double total = Math.max(1, stages.size());
        return new JSONObject().put("time_in_bed", bed).put("time_in_wake", epochs[0] * 30)
                .put("time_in_light", epochs[1] * 30).put("time_in_deep", epochs[2] * 30).put("time_in_rem", 0)
                .put("time_in_sleep", sleep).put("wake_ratio", epochs[0] / total).put("light_ratio", epochs[1] / total)
                .put("deep_ratio", epochs[2] / total).put("rem_ratio", 0.0).put("sleep_ratio", sleep / 30 / total)
                .put("sleep_efficiency", bed == 0 ? 0.0 : (double) sleep / bed);
    }

    /** 0 wake, 1 light, 2 deep: from the mean log-mel value of the window. */
    static int stage(byte[] mel) {
        ByteBuffer buffer = ByteBuffer.wrap(mel).order(ByteOrder.LITTLE_ENDIAN);
        double sum = 0;
        int count = 0;
        while (buffer.remaining() >= 4) {
            sum += buffer.getFloat();
            count++;
        }
        double mean = count == 0 ? -20 : sum / count;
        return mean > -4 ? 0 : mean > -9 ? 1 : 2;
    }

    private static JSONObject detail(String detail) {
        return new JSONObject(Map.of("detail", detail));
    }

}
