/*
 * Creates or registers an Android notification channel with the given id, name, importance and
 * vibration setting. NotificationChannel needs API 26 or later.
 */
package io.selvedex.sdk.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationChannelCreator {
    private NotificationChannelCreator() { }

    public static void create(Context context, String id, String name, int importance, boolean vibrate) {
        // A null name falls back to the channel id, so the channel always has a visible name.
        NotificationChannel channel = new NotificationChannel(id, name == null ? id : name, importance);
        channel.enableVibration(vibrate);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
