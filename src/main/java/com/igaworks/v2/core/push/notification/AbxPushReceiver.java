/*
 * Handles FCM and C2DM receive broadcasts and the SDK's own push broadcasts. onReceive checks the
 * intent, its action, its extras and PushManager activation, then maps the action to push type 1–4
 * and checks the required extras with isPushDataAvailable. CommandType.fromPushType then splits
 * the flow. Cases 0 and 2 form the display path: duplicates are dropped through isPushAvailable2,
 * the intent goes to a PushMessageTask on the shared controller's dispatcher, and remote gf
 * payloads are also posted for tracking. Cases 1 and 3 form the click path, which calls the
 * listeners stored on the PushManager singleton and records an open_push event.
 */
package com.igaworks.v2.core.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igaworks.v2.core.SelveDexRm;
import com.igaworks.v2.core.result.OnLocalPushClickResult;
import com.igaworks.v2.core.result.OnRemotePushClickResult;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.controller.PushMessageTask;
import io.selvedex.sdk.controller.SdkController;
import io.selvedex.sdk.model.EventModel;
import io.selvedex.sdk.json.JsonUtils;
import io.selvedex.sdk.push.PushManager;
import io.selvedex.sdk.state.SdkState;
import io.selvedex.sdk.type.CommandType;
import io.selvedex.sdk.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AbxPushReceiver is a receiver that shows push messages, makes push open event and call push message click callback to clients <br>
 *
 * @see SelveDexRm.AbxRemotePushModel
 */
public class AbxPushReceiver extends BroadcastReceiver {
    /**
     * check if the push manager reports the notification id of a gf push
     * @param pushType PushType of message
     * @param dataBundle Intent of push message
     * @return true if the push manager reports the notification id
     */
    public static boolean isPushAvailable2(int pushType, Bundle dataBundle) {

        // Only remote pushes (type 3) carry a gf payload with a notification id; every other type
        // reports false here, so it is never treated as a duplicate.
        if(pushType != 3) {
            return false;
        }

        String pushData = dataBundle.getString("abx:gf:fcm");
        JSONObject jsonPushData = new JSONObject();

        try {
            // A payload that is not valid JSON returns false, which lets the message through to
            // display.
            jsonPushData = new JSONObject(pushData);
        } catch (JSONException je) {
            AbxLog.w("isPushAvailable() parse error: " + je.toString(), true);
            return false;
        }

        // Without a notification id there is nothing to compare, so the message is not considered
        // already present.
        if(!JsonUtils.hasValue("notification_id", jsonPushData)) {
            AbxLog.w("there is no PUSH_REMOTE_KEY_NOTIFICATION_ID key", true);
            return false;
        }

        int notificationId = 0;
        try {
            // org.json coerces numeric strings, so "12" yields 12, while a non-numeric value such
            // as "abc" throws and returns false.
            notificationId = jsonPushData.getInt("notification_id");
        } catch (JSONException je) {
            AbxLog.w("isPushAvailable() parse error: " + je.toString(), true);
            return false;
        }

        // True means PushManager already holds this id, and onReceive then drops the message
        // instead of showing it again.
        return PushManager.getInstance().containsNotificationId(notificationId);
    }

