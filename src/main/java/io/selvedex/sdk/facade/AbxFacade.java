/*
 * Builds the SDK on construction. It applies the server address meta-data, makes sure a
 * DefaultComponentsFactory is used, creates the controller and the local push store, links both to
 * the push manager, then starts the app-key check in the background. State queries read the
 * controller's SdkState flags. Push settings write into the shared PushManager or schedule local
 * pushes by broadcast or alarm. User, profile and subscription calls run on the controller's
 * single thread through execute, so they queue behind dispatched commands and reach the server
 * only while the SDK is enabled.
 */
package io.selvedex.sdk.facade;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.igaworks.v2.core.SelveDexRm;
import com.igaworks.v2.core.push.notification.AbxPushReceiver;
import com.igaworks.v2.core.result.GetSubscriptionStatusResult;
import com.igaworks.v2.core.result.SetCiProfileResult;
import com.igaworks.v2.core.result.SetSubscriptionStatusResult;

import io.selvedex.sdk.controller.SdkController;
import io.selvedex.sdk.core.ComponentsFactory;
import io.selvedex.sdk.core.DefaultComponentsFactory;
import io.selvedex.sdk.domain.model.SubscriptionStatus;
import io.selvedex.sdk.domain.model.SubscriptionStatusRequest;
import io.selvedex.sdk.model.EventModel;
import io.selvedex.sdk.network.ApiUrls;
import io.selvedex.sdk.property.UserPropertyCommands;
import io.selvedex.sdk.push.LocalPushRepository;
import io.selvedex.sdk.push.PushManager;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.type.CommandType;
import io.selvedex.sdk.ui.push.models.PushMessage;
import io.selvedex.sdk.utils.ContextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;

/**
 * What SelveDexRm calls: builds the components and the controller, points the server address at
 * the app's meta-data SelveDexRmServerUrl, starts the app-key check, and serves the push, profile
 * and subscription calls.
 */
public class AbxFacade {
    public static final String SERVER_URL_META_DATA = "SelveDexRmServerUrl";
    /**
     * Replaced by the application context on each onResume.
     */
    public Context context;
    public SdkController controller;
    public ComponentsFactory componentsFactory;
    /**
     * Records each scheduled local push's event id and fire time.
     */
    public LocalPushRepository pushDataStore;

    public AbxFacade(Context context, String apiKey, String secretKey, ComponentsFactory componentsFactory, boolean enableAdIdTracking) {
        this.context = context;
        String serverUrl = ContextUtils.getValue(context, SERVER_URL_META_DATA);
        // Runs before the controller is created and started; without the meta-data the ApiUrls
        // base is left as is.
        if (serverUrl != null) ApiUrls.setBase(serverUrl);
        // Any other factory, including null, is replaced by a new default one, because the
        // controller and the push wiring need its concrete fields; the cast below then cannot
        // fail.
        this.componentsFactory = componentsFactory instanceof DefaultComponentsFactory ? componentsFactory : new DefaultComponentsFactory();
        DefaultComponentsFactory components = (DefaultComponentsFactory) this.componentsFactory;
        controller = new SdkController(context, apiKey, secretKey, components);
        pushDataStore = new LocalPushRepository(context);
        // Wired before start, so the components are complete when the background check begins.
        components.pushManager.controller = controller;
        components.pushManager.localPushRepository = pushDataStore;
        // Returns at once; the key check and the install report run on the controller thread.
        controller.start();
    }

    public DataRegistry getDataRegistry() {
        return controller.dataRegistry;
    }

    /** True once the server refused the app key, or after a stop. */
    public boolean isDisabled() {
        return controller.sdkState().isStarted.get() && !controller.sdkState().isEnabled.get();
    }

    /**
     * True until the first app-key answer, or its failure, has been processed.
     */
    public boolean isControllerNotStarted() {
        return !controller.sdkState().isStarted.get();
    }

    public int getAttributeConfig() {
        return 100;
    }

    public boolean getOsPushEnable() {
        // Reads the system notification setting on every call, apart from the SDK's own
        // pushEnabled switch.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public boolean getPushEnable() {
        // The SDK's own push switch, kept in the shared PushManager and separate from the OS
        // setting.
        return pushManager().pushEnabled;
    }

    public void setPushEnable(boolean enable) {
        pushManager().pushEnabled = enable;
    }

    private PushManager pushManager() {
        return ((DefaultComponentsFactory) componentsFactory).pushManager;
    }

    public void setPushIconStyle(String smallIconName, String largeIconName, SelveDexRm.PushColor color) {
        // Picked by the PushColor constant's ordinal, so the i-th constant gets the i-th color;
        // this order has to follow the enum's, and only six constants have a color.
        int[] colors = {Color.WHITE, Color.BLACK, Color.BLUE, Color.YELLOW, Color.RED, Color.GREEN};
        pushManager().setPushIconStyle(smallIconName, largeIconName, colors[color.ordinal()]);
    }

    public void setNotificationOption(int appIconId, int largeIconId) {
        // Stores the resource ids as given, with no check.
        pushManager().smallIconId = appIconId;
        pushManager().largeIconId = largeIconId;
    }

    public void setBigTextClientPushEvent(Context context, SelveDexRm.BigTextPushProperties properties, boolean alwaysIsShown) {
        // Passes the style name and the extras key under which the properties travel to the
        // receiver.
        schedule(context, properties, "BIG_TEXT_STYLE", "bigPushProperties", properties.toJSONObject(), alwaysIsShown);
    }

