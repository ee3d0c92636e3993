/*
 * Keeps scheduled local pushes in a private SharedPreferences file. Each entry's key is the event
 * id as text and its value is the notification time. The alarmIntent method builds the broadcast
 * PendingIntent for an event id, both to schedule the push and to cancel it. The add, remove and
 * list methods are synchronized on the instance.
 */
package io.selvedex.sdk.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.igaworks.v2.core.push.notification.AbxPushReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Scheduled local pushes, {eventId, notification_time} each, kept in SharedPreferences. */
public class LocalPushRepository {
    public static final String CLIENT_PUSH_RECEIVE = "com.igaworks.v2.core.pushServiceImplement.CLIENT_PUSH_RECEIVE";
    private final SharedPreferences preferences;

    public LocalPushRepository(Context context) {
        // Entries are stored and listed through this file alone.
        preferences = context.getSharedPreferences("selvedex_local_push", Context.MODE_PRIVATE);
    }

    /** The broadcast that shows the push; extras null when only matching it (to cancel). */
    public static PendingIntent alarmIntent(Context context, int eventId, Intent extras) {
        Intent intent = new Intent(CLIENT_PUSH_RECEIVE).setClass(context, AbxPushReceiver.class);
        if (extras != null) intent.putExtras(extras);
        // The event id is the request code. Android matches PendingIntents by request code and
        // intent, not by extras, so a call with null extras finds the scheduled one for
        // cancelling. FLAG_UPDATE_CURRENT replaces the extras of an existing match.
        return PendingIntent.getBroadcast(context, eventId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public synchronized void add(int eventId, long notificationTime) {
        // Adding an id that already exists overwrites its time. apply writes to disk
        // asynchronously.
        preferences.edit().putLong(String.valueOf(eventId), notificationTime).apply();
    }

    public synchronized void remove(int eventId) {
        preferences.edit().remove(String.valueOf(eventId)).apply();
    }

    public synchronized JSONArray getLocalPushEvents() throws JSONException {
        JSONArray events = new JSONArray();
        // Every key in the file is parsed as an int. Only add writes keys, so each one is an event
        // id. For example, key "42" with 1700 becomes {"eventId":42,"notification_time":1700}.
        for (String key : preferences.getAll().keySet()) {
            events.put(new JSONObject().put("eventId", Integer.parseInt(key))
                    .put("notification_time", preferences.getLong(key, 0L)));
        }
        return events;
    }
}