    /**
     * check if bundle data contains particular keys depends on push message type </br>
     * - Client push : style </br>
     * - For the BIG_TEXT_STYLE style :bigPushProperties  </br>
     * - For the BIG_PICTURE_STYLE style :bigPictureProperties </br>
     * - For remote_gf :dfn-uninstall-tracking, abx:gf:fcm </br>
     * @param pushType PushType
     * @param dataBundle Intent of push message
     * @return if yes true, else false
     */
    public static boolean isPushDataAvailable(int pushType, Bundle dataBundle) {
        // Only client (1) and remote (3) pushes are checked; the click types 2 and 4 fall through
        // to true.
        switch (pushType) {
            case 1:
                // Every client push needs a non-empty style; styles other than the two big ones
                // need nothing else.
                String pushStyle = dataBundle.getString("style");

                if(CommonUtils.isNullOrEmpty(pushStyle)) return false;

                // For example, style "BIG_TEXT_STYLE" with an empty bigPushProperties returns
                // false, and so does "BIG_PICTURE_STYLE" without bigPictureProperties.
                if("BIG_TEXT_STYLE".equals(pushStyle)) {
                    if (CommonUtils.isNullOrEmpty(dataBundle.getString("bigPushProperties")))
                        return false;
                } else if("BIG_PICTURE_STYLE".equals(pushStyle)) {
                    if (CommonUtils.isNullOrEmpty(dataBundle.getString("bigPictureProperties")))
                        return false;
                }

                break;
            case 3:
                // A non-empty uninstall-tracking field rejects the message before the gf payload
                // is checked.
                if(!CommonUtils.isNullOrEmpty(dataBundle.getString("dfn-uninstall-tracking"))) {
                    AbxLog.w("push message : dfn-uninstall-tracking", false);
                    return false;
                }

                String gfPush = dataBundle.getString("abx:gf:fcm");

                if(CommonUtils.isNullOrEmpty(gfPush)) return false;
                break;
        }
        return true;
    }

    /**
     * Receive push messages and push click events
     * @param context Context
     * @param intent Intent
     *
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Each early guard logs and returns, so nothing is handled without an intent, an action
        // and non-empty extras.
        if(intent == null) {
            AbxLog.w("intent is null", false);
            return;
        }

        if(CommonUtils.isNullOrEmpty(intent.getAction())) {
            AbxLog.w("intent action is empty", false);
            return;
        }

        /**
         * get extras
         */
        Bundle dataBundle = intent.getExtras();

        if(CommonUtils.isNullOrEmpty(dataBundle)) {
            AbxLog.w("extras is empty", false);
            return;
        }

        /**
         * check activate state
         */
        AbxLog.d("AbxPushReceiver onReceive() " + intent.toString(), false);

        // Inactive PushManager ignores every type, clicks included.
        if (!PushManager.getInstance().isActivated()) {
            return;
        }

        /**
         * check action
         * push types: 1 client push, 2 local push click, 3 remote push, 4 remote push click, 5 not available
         */
        int pushType;
        String action = intent.getAction();

        // Both FCM and C2DM receive actions map to type 3; any other action becomes 5 and is
        // dropped below.
        if (action.equals("com.igaworks.v2.core.pushServiceImplement.LOCAL_PUSH_OPEN_CLICKED")) {
            pushType = 2;
        } else if (action.equals("com.igaworks.v2.core.pushServiceImplement.REMOTE_PUSH_OPEN_CLICKED")) {
            pushType = 4;
        } else if (action.equals("com.igaworks.v2.core.pushServiceImplement.CLIENT_PUSH_RECEIVE")) {
            pushType = 1;
        } else if (action.equals("com.google.android.c2dm.intent.RECEIVE") ||
            action.equals("com.google.android.fcm.intent.RECEIVE")) {
            pushType = 3;
        } else {
            pushType = 5;
        }

        // Type 5 stops here; the rest must pass isPushDataAvailable before any display or click
        // handling.
        if(pushType == 5) {
            AbxLog.w("Doesn't match in AbxPushReceiver's actions", false);
            return;
        }

        /**
         * check push data
         */
        if(!isPushDataAvailable(pushType, dataBundle)) {
            AbxLog.w("push data is not available", false);
            return;
        }