    public void setBigPictureClientPushEvent(Context context, SelveDexRm.BigPicturePushProperties properties, boolean alwaysIsShown) {
        // Same path as the big-text push, with the picture style and its own extras key.
        schedule(context, properties, "BIG_PICTURE_STYLE", "bigPictureProperties", properties.toJSONObject(), alwaysIsShown);
    }

    /** A local push is a broadcast to AbxPushReceiver, now or after properties' seconds by the alarm manager. */
    private void schedule(Context context, PushMessage properties, String style, String key, JSONObject json, boolean alwaysIsShown) {
        Bundle extras = new Bundle();
        extras.putString("style", style);
        extras.putString(key, json.toString());
        extras.putBoolean("alwaysIsShown", alwaysIsShown);
        // Example: 30 seconds gives now plus 30000 ms; zero or negative seconds send the broadcast
        // right away below.
        long time = System.currentTimeMillis() + properties.getSecond() * 1000L;
        // Recorded before sending, so the store also lists immediate pushes, with a time at or
        // before now.
        pushDataStore.add(properties.getEventId(), time);
        if (properties.getSecond() <= 0) {
            // Addressed to AbxPushReceiver's class, so only that receiver gets the broadcast.
            context.sendBroadcast(new Intent(LocalPushRepository.CLIENT_PUSH_RECEIVE)
                    .setClass(context, AbxPushReceiver.class).putExtras(extras));
        } else {
            // RTC_WAKEUP fires at wall-clock time and can wake the device; the extras ride in the
            // intent that alarmIntent builds for the event id.
            context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, time,
                    LocalPushRepository.alarmIntent(context, properties.getEventId(), new Intent().putExtras(extras)));
        }
    }

    public void setRegistrationId(String token) {
        // Queued like any event, so it is dropped while disabled or not tracking and sent with the
        // next upload.
        controller.logEvent(new EventModel("abx", "set_push_token", Collections.singletonMap("abx:push_token", token), 0L, 0L));
    }

    /** A push of this SDK goes to AbxPushReceiver as the FCM broadcast would. */
    public void onMessageReceived(Context context, RemoteMessage remoteMessage) {
        Bundle extras = new Bundle();
        // Only the message's data payload is copied into the extras.
        for (java.util.Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        // Uses the FCM receive action and targets AbxPushReceiver explicitly.
        context.sendBroadcast(new Intent("com.google.android.fcm.intent.RECEIVE")
                .setClass(context, AbxPushReceiver.class).putExtras(extras));
    }

    public void onResume(Activity activity) {
        context = activity.getApplicationContext();
        // getAndSet logs start_session only on a background-to-foreground change; a second resume
        // without a pause logs nothing.
        if (!controller.sdkState().appState.isForeground.getAndSet(true)) {
            controller.logEvent(new EventModel("abx", "start_session", null, 0L, 0L));
        }
    }

    public void onPause(Activity activity) {
        // Only a foreground-to-background change logs end_session; when isForeground is already
        // false, nothing is logged.
        if (controller.sdkState().appState.isForeground.getAndSet(false)) {
            controller.logEvent(new EventModel("abx", "end_session", null, 0L, 0L));
        }
    }

    public void setCiProfile(String key, String value, SelveDexRm.SetCiProfileCallback callback) {
        // Runs on the controller thread; the callback, which may be null, gets a null reply when
        // the SDK is disabled or the post fails.
        controller.execute(() -> {
            // The key and value become one more field of the body through body's pairs.
            JSONObject reply = controller.post(ApiUrls.USER_URL, controller.body("action", "ci_profile", key, value));
            if (callback != null) callback.onCallback(new SetCiProfileResult(reply));
        });
    }

    public void saveCiProperties(JSONObject properties) {
        // The reply is ignored, so the caller never learns whether the save succeeded.
        controller.execute(() -> controller.post(ApiUrls.USER_URL, controller.body("action", "ci_properties", "properties", properties)));
    }

    public void setSubscriptionStatus(SubscriptionStatus status, SelveDexRm.SetSubscriptionStatusCallback callback) {
        // The callback is called without a null check and gets a null reply on any failure.
        controller.execute(() -> {
            JSONObject reply = null;
            try {
                SubscriptionStatusRequest request = new SubscriptionStatusRequest(status, controller.dataRegistry);
                reply = controller.post(request.getUrlString(), request.getJson());
            } catch (JSONException ignored) {
                // reply stays null: the callback hears of the failure
            }
            callback.onCallback(new SetSubscriptionStatusResult(reply));
        });
    }

    public void getSubscriptionStatus(SelveDexRm.GetSubscriptionStatusCallback callback) {
        // Posts the base body to the /get path; the callback gets a null reply when disabled or
        // failed.
        controller.execute(() -> callback.onCallback(new GetSubscriptionStatusResult(
                controller.post(ApiUrls.SUBSCRIPTION_STATUS_URL + "/get", controller.body()))));
    }

    /** One set command per property, a remove command for a JSON null. */
    public Object convertUserProperties(JSONObject properties) {
        UserPropertyCommands commands = new UserPropertyCommands();
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt returns the JSONObject.NULL singleton for an explicit JSON null, so the identity
            // test turns it into REMOVE. Example: {"age":3,"nick":null} gives SET age with 3 and
            // REMOVE nick with NULL as value.
            Object value = properties.opt(key);
            commands.commands.add(new UserPropertyCommands.UserPropertyCommand(key, value,
                    value == JSONObject.NULL ? CommandType.REMOVE : CommandType.SET));
        }
        // Typed Object, but always a UserPropertyCommands, the type that the controller's codes 4
        // and 5 cast args[0] to.
        return commands;
    }
}
