/*
 * Static helpers for null-tolerant timer cancellation, conversions among JSONObject, Map and
 * Bundle, locale and UTC timestamp formatting, list chunking, and validation of event properties.
 * The truncate overloads call one another recursively to cap key length, property count and string
 * length through nested objects and arrays. parseValueWithDataType on a Map chains
 * getJSONObjectFromMap, the JSONObject overload that tags each value with a type name, and
 * getMapFromJSONObject. Several conversions catch exceptions, log them through AbxLog and return
 * what was built so far instead of throwing.
 */
package io.selvedex.sdk.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.json.MapJsonObject;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static void cancelCountDownTimer(CountDownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Cancels the timer and then purges its task queue; any exception is logged rather than
     * propagated, and null is a no-op.
     */
    public static void cancelTimer(Timer timer) {
        if (timer != null) {
            try {
                timer.cancel();
                timer.purge();
            } catch (Exception e) {
                AbxLog.e(e, true);
            }
        }
    }

    /**
     * A null reference or a cleared referent both reach cancelTimer as null, which does nothing.
     */
    public static void cancelTimer(WeakReference<Timer> timer) {
        cancelTimer(timer != null ? timer.get() : null);
    }

    public static void cancelTimerTask(TimerTask task) {
        if (task != null) {
            task.cancel();
        }
    }

    public static void cancelTimerTask(WeakReference<TimerTask> task) {
        cancelTimerTask(task != null ? task.get() : null);
    }

    /**
     * Only the exact lowercase text "null" is mapped to null; "NULL" or " null" come back
     * unchanged.
     */
    public static String convertNullStringToNull(String string) {
        if (string != null && string.equals("null")) {
            string = null;
        }
        return string;
    }

    /**
     * Invalid JSON is logged and yields an empty Bundle; valid JSON is converted by the JSONObject
     * overload.
     */
    public static Bundle convertToBundle(String json) {
        Bundle bundle = new Bundle();
        try {
            bundle = convertToBundle(new JSONObject(json));
        } catch (JSONException e) {
            AbxLog.e(e, false);
        }
        return bundle;
    }

    public static Map<String, Object> convertToMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }

        return map;
    }

    /**
     * Shallow copy: nested JSONObject and JSONArray values are stored as they are. An exception
     * stops the loop and returns the keys copied so far.
     */
    public static Map<String, Object> convertToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();

        try {
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                map.put(key, json.get(key));
            }
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
        return map;
    }

    public static JSONObject getJSONObjectFromMap(Map<String, Object> data) {
        // A null map yields this empty object rather than null.
        final JSONObject jsonData = new MapJsonObject();

        if (data == null) {
            return jsonData;
        }
        try {
            for (Map.Entry<String, Object> e : data.entrySet()) {
                jsonData.put(e.getKey(), e.getValue());
            }
        } catch (Exception e) {
            AbxLog.w(e, true);
        }

        return jsonData;
    }

    /**
     * Takes the first configured locale, falling back to the default locale, then reshapes its
     * toString form by underscore parts. "en" has no underscore and is returned unchanged. "ko_KR"
     * has two parts and gives "KO". "sr_RS_#Latn" has three parts, the "#" is stripped from the
     * third, and the result is "SR-LATN". An empty result, such as from the root locale, gives
     * "unknown".
     */
    public static String getLanguage(Context context) {
        String language = Locale.getDefault().toString();
        try {
            if (context != null) {
                if (context.getResources() != null) {
                    if (context.getResources().getConfiguration() != null) {
                        if (context.getResources().getConfiguration().getLocales() != null) {
                            if (context.getResources().getConfiguration().getLocales().size() > 0) {
                                language = context.getResources().getConfiguration().getLocales().get(0).toString();
                                if (language == null || language.equals("")) {
                                    language = Locale.getDefault().toString();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AbxLog.e("GetLanguage Error: ", e, true);
            // The fallback uses getLanguage, such as "ko", which has no underscore and is returned
            // below as it is.
            language = Locale.getDefault().getLanguage();
        }

        if (isNullOrEmpty(language)) {
            return "unknown";
        }

        String[] contryLocales = language.split("_");
        if (contryLocales.length < 2) {
            return language;
        }

        if (contryLocales.length == 2) {
            return contryLocales[0].toUpperCase(Locale.ENGLISH);
        }

        contryLocales[2] = contryLocales[2].replaceAll("#", "");

        return contryLocales[0].toUpperCase(Locale.ENGLISH) + "-" + contryLocales[2].toUpperCase(Locale.ENGLISH);
    }

    /**
     * Recurses into nested JSONObject values so the result holds maps all the way down. JSONArray
     * values and JSONObject.NULL are kept as they are. A null input gives an empty map.
     */
    public static Map<String, Object> getMapFromJSONObject(JSONObject data) {
        HashMap<String, Object> map = new HashMap<>();
        if (data == null) {
            return map;
        }

        Iterator<String> keys = data.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = data.get(key);

                if (value instanceof JSONObject) {
                    value = getMapFromJSONObject((JSONObject) value);
                }

                map.put(key, value);
            }
        } catch (Exception e) {
            AbxLog.w(e, true);
        }
        return map;
    }

    /**
     * Builds a string that tags the value with its type name. Integer and Long map to "long",
     * Float and Double to "double", and anything else to "string". For example, 5 with PREFIX
     * gives "long:5" and with SUFFIX gives "5:long".
     */
    public static String getParseValueWithDataType(final Object value, final FixType type) {
        final StringBuilder valueAndType = new StringBuilder();
        if (value instanceof String) {
            valueAndType.append("string");
        } else if (value instanceof Boolean) {
            valueAndType.append("boolean");
        } else if (value instanceof Integer) {
            valueAndType.append("long");
        } else if (value instanceof Long) {
            valueAndType.append("long");
        } else if (value instanceof Double) {
            valueAndType.append("double");
        } else if (value instanceof Float) {
            valueAndType.append("double");
        } else {
            valueAndType.append("string");
        }

        if (FixType.PREFIX == type) {
            valueAndType.append(":");
            valueAndType.append(value);
        } else {
            // Inserting the value and then the colon at index 0 puts the value first and the colon
            // between the value and the type name.
            valueAndType.insert(0, ":");
            valueAndType.insert(0, value);
        }

        return valueAndType.toString();
    }

    /**
     * Formats epoch milliseconds as ISO-8601 UTC with milliseconds, such as 0 giving
     * "1970-01-01T00:00:00.000Z". A new formatter is made per call because SimpleDateFormat is not
     * thread-safe.
     */
    public static String getUTCDataBaseFormat(long time) {
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.KOREA);
        outputFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return outputFormat.format(new Date(time));
    }

    public static boolean hasClass(String fullClass) {
        try {
            // Class.forName also initializes the class when it is found; an absent class is logged
            // as a warning and reported as false.
            Class.forName(fullClass);
            return true;
        } catch (ClassNotFoundException e) {
            AbxLog.w(fullClass + " is not exist", e, true);
            return false;
        }
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Every surviving value comes back as a type-tagged string. The JSONObject step drops entries
     * whose value is null, JSONObject.NULL or "".
     */
    public static Map<String, Object> parseValueWithDataType(Map<String, Object> event, FixType type) {
        return getMapFromJSONObject(parseValueWithDataType(getJSONObjectFromMap(event), type));
    }

    public static String randomUUIDWithCurrentTime() {
        // Gives "<current epoch millis>:<random UUID>".
        return System.currentTimeMillis() + ":" + UUID.randomUUID().toString();
    }

    public static boolean notNull(Object value) {
        return value != null;
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * Swaps null for JSONObject.NULL, so putting the result keeps the key as an explicit JSON
     * null; putting a plain null removes the key.
     */
    public static Object replaceWithJSONNull(Object target) {
        if (isNull(target)) {
            return JSONObject.NULL;
        }

        return target;
    }

    // boundary may be bigger than the size of the list
    public static <T> List<List<T>> split(List<T> list, int boundary) {
        // The result holds subList views backed by list, so structurally changing list afterwards
        // invalidates them. For example, size 5 with boundary 2 gives [0,2), [2,4) and [4,5). A
        // non-empty list needs a boundary of at least 1, since each step must take elements off
        // the front.
        ArrayList<List<T>> lists = new ArrayList<>();

        boolean isDividable = list.size() > boundary;
        if (!isDividable) {
            lists.add(list);
            return lists;
        }

        List<T> frontList = list.subList(0, boundary);
        List<T> endList = list.subList(boundary, list.size());

        lists.add(frontList);
        lists.addAll(split(endList, boundary));

        return lists;
    }

    /**
     * Edits jsonObject in place and returns it, or returns a new empty object for null. Keys
     * longer than 50 characters are removed and not counted. String values are cut to 1024
     * characters. Nested objects and arrays are truncated recursively, each object with its own
     * limit. Class checks use exact equality, so subclasses of JSONObject or JSONArray are not
     * recursed into. For example, a limit of 2 with short keys a, b, c keeps a and b.
     */
    public static JSONObject truncate(JSONObject jsonObject, int numberOfEventProperties) {
        if (jsonObject == null) {
            return new JSONObject();
        }

        Iterator<String> keys = jsonObject.keys();
        int count = 0;

        while (keys.hasNext()) {

            String key = keys.next();
            if (key.length() > 50) {
                AbxLog.w(String.format("Validation CHECK :: Invalid key >> Maximum length is %s. Key %s is too long.", String.valueOf(50), key.substring(0, 50)), true);
                // removing through the iterator keeps the iteration valid
                keys.remove();
                continue;
            }

            try {
                Object valueObj = jsonObject.get(key);

                // These three keys are put back with their value unchanged and never truncated,
                // though they still count toward the property limit.
                if (key.equals("SPECIAL_KEY") || key.equals("abx:deeplink_payload") || key.equals("COMMERCE_KEY")) {
                    // Putting a key that already exists replaces its value without adding an
                    // entry, so the keys iterator stays usable.
                    jsonObject.put(key, valueObj);
                } else if (!isNullOrEmpty(key)) {

                    if (valueObj.getClass().equals(String.class)) {
                        jsonObject.put(key, truncate((String) valueObj));
                    } else if (valueObj.getClass().equals(JSONObject.class)) {
                        jsonObject.put(key, truncate((JSONObject) valueObj, numberOfEventProperties));
                    } else if (valueObj.getClass().equals(JSONArray.class)) {
                        jsonObject.put(key, truncate((JSONArray) valueObj, numberOfEventProperties));
                    }
                }

                // Keys past the first numberOfEventProperties kept keys are removed from the object.
                if (++count > numberOfEventProperties) {
                    String reason = "Validation CHECK :: Warning: properties over the limit " + numberOfEventProperties + ", exceeded objects be ignored";
                    AbxLog.w(reason, true);
                    keys.remove();
                }
            } catch (JSONException e) {
                AbxLog.e(e, true);
            }
        }

        return jsonObject;
    }

    /**
     * Caps only string length and nested content; the number of array elements is never limited.
     * JSON errors propagate to the caller.
     */
    public static JSONArray truncate(JSONArray jsonArray, int numberOfEventProperties) throws JSONException {
        if (jsonArray == null) {
            return new JSONArray();
        }

        for (int i = 0; i < jsonArray.length(); ++i) {
            Object valueObject = jsonArray.get(i);

            if (valueObject.getClass().equals(String.class)) {
                jsonArray.put(i, truncate((String) valueObject));
            } else if (valueObject.getClass().equals(JSONObject.class)) {
                jsonArray.put(i, truncate((JSONObject) valueObject, numberOfEventProperties));
            } else if (valueObject.getClass().equals(JSONArray.class)) {
                jsonArray.put(i, truncate((JSONArray) valueObject, numberOfEventProperties));
            }
        }

        return jsonArray;
    }

    /**
     * Cuts to the first 1024 UTF-16 chars; string must be non-null.
     */
    public static String truncate(String string) {
        if (string.length() > 1024) {
            return string.substring(0, 1024);
        } else {
            return string;
        }
    }

    /**
     * Chooses whether the type name comes before the value (PREFIX) or after it (SUFFIX) in
     * getParseValueWithDataType.
     */
    public enum FixType {
        PREFIX,
        SUFFIX
    }

    /**
     * Every isNullOrEmpty overload treats null and zero size the same.
     */
    public static boolean isNullOrEmpty(Object[] array) {
        if (array == null) {
            return true;
        } else if (array.length == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNullOrEmpty(final List list) {
        if (list == null) {
            return true;
        } else if (list.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNullOrEmpty(final Bundle bundle) {
        if (bundle == null) {
            return true;
        } else if (bundle.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNullOrEmpty(final Map map) {
        if (map == null) {
            return true;
        } else if (map.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNullOrEmpty(final Queue queue) {
        if (queue == null) {
            return true;
        } else if (queue.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNullOrEmpty(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return true;
        } else if (jsonObject.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNullOrEmpty(final JSONArray jsonArray) {
        if (jsonArray == null) {
            return true;
        } else if (jsonArray.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a new object, leaving event untouched. For example, {"n":5,"s":""} with PREFIX gives
     * {"n":"long:5"}. A nested object's value becomes "string:" followed by its JSON text. A
     * JSONException stops the loop and returns the keys written so far.
     */
    public static JSONObject parseValueWithDataType(JSONObject event, FixType type) {

        JSONObject json = new JSONObject();

        if (event != null) {
            try {
                Iterator<String> keys = event.keys();
                while (keys.hasNext()) {
                    String key = keys.next();

                    Object value = event.get(key);
                    if (value == null || value == JSONObject.NULL || "".equals(value)) {
                        continue;
                    }

                    json.put(key, getParseValueWithDataType(value, type));
                }
            } catch (JSONException e) {
                AbxLog.e(e, true);
            }
        }
        return json;
    }

    /**
     * getString turns non-string values into text, so 5 is stored as "5" and a nested object as
     * its JSON text. A null json throws inside the try and yields an empty Bundle.
     */
    public static Bundle convertToBundle(JSONObject json) {
        Bundle bundle = new Bundle();

        try {
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                bundle.putString(key, json.getString(key));
            }
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
        return bundle;
    }

    /**
     * map must be non-null; each value is stored with putString as it is, null included.
     */
    public static Bundle convertToBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();

        for (String key : map.keySet()) {
            bundle.putString(key, map.get(key));
        }
        return bundle;
    }

    /**
     * Same output format as getUTCDataBaseFormat, built with Locale.US from the current clock.
     */
    public static String getCurrentUTCInDBFormat() {
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        outputFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return outputFormat.format(new Date(System.currentTimeMillis()));
    }

    public static String getCurrentUTCInDBFormat(long utc) {
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        outputFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return outputFormat.format(new Date(utc));
    }

    /**
     * Uses the given number verbatim as the prefix in place of the current time.
     */
    public static String randomUUIDWithCurrentTime(long lag) {
        return lag + ":" + UUID.randomUUID().toString();
    }
}