        /**
         *  Check push type : received push  or  clicked push
         */
        switch (CommandType.fromPushType(pushType)) {
            // fromPushType puts types into display cases (0, 2) or click cases (1, 3); any other
            // result returns without action.
            case 0:
            case 2:
                // Defaults to shown; it can become false only while the app is in the foreground.
                boolean alwaysIsShown = true;

                // The controller's state is cast to SdkState to read the foreground flag.
                if(((SdkState) PushManager.getInstance().controller.state).appState.isForeground.get()) {
                    switch (pushType) {
                        case 1:
                            // A client push carries its own flag; when it is absent, the message
                            // is shown.
                            alwaysIsShown = dataBundle.getBoolean("alwaysIsShown", true);
                            break;
                        case 3:
                            String gfPush = dataBundle.getString("abx:gf:fcm");
                            try {
                                JSONObject jsonObject = new JSONObject(gfPush);
                                // Only a real Boolean gen_while_run is applied; a string such as
                                // "false" leaves the default true. A payload that fails to parse
                                // hides the message.
                                if(jsonObject.has("gen_while_run")
                                        && JsonUtils.hasValue("gen_while_run", jsonObject)
                                        && jsonObject.get("gen_while_run") instanceof Boolean) {
                                    alwaysIsShown = jsonObject.getBoolean("gen_while_run");
                                }
                            } catch (Exception e) {
                                AbxLog.w(e, true);
                                alwaysIsShown = false;
                            }
                            break;
                    }
                }

                if(!alwaysIsShown) {
                    AbxLog.w("push can't show when foreground state because alwaysIsShown value is false", false);
                    return;
                }

                // A message whose notification id is already known is dropped.
                if(isPushAvailable2(pushType, dataBundle)) {
                    return;
                }

                /**
                 * Start Callback push-msg
                  */
                SdkController controller = PushManager.getInstance().controller;
                // The context is stored on the shared controller; the click path below reads this
                // same field.
                controller.context = context;
                // Display work is handed off as a PushMessageTask posted with code 20 on the
                // controller's dispatcher.
                controller.dispatcher.post(20, new PushMessageTask(controller, context, intent));

                // gf tracking
                if(pushType == 3) {
                    // isPushDataAvailable already required this payload to be non-empty for type
                    // 3, so it is normally posted with code 24.
                    String tracking = dataBundle.getString("abx:gf:fcm");

                    if(CommonUtils.isNullOrEmpty(tracking)) {
                        AbxLog.w("abx:gf:fcm data is empty", false);
                    } else {
                        PushManager.getInstance().controller.dispatcher.post(24, tracking);
                    }
                }

                // The display path ends here; only the click cases continue below.
                return;
            case 1:
            case 3:
                break;
            default:
                return;
        }

