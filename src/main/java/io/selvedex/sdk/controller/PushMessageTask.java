/*
 * Builds and posts one notification per run from the broadcast intent's extras. The run takes
 * title, text, style and id from either the local push's JSON properties or a RemotePushModel. It
 * then builds a broadcast PendingIntent back to AbxPushReceiver, makes sure the channel exists,
 * and posts the notification. The same id ties together the notification, its click intent and,
 * for a local push, the repository entry it removes.
 */
package io.selvedex.sdk.controller;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igaworks.v2.core.push.notification.AbxPushReceiver;

import io.selvedex.sdk.notification.NotificationChannelCreator;
import io.selvedex.sdk.push.LocalPushRepository;
import io.selvedex.sdk.push.PushManager;
import io.selvedex.sdk.remotepush.RemotePushModel;
import io.selvedex.sdk.ui.push.models.BigTextMessage;
import io.selvedex.sdk.ui.push.models.PictureMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a push that AbxPushReceiver accepted: a local push (big text or big picture properties) or
 * a remote one ("abx:gf:fcm"). A tap broadcasts the matching OPEN_CLICKED action with the same extras.
 */
public class PushMessageTask implements Runnable {
    public static final String CHANNEL_ID = "selvedex_push";
    private final SdkController controller;
    private final Context context;
    private final Intent intent;

    public PushMessageTask(SdkController controller, Context context, Intent intent) {
        this.controller = controller;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        PushManager pushManager = PushManager.getInstance();
        // While PushManager has pushes disabled, the intent is dropped and nothing is stored for
        // later.
        if (!pushManager.pushEnabled) return;
        Bundle extras = intent.getExtras();
        String title;
        String text;
        Notification.Style style;
        int id;
        String clickAction;
        try {
            // Any action other than CLIENT_PUSH_RECEIVE takes the remote branch.
            if (intent.getAction().equals(LocalPushRepository.CLIENT_PUSH_RECEIVE)) {
                clickAction = "com.igaworks.v2.core.pushServiceImplement.LOCAL_PUSH_OPEN_CLICKED";
                if ("BIG_PICTURE_STYLE".equals(extras.getString("style"))) {
                    PictureMessage message = PictureMessage.fromJSONObject(new JSONObject(extras.getString("bigPictureProperties")));
                    title = message.getTitle();
                    text = message.getContentText();
                    id = message.getEventId();
                    style = new Notification.BigTextStyle().setBigContentTitle(message.getBigContentTitle())
                            .setSummaryText(message.getSummaryText()).bigText(text);
                } else {
                    BigTextMessage message = BigTextMessage.fromJSONObject(new JSONObject(extras.getString("bigPushProperties")));
                    title = message.getTitle();
                    text = message.getContentText();
                    id = message.getEventId();
                    style = new Notification.BigTextStyle().setBigContentTitle(message.getBigContentTitle())
                            .setSummaryText(message.getSummaryText()).bigText(message.getBigText());
                }
                ((LocalPushRepository) pushManager.localPushRepository).remove(id);
            } else {
                clickAction = "com.igaworks.v2.core.pushServiceImplement.REMOTE_PUSH_OPEN_CLICKED";
                RemotePushModel model = new RemotePushModel(context, extras);
                title = model.title;
                text = model.message;
                id = model.notificationId;
                style = new Notification.BigTextStyle().bigText(text);
            }
        } catch (JSONException e) {
            // Unparsable properties end the run with no notification. Because the removal above is
            // then skipped, the local entry stays stored.
            return;
        }
        // The click intent carries all the original extras, so AbxPushReceiver gets the same push
        // data. setClass makes the broadcast explicit.
        Intent click = new Intent(clickAction).setClass(context, AbxPushReceiver.class).putExtras(extras);
        // Using the notification id as the request code keeps different pushes' intents apart. For
        // example, ids 7 and 8 get separate intents, while a later push with id 7 reuses that one
        // and FLAG_UPDATE_CURRENT swaps in its extras.
        PendingIntent content = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationChannelCreator.create(context, CHANNEL_ID, null, NotificationManager.IMPORTANCE_HIGH, true);
        // Icon fallback order: smallIconId when non-zero, else the app's icon, else the system
        // info icon. For example, smallIconId 0 with an app icon of 0 gives ic_dialog_info.
        int icon = pushManager.smallIconId != 0 ? pushManager.smallIconId : context.getApplicationInfo().icon;
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(style)
                .setContentIntent(content)
                .setAutoCancel(true)
                .build();
        // Posting under an id already on screen replaces that notification.
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }
}
