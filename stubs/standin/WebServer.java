/*
 * Stand-in for the app's web backend (the web app MainActivity shows), on the JDK's
 * com.sun.net.httpserver at 127.0.0.1: the version check Intro asks for, and the web pages. The
 * start page has a button per bridge job that calls window.Android.webToDevice and shows the reply
 * the device sends to its callbacks. Base URL: http://127.0.0.1:<port>, the app's meta-data server_url.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the app's requests under /webapps/ from one handler that branches on path.
 * versionCheck.do returns latestVersion with status 200 only when the query contains
 * parntCd=Android, otherwise 400. A POST to updateSleepReport.do is parsed as JSON and appended to
 * sleepReports before its session is read, so a report without a session object is still recorded
 * even though it gets a 400. A report with stat succeeds and returns the session id; one without
 * stat fails and returns the session's detail. index.do serves the bridge button page, and any
 * other path gets a page titled with that path that defines hardWareBackPress.
 */
public class WebServer extends LocalServer {
    private final String latestVersion;
    /** The sleep reports posted to webapps/sleep/updateSleepReport.do, in order. */
    public final List<JSONObject> sleepReports = new CopyOnWriteArrayList<>();

    /** latestVersion: the app version the version check reports as the newest. */
    public WebServer(String latestVersion) throws IOException {
        super("/webapps/");
        this.latestVersion = latestVersion;
    }



    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/webapps/common/versionCheck.do")) {
            String query = exchange.getRequestURI().getQuery();
            boolean android = query != null && query.contains("parntCd=Android");
            reply(exchange, android ? 200 : 400, "application/json", android
                    ? "{\"appVersion\":\"" + latestVersion + "\",\"updateUrl\":\"market://details?id=com.galrira.android.app.thehealth\"}"
                    : "{\"error\":\"parntCd\"}");
        } else if (path.equals("/webapps/sleep/updateSleepReport.do") && exchange.getRequestMethod().equals("POST")) {
            try {
                // A success report carries the session's stat; a fail report its errorCode and detail.
                JSONObject report = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                sleepReports.add(report);
                JSONObject session = report.getJSONObject("session");
                boolean success = report.has("stat");
                reply(exchange, 200, new JSONObject().put("IsSucceed", success)
                        .put("Data", success ? new JSONArray().put(new JSONObject().put("session_id", session.getString("id"))) : JSONObject.NULL)
                        .put("Message", success ? "saved" : session.optString("detail")));
            } catch (JSONException e) {
                reply(exchange, 400, "application/json", "{\"IsSucceed\":false,\"Data\":null,\"Message\":\"bad report\"}");
            }
        } else if (path.equals("/webapps/index.do")) {
            reply(exchange, 200, "text/html", INDEX);
        } else {
            reply(exchange, 200, "text/html", "<html><head><title>" + path + "</title></head><body><h1>" + path
                    + "</h1><script>function hardWareBackPress(){history.back();}</script></body></html>");
        }
    }

    private static final String INDEX = "<html><head><meta charset=\"utf-8\"><title>TheHealth</title></head><body>"
            + "<h1>TheHealth</h1>"
            + "<button onclick=\"ask('GET_FCM_TOKEN', {})\">GET_FCM_TOKEN</button>"
            + "<button onclick=\"ask('REQUEST_PERMISSION', {permission: 'android.permission.CAMERA', message: '사진 촬영에 카메라 권한이 필요합니다.'})\">REQUEST_PERMISSION</button>"
            + "<button onclick=\"ask('OPEN_WEBVIEW', {url: location.origin + '/webapps/partner.do', site: 'partner'})\">OPEN_WEBVIEW</button>"
            + "<button onclick=\"ask('HEALTH_PERMISSION', {})\">HEALTH_PERMISSION</button>"
            + "<button onclick=\"ask('HEALTH_SUMMARY', {start: '20260101', end: '20260107'})\">HEALTH_SUMMARY</button>"
            + "<button onclick=\"ask('PICK_IMAGE', {})\">PICK_IMAGE</button>"
            + "<button onclick=\"ask('OPEN_AI_CAMERA', {})\">OPEN_AI_CAMERA</button>"
            + "<button onclick=\"ask('FOOD_ANALYSIS', {images: PHOTOS})\">FOOD_ANALYSIS</button>"
            + "<button onclick=\"ask('FOOD_PICTURES', {})\">FOOD_PICTURES</button>"
            + "<button onclick=\"ask('FOOD_PICTURES', {recent: true})\">FOOD_PICTURES recent</button>"
            + "<button onclick=\"ask('FOOD_PICTURES', {date: '2026-12-16'})\">FOOD_PICTURES date</button>"
            + "<button onclick=\"ask('FOOD_PICTURES', {dates: ['2026-12-15', '2026-12-16']})\">FOOD_PICTURES dates</button>"
            + "<button onclick=\"ask('RELEASE_FOOD_PICTURES', {})\">RELEASE_FOOD_PICTURES</button>"
            + "<button onclick=\"ask('OPEN_SLEEP', {sleepCase: 1})\">OPEN_SLEEP</button>"
            + "<button onclick=\"ask('OPEN_EXERCISE', {homeUrl: location.origin + '/webapps/exercise/result.do', videoType: 'V', restBody: '잠시 쉬어요', exerciseList: [{type: 2, set: 2, body: '스쿼트', movUrl: '', playTime: 3000, restTime: 2000}]})\">OPEN_EXERCISE</button>"
            + "<button onclick=\"ask('SET_SLEEP_ALARM', ALARM)\">SET_SLEEP_ALARM</button>"
            + "<button onclick=\"ask('GET_SLEEP_ALARM', {})\">GET_SLEEP_ALARM</button>"
            + "<button onclick=\"ask('SET_SLEEP_GUIDE_ALARM', ALARM)\">SET_SLEEP_GUIDE_ALARM</button>"
            + "<button onclick=\"ask('SET_MEDICATION_ALARM', ALARM)\">SET_MEDICATION_ALARM</button>"
            + "<pre id=\"reply\"></pre>"
            + "<script>"
            + "var PHOTOS = [];"
            + "var ALARM = {alarmTime: '07:30', isOn: true, isRepeat: true, type: '', smartStartTime: '', smartEndTime: '', repeatTerm: 5};"
            + "function ask(api, param){ window.Android.webToDevice(JSON.stringify({api: api, param: param, scb: 'onOk', fcb: 'onFail'})); }"
            + "function onOk(json){ document.getElementById('reply').textContent = 'ok ' + json;"
            + " try { JSON.parse(json).data.forEach(function(p){ if (p.path) PHOTOS.push(p.path); }); } catch (e) {} }"
            + "function onFail(json){ document.getElementById('reply').textContent = 'fail ' + json; }"
            + "function hardWareBackPress(){ history.back(); }"
            + "</script></body></html>";

}