        // The click path uses the context previously stored on the controller rather than the one
        // passed to this call.
        Context controllerContext = PushManager.getInstance().controller.context;
        Bundle extras = intent.getExtras();
        // The action is compared again to choose between remote and local clicks.
        if (intent.getAction().equals("com.igaworks.v2.core.pushServiceImplement.REMOTE_PUSH_OPEN_CLICKED")) {
            /**
             * Start Open-push tracking
             */
            AbxLog.d("Start open-push tracking", true);
            SelveDexRm.AbxRemotePushModel model = new SelveDexRm.AbxRemotePushModel(controllerContext, extras);
            // Holds only the non-empty deeplink fields, so it can be "{}" when the model has
            // neither.
            JSONObject deeplinkData = new JSONObject();
            try {
                if(!CommonUtils.isNullOrEmpty(model.deeplinkUrl)) {
                    deeplinkData.put("deep_link_url", model.deeplinkUrl);
                }
                if(!CommonUtils.isNullOrEmpty(model.deeplinkJson)) {
                    deeplinkData.put("deep_link_json", model.deeplinkJson);
                }
            } catch (JSONException e) {
                AbxLog.w("parsing error", false);
            }
            // Without open-push parameters, neither listener is called and no event is recorded.
            if(!model.isOpenPushEventParamAvailable()) {
                AbxLog.w("Selvedex push tracking parameters don't exist!", false);
            } else {
                PushManager manager = PushManager.getInstance();
                String deeplinkString = deeplinkData.toString();
                PushManager.RemotePushMessageListener remoteListener = manager.remotePushMessageListener;
                if(remoteListener == null) {
                    AbxLog.w("RemotePushMessageListener is null", false);
                } else {
                    // The listener receives the deeplink JSON as a string, not as an object.
                    remoteListener.onTouchRemotePush(deeplinkString);
                }
                PushManager clickManager = PushManager.getInstance();
                if(CommonUtils.isNull(clickManager.onRemotePushClickListener)) {
                    AbxLog.w("onRemotePushClickListener is null", false);
                } else {
                    clickManager.onRemotePushClickListener.onClick(new OnRemotePushClickResult(controllerContext, model));
                }
                PushManager eventManager = PushManager.getInstance();
                JSONObject eventParams = model.toOpenPushEventParamJson();
                SdkController controller = eventManager.controller;
                // The open_push event is queued only while tracking is enabled. Its parameters
                // pass through the PREFIX type conversion and are then turned into a map.
                if(((SdkState) controller.state).appState.isTrackingEnabled.get()) {
                    EventModel event = new EventModel("abx", "open_push",
                            CommonUtils.getMapFromJSONObject(CommonUtils.parseValueWithDataType(eventParams,
                            CommonUtils.FixType.PREFIX)), 0L, 0L);
                    controller.dispatcher.addEvent(event);
                }
            }
        } else if (intent.getAction().equals("com.igaworks.v2.core.pushServiceImplement.LOCAL_PUSH_OPEN_CLICKED")) {
            // bigPushProperties is checked first, so when both keys are present,
            // bigPictureProperties is ignored.
            String bigPushProperties = extras.getString("bigPushProperties");
            String defaultDeeplink = "";
            if(bigPushProperties != null) {
                String properties = extras.getString("bigPushProperties");
                PushManager.LocalPushMessageListener localListener = PushManager.getInstance().localPushMessageListener;
                if(localListener == null) {
                    AbxLog.w("LocalPushMessageListener is null", false);
                } else {
                    localListener.onTouchLocalPush(properties);
                }
                // A failed parse leaves this empty object, so optString yields "" and the deeplink
                // falls back to the empty default.
                JSONObject jsonProperties = new JSONObject();
                try {
                    jsonProperties = new JSONObject(properties);
                } catch (JSONException e) {
                    AbxLog.w(e, true);
                }
                PushManager manager = PushManager.getInstance();
                if(CommonUtils.isNull(manager.onLocalPushClickListener)) {
                    AbxLog.w("onLocalPushClickListener is null", false);
                } else {
                    String deepLinkUri = jsonProperties.optString("deepLinkUri");
                    String deeplink = !CommonUtils.isNullOrEmpty(deepLinkUri) ? deepLinkUri : defaultDeeplink;
                    manager.onLocalPushClickListener.onClick(new OnLocalPushClickResult(controllerContext, deeplink));
                }
            } else if(extras.getString("bigPictureProperties") != null) {
                // Handled the same way as the big text branch, using bigPictureProperties.
                String properties = extras.getString("bigPictureProperties");
                PushManager.LocalPushMessageListener localListener = PushManager.getInstance().localPushMessageListener;
                if(localListener == null) {
                    AbxLog.w("LocalPushMessageListener is null", false);
                } else {
                    localListener.onTouchLocalPush(properties);
                }
                // The empty fallback object again makes the deeplink "" when the properties fail
                // to parse.
                JSONObject jsonProperties = new JSONObject();
                try {
                    jsonProperties = new JSONObject(properties);
                } catch (JSONException e) {
                    AbxLog.w(e, true);
                }
                PushManager manager = PushManager.getInstance();
                if(CommonUtils.isNull(manager.onLocalPushClickListener)) {
                    AbxLog.w("onLocalPushClickListener is null", false);
                } else {
                    String deepLinkUri = jsonProperties.optString("deepLinkUri");
                    String deeplink = !CommonUtils.isNullOrEmpty(deepLinkUri) ? deepLinkUri : defaultDeeplink;
                    manager.onLocalPushClickListener.onClick(new OnLocalPushClickResult(controllerContext, deeplink));
                }
            } else {
                // A local click without either property key reaches no listener.
                AbxLog.d("ERROR :: can't call back local push msg ", true);
            }
        } else {
            // Any other click action is only logged.
            AbxLog.d("Doesn't match with selvedex push open action", true);
        }
    }
}
