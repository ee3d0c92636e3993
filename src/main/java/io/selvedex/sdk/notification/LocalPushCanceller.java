package io.selvedex.sdk.notification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import io.selvedex.sdk.push.LocalPushRepository;

/** Cancels a local push: its pending alarm, its notification, and its stored entry. */
public final class LocalPushCanceller {
    private LocalPushCanceller() { }

    public static void cancel(Context context, int eventId, LocalPushRepository pushDataStore) {
        context.getSystemService(AlarmManager.class).cancel(LocalPushRepository.alarmIntent(context, eventId, null));
        context.getSystemService(NotificationManager.class).cancel(eventId);
        pushDataStore.remove(eventId);
    }
}
