/*
 * Static facade over one shared AbxFacade. It records user state, sends events and push data, and
 * forwards deep links, in-app messages and local notifications. `init` builds the facade and
 * attaches one observer to each library observable; those observers pass callbacks to listener
 * fields the app sets through static setters. Most public methods first check
 * `isSelvedexDisabled`, then either dispatch a numbered command to the facade's controller or log
 * an `EventModel`, and they log and swallow any exception. The nested model classes build the JSON
 * attribute payloads that those events and commands carry. Because the facade is null until `init`
 * runs, calls made earlier fail inside their try blocks and are only logged.
 */
package com.igaworks.v2.core;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.igaworks.v2.core.application.AbxActivityLifecycleCallbacks;
import com.igaworks.v2.core.result.GetAttributionDataResult;
import com.igaworks.v2.core.result.GetSubscriptionStatusResult;
import com.igaworks.v2.core.result.OnDeeplinkResult;
import com.igaworks.v2.core.result.OnDeferredDeeplinkResult;
import com.igaworks.v2.core.result.OnLocalPushClickResult;
import com.igaworks.v2.core.result.OnRemotePushClickResult;
import com.igaworks.v2.core.result.SetCiProfileResult;
import com.igaworks.v2.core.result.SetSubscriptionStatusResult;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.component.IObserver;
import io.selvedex.sdk.component.IPairObserver;
import io.selvedex.sdk.core.ComponentsFactory;
import io.selvedex.sdk.core.DeeplinkObservable;
import io.selvedex.sdk.core.DefaultComponentsFactory;
import io.selvedex.sdk.core.DeferredDeeplinkObservable;
import io.selvedex.sdk.core.EventUploadScheduler;
import io.selvedex.sdk.core.InAppMessageClickObservable;
import io.selvedex.sdk.core.InAppMessageFetchObservable;
import io.selvedex.sdk.core.OsPushEnableObservable;
import io.selvedex.sdk.debug.SdkStatePrinter;
import io.selvedex.sdk.domain.function.Completion;
import io.selvedex.sdk.domain.model.ActionHistory;
import io.selvedex.sdk.domain.model.ActionHistoryError;
import io.selvedex.sdk.domain.model.ActionHistoryIdType;
import io.selvedex.sdk.domain.model.DfnInAppMessage;
import io.selvedex.sdk.domain.model.Empty;
import io.selvedex.sdk.domain.model.EventData;
import io.selvedex.sdk.domain.model.Response;
import io.selvedex.sdk.domain.model.Result;
import io.selvedex.sdk.domain.model.SelfServeInAppMessage;
import io.selvedex.sdk.domain.model.SubscriptionStatus;
import io.selvedex.sdk.facade.AbxFacade;
import io.selvedex.sdk.inappmessage.display.InAppMessageDisplayManager;
import io.selvedex.sdk.model.DeferredDeeplinkModel;
import io.selvedex.sdk.model.EventModel;
import io.selvedex.sdk.notification.LocalPushCanceller;
import io.selvedex.sdk.notification.NotificationChannelCreator;
import io.selvedex.sdk.push.LocalPushRepository;
import io.selvedex.sdk.push.PushManager;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.registry.LifecycleRegistry;
import io.selvedex.sdk.remotepush.RemotePushModel;
import io.selvedex.sdk.storage.DataKey;
import io.selvedex.sdk.storage.DataUnit;
import io.selvedex.sdk.ui.push.models.BigTextMessage;
import io.selvedex.sdk.ui.push.models.PictureMessage;
import io.selvedex.sdk.ui.push.models.PushMessage;
import io.selvedex.sdk.ui.push.models.PushEvent;
import io.selvedex.sdk.utils.AttributeUtils;
import io.selvedex.sdk.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the private constructor blocks instances, so the facade, flags and
 * listeners here are shared by the whole process.
 */
public class SelveDexRm {

    /**
     * The first `init` call that gets past the early return sets this to true, before the facade
     * is built. No method in this class sets it back to false, so later `init` calls only refresh
     * the context.
     */
    public static Boolean isInitialized = false;
    /**
     * Only `init` reads this, when it hands it to the AbxFacade constructor. It must be assigned
     * before `init` to have any effect.
     */
    static ComponentsFactory customComponentFactory = null; // custom components factory

    // NOTE: Listeners
    private static EventListener eventListener;
    /**
     * Legacy deep link callback. DeeplinkObserver passes it a decoded URI string, while
     * `onDeeplinkListener` receives a result object built with the facade context.
     */
    private static DeeplinkListener deeplinkListener;
    /**
     * Legacy deferred deep link callback. It receives only the deep link string; the extra data
     * goes only to `onDeferredDeeplinkListener`.
     */
    private static DeferredDeeplinkListener deferredDeeplinkListener;
    private static onDeeplinkListener onDeeplinkListener;
    private static onDeferredDeeplinkListener onDeferredDeeplinkListener;
    /**
     * InAppMessageFetchObserver hands every fetch result pushed through
     * InAppMessageFetchObservable to this listener. When it is null, the observer only logs a
     * warning.
     */
    private static DfnInAppMessageAutoFetchListener dfnInAppMessageAutoFetchListener;
    private static InAppMessageClickListener inAppMessageClickListener;
    /**
     * LogObserver reads this on every log line, not once, so a new `setLogListener` call takes
     * effect at once.
     */
    private static LogListener logListener;

    // NOTE: Feature flags
    static boolean qaLogEnable = false;
    /**
     * Read when `init` builds the facade and when `restartSDK` dispatches its command. Set it
     * before `init` for the first session to use it.
     */
    static boolean enableAdIdTracking = true;

    /**
     * The single facade is null until `init` builds it. Most public methods dereference it inside
     * a try block, so a call made before `init` throws a NullPointerException that the catch only
     * logs.
     */
    static AbxFacade abxFacade = null;

    private SelveDexRm() {
    }

    /**
     * Gender codes that `setGender` stores as user attributes: 2 for male, 1 for female and 0 for
     * unknown.
     */
    public enum AbxGender {
        MALE(2),
        FEMALE(1),
        UNKNOWN(0);

        private final int value;

        private AbxGender(int value) {
            this.value = value;
        }

        /**
         * Reverse lookup from a stored code. Any code other than 1 or 2, including negative ones,
         * maps to UNKNOWN; for example, 7 gives UNKNOWN.
         */
        public static AbxGender getValueByCode(int code) {
            switch (code) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return FEMALE;
                case 2:
                    return MALE;
                default:
                    return UNKNOWN;

            }
        }

        public int getIntValue() {
            return value;
        }
    }

    /**
     * Upload thresholds offered to `setEventUploadCountInterval`, holding 10, 30 and 60. That
     * method only ever stores one of these three numbers.
     */
    public enum SelveDexEventUploadCountInterval {
        MIN(10),
        NORMAL(30),
        MAX(60);

        private final int value;

        private SelveDexEventUploadCountInterval(int value) {
            this.value = value;
        }

        /**
         * A code that is none of 10, 30 or 60 falls back to NORMAL; for example, 45 gives NORMAL.
         */
        public static SelveDexEventUploadCountInterval getValueByInt(int code) {
            switch (code) {
                case 10:
                    return MIN;
                case 30:
                    return NORMAL;
                case 60:
                    return MAX;
                default:
                    return NORMAL;

            }
        }

        public int getIntValue() {
            return value;
        }
    }

    /**
     * Timer settings for `setEventUploadTimeInterval`, holding 30000, 60000 and 120000. The number
     * held is what gets written to the scheduler.
     */
    public enum SelveDexEventUploadTimeInterval {
        MIN(30000),
        NORMAL(60000),
        MAX(120000);

        private final int value;

        private SelveDexEventUploadTimeInterval(int value) {
            this.value = value;
        }

        /**
         * This lookup takes the codes 30, 60 and 120, not the held values. `getValueByInt(60)`
         * gives NORMAL, and `getValueByInt(60000)` falls to the default, which is also NORMAL.
         */
        public static SelveDexEventUploadTimeInterval getValueByInt(int code) {
            switch (code) {
                case 30:
                    return MIN;
                case 60:
                    return NORMAL;
                case 120:
                    return MAX;
                default:
                    return NORMAL;
            }
        }

        public int getIntValue() {
            return value;
        }
    }

    /**
     * The listener is stored first, then the log observer is set to null and replaced by a fresh
     * LogObserver. If a null listener is passed, the observer stays registered and each log line
     * produces a logcat warning instead.
     */
    public static void setLogListener(LogListener logListener) {
        try {
            SelveDexRm.logListener = logListener;
            AbxLog.setLogObserver(null);
            AbxLog.setLogObserver(new LogObserver());
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    public interface LogListener {
        void onPrintLog(int level, String log);
    }

    /**
     * Bridges library log output to the app's LogListener. It forwards the level and text
     * unchanged.
     */
    public static class LogObserver implements IPairObserver<Integer, String> {

        @Override
        public void update(Integer level, String log) {
            // With no listener set, each forwarded line becomes a logcat warning, so logs are not
            // silently lost.
            if (logListener == null) {
                Log.w("abxrm", "LogListener is null!");
                return;
            }
            logListener.onPrintLog(level, log);
        }
    }

    /**
     * Chainable builder for user attributes. `setAttrs` filters and renames keys into
     * `propertiesJson`, and `saveUserProperties` sends that object to the controller.
     */
    public static class UserProperties {
        /**
         * Public and mutable, so entries put here directly skip every key check in
         * `addToUserProperties`.
         */
        public JSONObject propertiesJson;

        public UserProperties() {
            propertiesJson = new JSONObject();
        }

        //check property blank, 새로운 값 생성하여 JSONObject 에 put
        private void addToUserProperties(String property, Object value) {
            // Entries are dropped while the SDK is disabled. Before `init`, `isSelvedexDisabled`
            // returns false, so keys are still collected.
            if (SelveDexRm.isSelvedexDisabled()) {
                return;
            }
            if (CommonUtils.isNullOrEmpty(property)) {
                AbxLog.w("Ignore addToUserProperties function :: property is null or empty string", true);
                return;
            }

            if (value == null) {
                AbxLog.w(String.format(
                        "Ignore addToUserProperties function :: null value for property %s", property)
                        , true);
                return;
            }

            try {
                // The key is normalized first, and the length limit and validity check apply to
                // the converted key, not the raw input.
                String propertyKey = AttributeUtils.convertKey(property);
                // An empty converted key, or one of 51 or more characters, is dropped without any
                // log, unlike the null checks above.
                if (CommonUtils.isNullOrEmpty(propertyKey) || propertyKey.length() > 50) {
                    return;
                }

                if (AttributeUtils.isValidKey(propertyKey)) {
                    // When the converted key is `user_id`, `age` or `gender`, it is stored as
                    // `c:user_id`, `c:age` or `c:gender`, so these names never reach the payload
                    // bare.
                    if (propertyKey.equals("user_id")) {
                        propertyKey = "c:" + propertyKey;
                    }
                    if (propertyKey.equals("age")) {
                        propertyKey = "c:" + propertyKey;
                    }
                    if (propertyKey.equals("gender")) {
                        propertyKey = "c:" + propertyKey;
                    }

                    // Putting the same key twice keeps only the later value, because
                    // JSONObject.put replaces an existing mapping.
                    this.propertiesJson.put(propertyKey, value);
                }
            } catch (JSONException e) {
                AbxLog.e(e, true);
            }
        }


        /**
         * Returns this for chaining. A rejected key or null value leaves the object unchanged and
         * gives no error to the caller.
         */
        public UserProperties setAttrs(String property, Object value) {
            addToUserProperties(property, value);
            return this;
        }
    }

    /**
     * - Push configuration
     */
    public enum PushColor {
        /**
         * Color choices taken by the `setPushIconStyle` overload that forwards to the facade. The
         * int overload takes a raw color value instead.
         */
        WHITE,
        BLACK,
        BLUE,
        YELLOW,
        RED,
        GREEN
    }

    /**
     * Takes effect only when a later `init` builds the facade or when `restartSDK` is called,
     * because those are the only places that read the flag.
     */
    public static void setEnableAdIdTracking(boolean enableAdIdTracking) {
        SelveDexRm.enableAdIdTracking = enableAdIdTracking;
    }

    /**
     * Preferred entry point. Passing the Application lets `init` register activity lifecycle
     * callbacks, and the facade gets the application context.
     */
    public static void init(Application application, String apiKey, String secretKey) {
        init(application, application.getApplicationContext(), apiKey, secretKey);
    }

    @Deprecated
    public static void init(Context activity, String apiKey, String secretKey) {
        init(null, activity, apiKey, secretKey);
    }

    private static void init(Application application,
                             Context context,
                             String apiKey,
                             String secretKey) {
        try {
            // Runs on every call, including repeated calls that return early below.
            AbxLog.checkDebugAppInstalled(context);

            // The context is updated before the initialized check, so a second `init` still
            // replaces the stored context while skipping re-creation.
            if (CommonUtils.notNull(abxFacade)) {
                // NOTE: 마지막 사용된 context 항상 초기화
                abxFacade.context = context;
            }

            // Only the first pass builds the facade and observers; each later call ends here after
            // refreshing the context.
            if (isInitialized) {
                Log.d("abxrm", "SelveDexRm is already initialized");
                return;
            }

            if (CommonUtils.notNull(application)) {
                application.registerActivityLifecycleCallbacks(new AbxActivityLifecycleCallbacks());
            }

            // Set before the facade constructor runs. If that constructor throws, the catch logs
            // it, `abxFacade` stays null, and every later `init` returns at the check above.
            isInitialized = true;

            // NOTE: 초기화
            abxFacade = new AbxFacade(context, apiKey, secretKey, customComponentFactory, enableAdIdTracking);

            // Each observable singleton is cleared and then given one new observer, so each event
            // is delivered once to this class's handlers even if observers were registered before.
            DeferredDeeplinkObserver deferredDeeplinkObserver = new DeferredDeeplinkObserver();
            DeferredDeeplinkObservable deferredDeeplinkObservable = DeferredDeeplinkObservable.Holder.INSTANCE;
            deferredDeeplinkObservable.observers.clear();
            deferredDeeplinkObservable.observers.add(deferredDeeplinkObserver);

            DeeplinkObserver deeplinkObserver = new DeeplinkObserver();
            DeeplinkObservable deeplinkObservable = DeeplinkObservable.Holder.INSTANCE;
            deeplinkObservable.observers.clear();
            deeplinkObservable.observers.add(deeplinkObserver);

            InAppMessageClickObserver inAppMessageClickObserver = new InAppMessageClickObserver();
            InAppMessageClickObservable inAppMessageClickObservable = InAppMessageClickObservable.Holder.INSTANCE;
            inAppMessageClickObservable.observers.clear();
            inAppMessageClickObservable.observers.add(inAppMessageClickObserver);

            InAppMessageFetchObserver inAppMessageFetchObserver = new InAppMessageFetchObserver();
            InAppMessageFetchObservable inAppMessageFetchObservable = InAppMessageFetchObservable.Holder.INSTANCE;
            inAppMessageFetchObservable.observers.clear();
            inAppMessageFetchObservable.observers.add(inAppMessageFetchObserver);

            // Changes to the OS-level push state flow through this observer into the data registry
            // and a `set_push` event.
            OsPushEnableObserver osPushEnableObserver = new OsPushEnableObserver();
            OsPushEnableObservable osPushEnableObservable = OsPushEnableObservable.Holder.INSTANCE;
            osPushEnableObservable.observers.clear();
            osPushEnableObservable.observers.add(osPushEnableObserver);

        } catch (Exception e) {
            AbxLog.e("init fail >> Error: ", e, false);
        }
    }

    /**
     * Same key filtering and reserved-name prefixing as UserProperties. The override only narrows
     * the return type, so chained calls keep a CiProperties for `saveCiProperties`.
     */
    public static class CiProperties extends UserProperties {

        @Override
        public CiProperties setAttrs(String property, Object value) {
            super.setAttrs(property, value);
            return this;
        }
    }

    /**
     * Login with no completion, so a failure is only visible in the log.
     */
    public static void login(String userId) {
        SelveDexRm.login(userId, null);
    }

    /**
     * Disabled state, a null id and a blank id each end in an error result before anything is
     * stored. Only a valid id is written to the registry and then dispatched as command 8.
     */
    public static void login(String userId, Completion<Result<Response>> completion) {
        try {
            if (isSelvedexDisabled()) {
                if (CommonUtils.notNull(completion)) {
                    completion.handle(io.selvedex.sdk.domain.model.Error.of("Selvedex is Disabled"));
                }
                return;
            }

            if (userId == null) {
                AbxLog.e("userId is null", false);
                if (CommonUtils.notNull(completion)) {
                    completion.handle(io.selvedex.sdk.domain.model.Error.of("userId is null"));
                }
                return;
            }

            // The blank check trims, but the untrimmed id is stored, so " abc " is saved with its
            // spaces while "   " is rejected.
            if (CommonUtils.isNullOrEmpty(userId.trim())) {
                AbxLog.e("userId is empty", false);
                if (CommonUtils.notNull(completion)) {
                    completion.handle(io.selvedex.sdk.domain.model.Error.of("userId is empty"));
                }
                return;
            }

            // `getUserId` reads this key to decide whether a user is set, so the stored id changes
            // its result right away.
            abxFacade.getDataRegistry().put(new DataUnit(DataKey.STRING_USER_ID, userId, 5, "com.igaworks.v2.core.SelveDexRm", true));
            abxFacade.controller.dispatch(8, userId, completion);
        } catch (Exception e) {
            AbxLog.e("login >> Error: ", e, false);
            if (CommonUtils.notNull(completion)) {
                completion.handle(io.selvedex.sdk.domain.model.Error.of(e));
            }
        }
    }

    public static void logout() {
        SelveDexRm.logout(null);
    }

    public static void logout(Completion<Result<Response>> completion) {
        try {
            if (isSelvedexDisabled()) {
                if (CommonUtils.notNull(completion)) {
                    completion.handle(io.selvedex.sdk.domain.model.Error.of("Selvedex is Disabled"));
                }
                return;
            }

            // Storing null clears the id. `getUserId` then treats it as empty and returns it
            // without asking the provider.
            abxFacade.getDataRegistry().put(new DataUnit(DataKey.STRING_USER_ID, null, 5, "com.igaworks.v2.core.SelveDexRm", true));
            // Command 9 runs after the id is cleared. If the registry write throws, the command is
            // not dispatched and the completion gets the error.
            abxFacade.controller.dispatch(9, completion);
        } catch (Exception e) {
            AbxLog.e(e, false);
            if (CommonUtils.notNull(completion)) {
                completion.handle(io.selvedex.sdk.domain.model.Error.of(e));
            }
        }
    }

    @Deprecated
    public static void setDeeplinkListener(DeeplinkListener observer) {
        try {
            SelveDexRm.deeplinkListener = observer;
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void setDeferredDeeplinkListener(DeferredDeeplinkListener observer) {
        try {
            SelveDexRm.deferredDeeplinkListener = observer;
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void getAllInAppMessage(Completion<io.selvedex.sdk.domain.model.Result<List<DfnInAppMessage>>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(32, completion);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Every automatic fetch result is delivered to this listener through
     * InAppMessageFetchObserver. Replacing it affects the next delivery.
     */
    public static void setDfnInAppMessageAutoFetchListener(DfnInAppMessageAutoFetchListener dfnInAppMessageAutoFetchListener) {
        try {
            SelveDexRm.dfnInAppMessageAutoFetchListener = dfnInAppMessageAutoFetchListener;
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Dispatches command 31 with the literal false between the code and the completion. When
     * disabled, the completion gets the SDK-disabled error instead.
     */
    public static void fetchInAppMessage(Completion<Result<Empty>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(
                    31,
                    false,
                    completion
            );
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * The token goes to command 34 unchecked, so null or empty tokens reach the controller as
     * given.
     */
    public static void openInAppMessage(String dfnInAppMessageActionToken, Completion<Result<Empty>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(
                    34,
                    dfnInAppMessageActionToken,
                    completion
            );
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * When disabled, the method returns without calling the callback, so callers must not wait on
     * it in that state.
     */
    public static void getSelfServeInAppMessages(GetSelfServeInAppMessagesCallback callback) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            abxFacade.controller.dispatch(33, callback);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    public static void setInAppMessageClickListener(InAppMessageClickListener listener) {
        try {
            SelveDexRm.inAppMessageClickListener = listener;
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Writes into the controller's registry field directly. A null registry makes the call do
     * nothing, and a null facade throws and is logged.
     */
    public static void setInAppMessageToken(String token) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            DataRegistry dataRegistry = abxFacade.controller.dataRegistry;
            if (!CommonUtils.isNull(dataRegistry)) {
                dataRegistry.put(new DataUnit(DataKey.STRING_IN_APP_MESSAGE_TOKEN, token, 5, "com.igaworks.v2.core.SelveDexRm", true));
            }
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Sets an atomic flag on the display manager singleton. There is no disabled check and no
     * facade access, so it also works before `init`.
     */
    public static void pauseInAppMessage() {
        try {
            InAppMessageDisplayManager.INSTANCE.isPaused.set(true);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Clears the same process-wide pause flag that `pauseInAppMessage` sets.
     */
    public static void resumeInAppMessage() {
        try {
            InAppMessageDisplayManager.INSTANCE.isPaused.set(false);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * All four parts are range-checked before anything is written. The first bad value logs and
     * returns, leaving any previously stored range in place.
     */
    public static void setNotificationDoNotDisturb(int startHour, int startMinutes, int endHour, int endMinutes) {
        if (startHour >= 24 || startHour < 0) {
            AbxLog.e("invalid time format : startHour must be 0~23", false);
            return;
        }
        if (startMinutes >= 60 || startMinutes < 0) {
            AbxLog.e("invalid time format : startMinutes must be 0~59", false);
            return;
        }
        if (endHour >= 24 || endHour < 0) {
            AbxLog.e("invalid time format : endHour must be 0~23", false);
            return;
        }
        if (endMinutes >= 60 || endMinutes < 0) {
            AbxLog.e("invalid time format : endMinutes must be 0~59", false);
            return;
        }

        // Each time is zero-padded to four digits, so 22:30 to 07:05 becomes "2230" plus "0705",
        // stored as "22300705". A range that crosses midnight is stored as given.
        String startDndTimeSecond = String.format("%02d%02d", startHour, startMinutes);
        String endDndTimeSecond = String.format("%02d%02d", endHour, endMinutes);
        try {
            abxFacade.getDataRegistry().put(new DataUnit(DataKey.STRING_DO_NOT_DISTURB_TIME_RANGE, startDndTimeSecond + endDndTimeSecond, 5, "com.igaworks.v2.core.SelveDexRm", true));
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * The on/off flag is a separate registry key from the time range, so toggling it keeps the
     * stored range.
     */
    public static void setNotificationDoNotDisturbEnable(boolean isEnable) {
        try {
            abxFacade.getDataRegistry().put(new DataUnit(DataKey.BOOLEAN_IS_DO_NOT_DISTURB_ENABLE, isEnable, 5, "com.igaworks.v2.core.SelveDexRm", true));
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Always returns a model, never null. A null or empty map, a missing key or unparsable JSON
     * each give an empty AbxRemotePushModel.
     */
    public static AbxRemotePushModel parsePushData(Context context, Map<String, String> pushDataMap) {
        AbxRemotePushModel abxRemotePushModel = new AbxRemotePushModel();

        if (CommonUtils.isNullOrEmpty(pushDataMap)) {
            AbxLog.e("pushDataMap is null or empty!", false);
            return abxRemotePushModel;
        }

        try {
            // Only this one data key is read; any other data fields in the message are ignored.
            String abxPushData = pushDataMap.get("abx:gf:fcm");
            if (abxPushData == null) {
                return abxRemotePushModel;
            }

            // The string payload is parsed and re-wrapped under the same key, giving an object of
            // the form {key: parsedPayload} for the model constructor.
            JSONObject remoteMessage = new JSONObject();
            remoteMessage.put("abx:gf:fcm", new JSONObject(abxPushData));

            return new AbxRemotePushModel(context, remoteMessage);
        } catch (Exception e) {
            AbxLog.e(e, true);
            return abxRemotePushModel;
        }
    }

    public static AbxRemotePushModel parsePushData(Map<String, String> pushDataMap) {
        return parsePushData(null, pushDataMap);
    }

    public static AbxRemotePushModel parsePushData(RemoteMessage remoteMessage) {
        return parsePushData(null, remoteMessage);
    }

    /**
     * A null message gives an empty model; otherwise the RemotePushModel constructor does all the
     * parsing.
     */
    public static AbxRemotePushModel parsePushData(Context context, RemoteMessage remoteMessage) {
        AbxRemotePushModel abxRemotePushModel = new AbxRemotePushModel();
        if (remoteMessage == null) {
            AbxLog.e("remoteMessage is null!", false);
            return abxRemotePushModel;
        }
        return new AbxRemotePushModel(context, remoteMessage);
    }

    public static AbxRemotePushModel parsePushData(Bundle bundle) {
        return parsePushData(null, bundle);
    }

    /**
     * Bundle variant. A null or empty bundle gives an empty model; otherwise the constructor
     * parses the extras.
     */
    public static AbxRemotePushModel parsePushData(Context context, Bundle bundle) {
        AbxRemotePushModel abxRemotePushModel = new AbxRemotePushModel();
        if (CommonUtils.isNullOrEmpty(bundle)) {
            AbxLog.e("bundle is null or empty!", false);
            return abxRemotePushModel;
        }
        return new AbxRemotePushModel(context, bundle);
    }

    /**
     * openPush 정보를 수동으로 insert
     *
     * @param pushDataMap FCM 을 거쳐 들어온 메시지 field
     */
    public static void insertPushData(Map<String, String> pushDataMap) {
        try {

            if (isSelvedexDisabled()) {
                AbxLog.d(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getErrorMessage(), false);
                return;
            }

            // Only data under this key is forwarded, as the raw string, to command 24. A null map
            // throws here and is logged.
            String gamefountData = pushDataMap.get("abx:gf:fcm");
            if (gamefountData == null) {
                // NOTE: Gamefount 포맷이 아니면 진행하지 않는다.
            } else {
                abxFacade.controller.dispatch(24, gamefountData);
            }
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Needs a model that carries tracking parameters. The empty fallback from `parsePushData`
     * fails that check and is dropped with a log.
     */
    public static void openPush(AbxRemotePushModel abxRemotePushModel) {
        try {
            if (isSelvedexDisabled()) {
                AbxLog.e("openPush :: Selvedex is disabled because of (GdprForgetMe || Pause || Stop || Delete)", false);
                return;
            }
            if (abxRemotePushModel == null) {
                AbxLog.e("abxRemotePushModel is null", false);
                return;
            }
            if (!abxRemotePushModel.isOpenPushEventParamAvailable()) {
                AbxLog.e("Selvedex push tracking parameters don't exist!", false);
                return;
            }
            AbxLog.d("openPush event called! param : " + abxRemotePushModel.toOpenPushEventParamJson(), true);
            // The parameter JSON is built a second time here; the first build only fed the debug
            // message above.
            JSONObject openPushParam = abxRemotePushModel.toOpenPushEventParamJson();
            // Values are typed and prefixed by `parseValueWithDataType`, then turned into a map.
            // Both trailing 0L arguments go to EventModel unchanged.
            EventModel openPushEvent = new EventModel(
                    "abx",
                    "open_push",
                    CommonUtils.getMapFromJSONObject(CommonUtils.parseValueWithDataType(openPushParam, CommonUtils.FixType.PREFIX)),
                    0L,
                    0L
            );
            abxFacade.controller.logEvent(openPushEvent);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Public nested alias of RemotePushModel that app code can name. Each constructor only
     * delegates to the matching parent constructor.
     */
    public static class AbxRemotePushModel extends RemotePushModel {
        public AbxRemotePushModel() {
            super();
        }

        public AbxRemotePushModel(Context context, RemoteMessage remoteMessage) {
            super(context, remoteMessage);
        }

        public AbxRemotePushModel(Context context, JSONObject jsonObject) {
            super(context, jsonObject);
        }

        public AbxRemotePushModel(Context context, Bundle extras) {
            super(context, extras);
        }

        public AbxRemotePushModel(String abxMessage, int abxGoToFlag, String abxId, String abxUri) {
            super(abxMessage, abxGoToFlag, abxId, abxUri);
        }
    }

    /**
     * Newer deep link callback. It receives an OnDeeplinkResult built from the facade context and
     * the raw deep link.
     */
    public interface onDeeplinkListener {
        void onReceive(OnDeeplinkResult deeplinkResult);
    }

    public interface DeeplinkListener {
        void onReceiveDeeplink(String uri);
    }

    /**
     * Newer deferred deep link callback. It receives an OnDeferredDeeplinkResult carrying the
     * facade context, the deep link and its extra data.
     */
    public interface onDeferredDeeplinkListener {
        void onReceive(OnDeferredDeeplinkResult deferredDeeplinkResult);
    }

    public interface DeferredDeeplinkListener {
        void onReceiveDeferredDeeplink(String uri);
    }

    /**
     * Stored by `setEventListener` and returned by `getEventListener`; this class does not call
     * it.
     */
    public interface EventListener {
        void onEvent(EventData eventData);
    }

    public interface DfnInAppMessageAutoFetchListener {
        void onFetchInAppMessage(Result<Empty> result);
    }

    /**
     * DeeplinkObserver's sibling InAppMessageClickObserver fills these four arguments from its
     * click map.
     */
    public interface InAppMessageClickListener {
        void onReceiveInAppMessageClick(String actionId, String actionType, String actionArg, boolean isClosed);
    }

    public interface GetAttributionDataCallback {
        void onCallback(GetAttributionDataResult attributionData);
    }

    public interface GetSelfServeInAppMessagesCallback {
        void onCallback(List<SelfServeInAppMessage> selfServeInAppMessages);
    }

    public interface GetSubscriptionStatusCallback {
        void onCallback(GetSubscriptionStatusResult result);
    }

    public interface SetSubscriptionStatusCallback {
        void onCallback(SetSubscriptionStatusResult result);
    }

    public interface SetCiProfileCallback {
        void onCallback(SetCiProfileResult result);
    }

    /**
     * Deprecated push touch callbacks, adapted by method reference in
     * `setRemotePushMessageListener` and `setLocalPushMessageListener`.
     */
    public interface onTouchLocalPushListener {
        void onTouchLocalPush(String data);
    }

    public interface onTouchRemotePushListener {
        void onTouchRemotePush(String data);
    }

    /**
     * Newer push click callbacks, stored on the push manager singleton rather than in this class.
     */
    public interface onLocalPushClickListener {
        void onClick(OnLocalPushClickResult result);
    }

    public interface onRemotePushClickListener {
        void onClick(OnRemotePushClickResult result);
    }

    /**
     * Same as the two-argument form with a null source.
     */
    public static void requestGetAttributionData(GetAttributionDataCallback callback) {
        SelveDexRm.requestGetAttributionData(null, callback);
    }

    /**
     * No disabled check. The source and callback go to command 36 unchanged, and a null facade
     * throws and is logged.
     */
    public static void requestGetAttributionData(String source, GetAttributionDataCallback callback) {
        try {
            abxFacade.controller.dispatch(36, source, callback);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Registered by `init` on the deferred deep link observable. It fans one deferred link out to
     * both the legacy and the newer listener.
     */
    public static class DeferredDeeplinkObserver implements IObserver<DeferredDeeplinkModel> {

        private DeferredDeeplinkObserver() {
        }

        @Override
        public void update(DeferredDeeplinkModel abxDeferredDeeplinkModel) {
            // A model with no deep link stops here, so neither listener hears about it.
            if (abxDeferredDeeplinkModel.deeplink == null) {
                AbxLog.d("deferredDeeplink is null", true);
                return;
            }

            // The legacy listener runs first and gets only the link string, without the extra
            // data.
            if (CommonUtils.notNull(deferredDeeplinkListener)) {
                deferredDeeplinkListener.onReceiveDeferredDeeplink(abxDeferredDeeplinkModel.deeplink);
            }
            if (CommonUtils.notNull(onDeferredDeeplinkListener)) {
                // If the facade is missing, only the newer listener is skipped; the legacy one has
                // already run.
                if (CommonUtils.isNull(abxFacade)) {
                    AbxLog.d("abxFacade is null", true);
                    return;
                }
                onDeferredDeeplinkListener.onReceive(new OnDeferredDeeplinkResult(abxFacade.context, abxDeferredDeeplinkModel.deeplink, abxDeferredDeeplinkModel.extraData));
            }
        }
    }

    /**
     * Registered by `init` on the deep link observable, so every deep link the library reports
     * passes through this method.
     */
    public static class DeeplinkObserver implements IObserver<String> {

        private DeeplinkObserver() {
        }

        @Override
        public void update(String deeplink) {
            if (CommonUtils.isNullOrEmpty(deeplink)) {
                AbxLog.d("deeplink is null or empty", true);
                return;
            }

            // The literal text "null" is treated as no deep link and reaches neither listener.
            if ("null".equals(deeplink)) {
                return;
            }

            if (CommonUtils.notNull(deeplinkListener)) {
                String parsedUri = deeplink;
                try {
                    parsedUri = Uri.parse(Uri.decode(deeplink)).toString();
                } catch (Exception e) {
                    // NOTE: 파싱 실패시 그대로 전달
                }
                deeplinkListener.onReceiveDeeplink(parsedUri);
            }
            if (CommonUtils.notNull(onDeeplinkListener)) {
                if (CommonUtils.isNull(abxFacade)) {
                    AbxLog.d("abxFacade is null", true);
                    return;
                }
                // The newer listener gets the raw, undecoded deep link, so its value can differ
                // from what the legacy listener saw.
                onDeeplinkListener.onReceive(new OnDeeplinkResult(abxFacade.context, deeplink));
            }
        }
    }

    public static class InAppMessageClickObserver implements IObserver<HashMap<String, Object>> {
        /**
         * These four strings are the keys looked up in the click info map.
         */
        private final String actionId = "actionId";
        private final String actionType = "actionType";
        private final String actionArg = "actionArg";
        private final String isClosed = "isClosed";

        private InAppMessageClickObserver() {
        }

        @Override
        public void update(HashMap<String, Object> info) {
            // With no listener, the click is only logged and the map is not read.
            if (inAppMessageClickListener == null) {
                AbxLog.w("inAppMessageClickListener is null", true);
            } else {
                if (info == null) {
                    AbxLog.w("InAppMessage click information is null", true);
                    return;
                }
                // Each map value is cast to the type the listener expects and passed on in the
                // order actionId, actionType, actionArg, isClosed.
                inAppMessageClickListener.onReceiveInAppMessageClick(
                        (String) info.get(actionId),
                        (String) info.get(actionType),
                        (String) info.get(actionArg),
                        (Boolean) info.get(isClosed)
                );
            }
        }
    }

    /**
     * Registered by `init`. It forwards each fetch result unchanged to the auto-fetch listener.
     */
    public static class InAppMessageFetchObserver implements IObserver<Result<Empty>> {

        private InAppMessageFetchObserver() {
        }

        @Override
        public void update(Result<Empty> emptyResult) {
            if (dfnInAppMessageAutoFetchListener == null) {
                AbxLog.w("dfnInAppMessageAutoFetchListener is null", true);
                return;
            }
            dfnInAppMessageAutoFetchListener.onFetchInAppMessage(emptyResult);
        }
    }

    /**
     * Registered by `init`. It receives the OS-level push enable state each time the library
     * reports it.
     */
    public static class OsPushEnableObserver implements IObserver<Boolean> {

        private OsPushEnableObserver() {
        }

        @Override
        public void update(Boolean isEnable) {
            // An unchanged value returns early, so `set_push` is logged only on a change:
            // reporting true twice logs one event.
            if (abxFacade.getOsPushEnable() == isEnable) {
                return;
            }
            try {
                // The registry write comes first. If it throws, the method returns before logging
                // the event.
                abxFacade.getDataRegistry().put(new DataUnit(DataKey.BOOLEAN_IS_PUSH_ENABLE_OS, isEnable, 5, "com.igaworks.v2.core.push.PushController", true));
            } catch (Exception e) {
                AbxLog.w("getDataRegistry is called before controller.startcontroller", e, true);
                return;
            }

            // The event carries no attributes; the new state is in the registry, not the event.
            EventModel setPushEvent = new EventModel("abx", "set_push", null, 0L, 0L);
            abxFacade.controller.logEvent(setPushEvent);

            AbxLog.d("CoreWrapper.updateOsPushEnable is called", true);
        }
    }

    /**
     * Before `init`, the facade is null and this returns false, so callers' guards let the call
     * through. An exception from `isDisabled` is logged and also counts as enabled.
     */
    public static boolean isSelvedexDisabled() {
        if (CommonUtils.isNull(abxFacade)) {
            return false;
        }
        boolean isDisabled = false;
        try {
            isDisabled = abxFacade.isDisabled();
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
        return isDisabled;
    }

    /**
     * Returns "" when disabled or when the lookup throws. Otherwise it returns the registry value,
     * whose default here is null.
     */
    public static String getAppKey() {
        if (isSelvedexDisabled()) {
            return "";
        }
        String appKey = "";

        try {
            appKey = abxFacade.controller.dataRegistry.getString(DataKey.STRING_APPKEY, (String) null);
        } catch (Exception e) {
            // NOTE: startController
            AbxLog.w("getDataRegistry is called before controller.startcontroller.", e, true);
        }
        return appKey;
    }

    public static String SDKVersion() {
        return "2.5.0.7";
    }

    /**
     * The requested value is compared with the three defined values. Any non-null enum matches, so
     * it is applied; a null argument throws inside the try and is logged.
     */
    public static void setEventUploadCountInterval(SelveDexEventUploadCountInterval interval) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            int minValue = SelveDexEventUploadCountInterval.MIN.getIntValue();
            int countInterval = SelveDexEventUploadCountInterval.NORMAL.getIntValue();
            int maxValue = SelveDexEventUploadCountInterval.MAX.getIntValue();
            int requestedValue = interval.getIntValue();
            // NOTE: 정의된 값이 아니면 NORMAL 로 설정
            if (requestedValue == minValue || requestedValue == countInterval || requestedValue == maxValue) {
                countInterval = requestedValue;
            }
            ((DefaultComponentsFactory) abxFacade.componentsFactory).eventUploadScheduler.countInterval = countInterval;
            AbxLog.v("set EventUploadCountInterval : " + countInterval, true);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Same selection as the count setter; for example, MAX stores 120000 in the scheduler.
     */
    public static void setEventUploadTimeInterval(SelveDexEventUploadTimeInterval interval) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            int minValue = SelveDexEventUploadTimeInterval.MIN.getIntValue();
            int timeInterval = SelveDexEventUploadTimeInterval.NORMAL.getIntValue();
            int maxValue = SelveDexEventUploadTimeInterval.MAX.getIntValue();
            int requestedValue = interval.getIntValue();
            // NOTE: 정의된 값이 아니면 NORMAL 로 설정
            if (requestedValue == minValue || requestedValue == timeInterval || requestedValue == maxValue) {
                timeInterval = requestedValue;
            }
            EventUploadScheduler eventUploadScheduler = ((DefaultComponentsFactory) abxFacade.componentsFactory).eventUploadScheduler;
            eventUploadScheduler.timeInterval = timeInterval;
            // The timer is stopped and started only after the new interval is stored, so the
            // restarted timer is created with that value.
            eventUploadScheduler.stopTimer();
            eventUploadScheduler.startTimer();
            AbxLog.v("set EventUploadTimeInterval : " + timeInterval, true);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * White is the default color, and the int overload does the work.
     */
    public static void setPushIconStyle(Context context, String smallIconName, String largeIconName) {
        try {
            int contextColor = Color.WHITE;
            setPushIconStyle(context, smallIconName, largeIconName, contextColor);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * The enum color goes through the facade, while the int overload reaches the push manager
     * directly.
     */
    public static void setPushIconStyle(Context context, String smallIconName, String largeIconName, PushColor color) {
        try {
            abxFacade.setPushIconStyle(smallIconName, largeIconName, color);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Nothing is set while disabled. The inner catch logs with true and the outer one with false,
     * so an error is reported by the first catch that receives it.
     */
    public static void setPushIconStyle(Context context, String smallIconName, String largeIconName, int contextColor) {
        try {
            try {
                if (!abxFacade.isDisabled()) {
                    ((DefaultComponentsFactory) abxFacade.componentsFactory).pushManager.setPushIconStyle(smallIconName, largeIconName, contextColor);
                }
            } catch (Exception e) {
                AbxLog.e(e, true);
            }
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void setNotificationChannel(Context context, String channelId, String channelName, int importance, boolean enableVibration) {
        NotificationChannelCreator.create(context, channelId, channelName, importance, enableVibration);

    }

    /**
     * Uses the facade context, so it needs `init`; the channel gets high importance with vibration
     * on. It has no try/catch, so a null facade throws to the caller.
     */
    public static void createDefaultNotificationChannel(String channelId, String channelName) {
        NotificationChannelCreator.create(abxFacade.context, channelId, channelName, NotificationManager.IMPORTANCE_HIGH, true);
    }

    /**
     * Same as the two-argument form, with a null channel name.
     */
    public static void createDefaultNotificationChannel(String channelId) {
        NotificationChannelCreator.create(abxFacade.context, channelId, null, NotificationManager.IMPORTANCE_HIGH, true);
    }

    /**
     * Forwarded to the facade with no disabled check.
     */
    public static void setPushEnable(boolean b) {
        try {
            abxFacade.setPushEnable(b);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Returns false when the facade call throws, including before `init`, so false can also mean
     * the state is unknown.
     */
    public static boolean getPushEnable() {
        try {
            return abxFacade.getPushEnable();
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
        return false;
    }

    /**
     * Same fallback as `getPushEnable`: any exception yields false.
     */
    public static boolean getOsPushEnable() {
        try {
            return abxFacade.getOsPushEnable();
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
        return false;
    }

    /**
     * Works in two steps. An empty or missing stored id is returned as is; only when an id is
     * stored is the provider asked, and its answer replaces the stored value.
     */
    public static String getUserId() {
        String userId = "";

        try {
            userId = abxFacade.getDataRegistry().getString(DataKey.STRING_USER_ID, "");

            // NOTE: 저장된 값이 없으면 그대로 반환
            if (CommonUtils.isNullOrEmpty(userId)) {
                return userId;
            }
            userId = ((DefaultComponentsFactory) abxFacade.componentsFactory).userIdProvider.getUserId();
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
        return userId;
    }

    /**
     * A null factory is reported by a log line. A factory that is not the default type makes the
     * cast throw, which is logged.
     */
    public static void printSdkState() {
        try {
            if (CommonUtils.isNull(abxFacade.componentsFactory)) {
                AbxLog.e("componentsFactory is null", false);
            } else {
                SdkStatePrinter.print(((DefaultComponentsFactory) abxFacade.componentsFactory).sdkStateSource);
            }
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Custom event with no attributes. A null name is logged and dropped, but an empty name is
     * still logged as an event.
     */
    public static void event(String eventName) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            if (eventName == null) {
                AbxLog.e("event:: null value for eventName. Cancel event logging.", true);
                return;
            }
            EventModel customEvent = new EventModel("custom", eventName, null, 0L, 0L);
            abxFacade.controller.logEvent(customEvent);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * A null attribute model is replaced by an empty one, so the event is still sent rather than
     * dropped.
     */
    public static void event(String eventName, AttrModel attrModel) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            if (eventName == null) {
                AbxLog.e("event:: null value for eventName. Cancel event logging.", true);
                return;
            }
            if (attrModel == null) {
                AbxLog.e("event:: null value for attrModel. Auto change null to Empty AttrModel.", false);
                attrModel = new AttrModel();
            }
            // `toJSONObject` checks, prefixes and truncates under the "custom event" section, then
            // values are typed. The resulting map is the event payload.
            JSONObject attributes = CommonUtils.parseValueWithDataType(attrModel.toJSONObject("custom event"), CommonUtils.FixType.PREFIX);
            EventModel customEvent = new EventModel("custom", eventName, CommonUtils.getMapFromJSONObject(attributes), 0L, 0L);
            abxFacade.controller.logEvent(customEvent);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Command 29 receives only the completion. When disabled, the completion gets the SDK-disabled
     * error and no command is sent.
     */
    public static void clearSyncedActionHistoryInLocalDB(final Completion<io.selvedex.sdk.domain.model.Result<Empty>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(29, completion);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * All four arguments go to command 27 in this order, with no checks on the id, key or time.
     */
    public static void deleteActionHistory(final String idValue, final String idKey, final long serverExecTime, final Completion<io.selvedex.sdk.domain.model.Result<Empty>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(
                    27,
                    idValue,
                    idKey,
                    serverExecTime,
                    completion
            );
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Shares command 28 with `deleteAllActionHistoryByUserId`; the two are told apart by the
     * ActionHistoryIdType in the middle slot of the array.
     */
    public static void deleteAllActionHistoryByAdid(final String adid, Completion<io.selvedex.sdk.domain.model.Result<Empty>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(28, new Object[]{adid, ActionHistoryIdType.ADID, completion});

        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Same command as the ADID variant, with USER_ID as the id type.
     */
    public static void deleteAllActionHistoryByUserId(final String userId, Completion<io.selvedex.sdk.domain.model.Result<Empty>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(28, new Object[]{userId, ActionHistoryIdType.USER_ID, completion});
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * The context parameter is not read; the controller's forget-me call runs with no disabled
     * check.
     */
    public static void gdprForgetMe(Context context) {
        try {
            abxFacade.controller.gdprForgetMe();
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * n and offset are passed to command 25 without range checks, together with the key filter and
     * the completion.
     */
    public static void getActionHistory(int n, int offset, List<String> actionKey, Completion<io.selvedex.sdk.domain.model.Result<List<ActionHistory>>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(25, n, offset, actionKey, completion);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * The id, its type, the key filter and the completion are packed into one array for command
     * 23. The user-id variant differs only in the type.
     */
    public static void fetchActionHistoryByAdid(String adid, List<String> actionKey, Completion<io.selvedex.sdk.domain.model.Result<List<ActionHistory>>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(23, new Object[]{adid, ActionHistoryIdType.ADID, actionKey, completion});
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    public static void fetchActionHistoryByUserId(String userId, List<String> actionKey, Completion<io.selvedex.sdk.domain.model.Result<List<ActionHistory>>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(23, new Object[]{userId, ActionHistoryIdType.USER_ID, actionKey, completion});
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Command 26 receives the key filter and completion; a null filter is passed through as is.
     */
    public static void getAllActionHistory(List<String> actionKey, Completion<io.selvedex.sdk.domain.model.Result<List<ActionHistory>>> completion) {
        try {
            if (isSelvedexDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }
            abxFacade.controller.dispatch(26, actionKey, completion);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }


    /**
     * No disabled check; command 12 gets the completion directly.
     */
    public static void flushAllEvents(Completion<Result<Empty>> completion) {
        try {
            abxFacade.controller.dispatch(12, completion);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void deleteUserDataAndStopSDK(String userId, Runnable onSuccess, Runnable onFail) {
        try {
            abxFacade.controller.dispatch(21, userId, onSuccess, onFail);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void deleteUserDataAndStopSDK(Runnable onSuccess, Runnable onFail) {
        SelveDexRm.deleteUserDataAndStopSDK(SelveDexRm.getUserId(), onSuccess, onFail);
    }

    @Deprecated
    public static void restartSDK(String userId, Runnable onSuccess, Runnable onFail) {
        try {
            abxFacade.controller.dispatch(22, new Object[]{userId, onSuccess, onFail, enableAdIdTracking});
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void restartSDK(Runnable onSuccess, Runnable onFail) {
        SelveDexRm.restartSDK(SelveDexRm.getUserId(), onSuccess, onFail);
    }

    /**
     * Logs an attribute-free event under the internal category, with no disabled check.
     */
    private static void postAbxEvent(String eventName) {
        try {
            abxFacade.controller.logEvent(new EventModel(
                    "abx",
                    eventName,
                    null,
                    0L,
                    0L
            ));
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Attributes are turned into a map as given, without the typing and prefixing that `event`
     * applies.
     */
    public static void postAbxEvent(String eventName, JSONObject attributes) {
        try {
            abxFacade.controller.logEvent(new EventModel(
                    "abx",
                    eventName,
                    CommonUtils.getMapFromJSONObject(attributes),
                    0L,
                    0L
            ));
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Products are split into groups of at most 100, one attribute object per group. For example,
     * 250 products make groups of 100, 100 and 50, sent as three objects in one command 11.
     */
    public static void postSameAbxEvent(List<CommerceProductModel> commerceProductModels, String eventName, JSONObject extraAttr) {
        try {
            // 리스트를 최대 size 가 100 이 되도록 나눈다
            List<List<CommerceProductModel>> splitCommerceProductList = CommonUtils.split(commerceProductModels, 100);

            // 리스트로 나누어진 commerceProduct 를 JSONArray 형태로 변경하여 리스트에 담는다.
            List<JSONArray> splitCommerceProductArrayList = new ArrayList<>();
            List<JSONObject> splitAttributesList = new ArrayList<>();
            // A group whose conversion throws JSONException is logged and left out, so fewer
            // attribute objects than groups can be sent.
            for (List<CommerceProductModel> splitModel : splitCommerceProductList) {
                JSONArray commerceProductJSONArray = new JSONArray();
                try {
                    commerceProductJSONArray = AttributeUtils.toProductJsonArray(splitModel);
                    splitCommerceProductArrayList.add(commerceProductJSONArray);
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }
            }

            // commerceProductArray 별로 extraAttr 을 합친다.
            for (JSONArray splitCommerceProductArray : splitCommerceProductArrayList) {
                // `extraAttr` is typed again for each group, so every attribute object merges its
                // own product array with the same extra fields.
                splitAttributesList.add(AttributeUtils.mergeProducts(
                        splitCommerceProductArray,
                        CommonUtils.parseValueWithDataType(extraAttr, CommonUtils.FixType.PREFIX)
                ));
            }

            abxFacade.controller.dispatch(11, eventName, "abx", splitAttributesList);

        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Stored on the push manager singleton, so it needs no `init` and survives re-initialization.
     */
    public static void setOnLocalPushClickListener(onLocalPushClickListener listener) {
        PushManager.getInstance().onLocalPushClickListener = listener;
    }

    public static void setOnRemotePushClickListener(onRemotePushClickListener listener) {
        PushManager.getInstance().onRemotePushClickListener = listener;
    }

    @Deprecated
    public static JSONArray getPushEventList() {
        JSONArray serverPushEventListJSONArray = new JSONArray();
        try {
            try {
                if (abxFacade.isDisabled()) {
                    serverPushEventListJSONArray = new JSONArray();
                } else {
                    PushManager pushManager = ((DefaultComponentsFactory) abxFacade.componentsFactory).pushManager;
                    try {
                        // The repository must be a LocalPushRepository. It is locked while the
                        // events are read, so the read does not interleave with other code that
                        // locks the same object.
                        LocalPushRepository localPushRepository = (LocalPushRepository) pushManager.localPushRepository;
                        synchronized (localPushRepository) {
                            serverPushEventListJSONArray = localPushRepository.getLocalPushEvents();
                        }
                    } catch (JSONException e) {
                        AbxLog.e(e, true);
                        serverPushEventListJSONArray = new JSONArray();
                    }
                }
            } catch (Exception e) {
                AbxLog.e(e, true);
                serverPushEventListJSONArray = new JSONArray();
            }
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
        return serverPushEventListJSONArray;
    }

    /**
     * Same guarded read as `getPushEventList`. Each entry then becomes a PushEvent built from its
     * eventId and notification_time.
     */
    public static List<PushEvent> getRegisteredLocalPushNotification() {
        List<PushEvent> serverPushEventList = new ArrayList<>();
        try {
            List<PushEvent> pushEventList = new ArrayList<>();
            JSONArray serverPushEventListJSONArray;

            try {
                if (abxFacade.isDisabled()) {
                    serverPushEventListJSONArray = new JSONArray();
                } else {
                    PushManager pushManager = ((DefaultComponentsFactory) abxFacade.componentsFactory).pushManager;
                    try {
                        LocalPushRepository localPushRepository = (LocalPushRepository) pushManager.localPushRepository;
                        synchronized (localPushRepository) {
                            serverPushEventListJSONArray = localPushRepository.getLocalPushEvents();
                        }
                    } catch (JSONException e) {
                        AbxLog.e(e, true);
                        serverPushEventListJSONArray = new JSONArray();
                    }
                }
            } catch (Exception e) {
                AbxLog.e(e, true);
                serverPushEventListJSONArray = new JSONArray();
            }

            for (int i = 0; i < serverPushEventListJSONArray.length(); i++) {
                try {
                    JSONObject eventObject = serverPushEventListJSONArray.getJSONObject(i);

                    // An entry missing either key, or holding a non-number, throws JSONException
                    // and is skipped. For example, three entries with one bad one return two
                    // events.
                    int eventId = eventObject.getInt("eventId");
                    long startTime = eventObject.getLong("notification_time");
                    PushEvent pushEvent = new PushEvent(eventId, startTime);
                    pushEventList.add(pushEvent);

                } catch (JSONException e) {
                    // NOTE: 잘못된 항목은 건너뛴다.
                }
            }

            serverPushEventList = pushEventList;
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
        return serverPushEventList;
    }

    /**
     * Cancels each id in array order. A null array throws and is logged, and an exception partway
     * through stops the remaining cancels.
     */
    public static void cancelLocalPushNotification(Context context, int[] pushNotifications) {
        try {
            if (!abxFacade.isDisabled()) {
                for (int i = 0; i < pushNotifications.length; i++) {
                    LocalPushCanceller.cancel(context, pushNotifications[i], abxFacade.pushDataStore);
                }
            }
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }


    /**
     * Reads the registered local pushes the same way as `getRegisteredLocalPushNotification`, then
     * cancels each one through LocalPushCanceller.
     */
    public static void cancelLocalPushNotificationAll(Context context) {
        try {
            if (abxFacade.isDisabled()) {
                return;
            }

            List<PushEvent> serverPushEventList = new ArrayList<>();

            {
                JSONArray serverPushEventListJSONArray;

                try {
                    if (abxFacade.isDisabled()) {
                        serverPushEventListJSONArray = new JSONArray();
                    } else {
                        PushManager pushManager = ((DefaultComponentsFactory) abxFacade.componentsFactory).pushManager;
                        try {
                            LocalPushRepository localPushRepository = (LocalPushRepository) pushManager.localPushRepository;
                            synchronized (localPushRepository) {
                                serverPushEventListJSONArray = localPushRepository.getLocalPushEvents();
                            }
                        } catch (JSONException e) {
                            AbxLog.e(e, true);
                            serverPushEventListJSONArray = new JSONArray();
                        }
                    }
                } catch (Exception e) {
                    AbxLog.e(e, true);
                    serverPushEventListJSONArray = new JSONArray();
                }

                for (int i = 0; i < serverPushEventListJSONArray.length(); i++) {
                    try {
                        JSONObject eventObject = serverPushEventListJSONArray.getJSONObject(i);

                        int eventId = eventObject.getInt("eventId");
                        long startTime = eventObject.getLong("notification_time");

                        PushEvent pushEvent = new PushEvent(eventId, startTime);
                        serverPushEventList.add(pushEvent);

                    } catch (JSONException e) {
                        // NOTE: 잘못된 항목은 건너뛴다.
                    }
                }
            }

            for (PushEvent pushEvent : serverPushEventList) {
                int eventId = pushEvent.getEventId();
                // Disabled state is rechecked for each event, so if the SDK becomes disabled
                // mid-loop, the remaining cancels are skipped.
                if (abxFacade.isDisabled()) {
                    continue;
                }
                LocalPushCanceller.cancel(context, eventId, abxFacade.pushDataStore);
            }

        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void setBigTextClientPushEvent(Context context, BigTextPushProperties bigTextPushProperties, boolean isShowNotification) {
        try {
            abxFacade.setBigTextClientPushEvent(context, bigTextPushProperties, isShowNotification);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void setBigPictureClientPushEvent(Context context, BigPicturePushProperties bigPicturePushProperties, boolean isShowNotification) {
        try {
            abxFacade.setBigPictureClientPushEvent(context, bigPicturePushProperties, isShowNotification);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * A null url makes this take the big-text path of the four-argument form.
     */
    public static void notifyLocalPushNotification(final String title, final String content, final String uri) {
        notifyLocalPushNotification(title, content, uri, null);
    }

    /**
     * Shows a notification at once with a fresh id. Unlike most methods here it has no try/catch,
     * so a null facade throws to the caller.
     */
    public static void notifyLocalPushNotification(final String title, final String content, final String uri, String url) {
        if (abxFacade.isDisabled()) {
            return;
        }
        if (CommonUtils.isNull(abxFacade.context)) {
            AbxLog.e("context is null", false);
            return;
        }

        boolean isBigPicture = false;
        // Any non-empty url selects the picture style; "" behaves like null and gives big text.
        if (!CommonUtils.isNullOrEmpty(url)) {
            isBigPicture = true;
        }

        // The remainder keeps the id in int range and non-negative. A clock of 4294967300 ms gives
        // 4294967300 − 2 × 2147483647 = 6. Two calls in the same millisecond get the same id.
        int uniqueId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);

        if (!isBigPicture) {
            BigTextPushProperties bigTextPushProperties;
            bigTextPushProperties = (BigTextPushProperties) new BigTextPushProperties()
                    .setTitle(title)
                    .setContentText(content)
                    .setBigContentTitle(title)
                    .setBigText(content)
                    .setDeepLinkUri(uri)
                    // NOTE: 바로 발송을 위하여
                    .setSecond(0L)
                    .setEventId(uniqueId);

            abxFacade.setBigTextClientPushEvent(abxFacade.context, bigTextPushProperties, true);
        } else {
            BigPicturePushProperties bigPicturePushProperties;
            bigPicturePushProperties = (BigPicturePushProperties) new BigPicturePushProperties()
                    .setTitle(title)
                    .setContentText(content)
                    .setBigContentTitle(title)
                    .setSummaryText(content)
                    .setDeepLinkUri(uri)
                    .setBigPictureUrl(url)
                    // NOTE: 바로 발송을 위하여
                    .setSecond(0L)
                    .setEventId(uniqueId);

            abxFacade.setBigPictureClientPushEvent(abxFacade.context, bigPicturePushProperties, true);
        }
    }

    /**
     * Forwards the push token to the facade with no disabled check.
     */
    public static void setRegistrationId(String pushToken) {
        try {
            abxFacade.setRegistrationId(pushToken);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void onDestroy(Activity activity) {
        try {
            abxFacade.context = activity.getApplicationContext();
            LifecycleRegistry lifecycleRegistry = abxFacade.controller.lifecycleRegistry;
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void onPause(Activity activity) {
        try {
            abxFacade.onPause(activity);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void onPause() {
        try {
            abxFacade.onPause((Activity) null);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void onResume(Activity activity) {
        try {
            abxFacade.onResume(activity);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Cancels one local push by id, but only while enabled.
     */
    public static void cancelClientPushEvent(Context context, int eventId) {
        try {
            if (!abxFacade.isDisabled()) {
                LocalPushCanceller.cancel(context, eventId, abxFacade.pushDataStore);
            }
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void setRemotePushMessageListener(onTouchRemotePushListener listener) {
        PushManager.getInstance().remotePushMessageListener = listener::onTouchRemotePush;
    }

    @Deprecated
    public static void setLocalPushMessageListener(onTouchLocalPushListener listener) {
        PushManager.getInstance().localPushMessageListener = listener::onTouchLocalPush;
    }

    /**
     * Hands incoming Firebase messages to the facade.
     */
    public static void onMessageReceived(Context context, RemoteMessage remoteMessage) {
        try {
            abxFacade.onMessageReceived(context, remoteMessage);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * The context is refreshed from the activity before the started check, so even the early
     * return below has updated it.
     */
    public static void deeplinkEvent(Activity activity) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            abxFacade.context = activity.getApplicationContext();

            if (abxFacade.isControllerNotStarted()) {
                return;
            }
            // Command 15 receives the activity itself.
            abxFacade.controller.dispatch(15, activity);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Intent-based variant. Unlike `deeplinkEvent`, it does not touch the stored context.
     */
    public static void deeplinkEventWithIntent(Intent intent) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }

            if (abxFacade.isControllerNotStarted()) {
                return;
            }
            abxFacade.controller.dispatch(16, intent);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    public static void setEventListener(EventListener observer) {
        try {
            SelveDexRm.eventListener = observer;
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    public static EventListener getEventListener() {
        return eventListener;
    }

    /**
     * The age goes through `saveUserProperties`, so it is sent as command 4 under the key built
     * from "abx:age".
     */
    public static void setAge(int age) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            UserProperties userProperties = new UserProperties();
            userProperties.setAttrs("abx:age", age);

            SelveDexRm.saveUserProperties(userProperties);

        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * A null gender becomes UNKNOWN, so the stored code is 0 rather than the call being dropped.
     */
    public static void setGender(AbxGender gender) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }

            if (gender == null) {
                AbxLog.i("setGender: null value for gender >> Auto change null to AbxGender.UNKNOWN", true);
                gender = AbxGender.UNKNOWN;
            }

            UserProperties userProperties = new UserProperties();
            userProperties.setAttrs("abx:gender", gender.getIntValue());

            SelveDexRm.saveUserProperties(userProperties);

        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Only the two icon ids are passed on; the context parameter is not read.
     */
    public static void setNotificationOption(Context context, int appIconId, int largeIconId) {
        try {
            abxFacade.setNotificationOption(appIconId, largeIconId);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Stored for DeeplinkObserver, which calls it after the legacy listener.
     */
    public static void setOnDeeplinkListener(onDeeplinkListener listener) {
        try {
            SelveDexRm.onDeeplinkListener = listener;
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Stored for DeferredDeeplinkObserver, which calls it only while the facade exists.
     */
    public static void setOnDeferredDeeplinkListener(onDeferredDeeplinkListener listener) {
        try {
            SelveDexRm.onDeferredDeeplinkListener = listener;
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Asynchronous lookup through command 7. A thrown exception also reaches the completion as an
     * error.
     */
    public static void getUserId(Completion<io.selvedex.sdk.domain.model.Result<String>> completion) {
        try {
            abxFacade.controller.dispatch(7, completion);
        } catch (Exception e) {
            AbxLog.e(e, false);
            if (CommonUtils.notNull(completion)) {
                completion.handle(io.selvedex.sdk.domain.model.Error.of(e));
            }
        }
    }

    /**
     * Passed to `setCiProfile` under the fixed key abx:phone_number, with no disabled check.
     */
    public static void setPhoneNumber(String phoneNumber, SetCiProfileCallback callback) {
        try {
            abxFacade.setCiProfile("abx:phone_number", phoneNumber, callback);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void setKakaoId(String kakaoId) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            if (kakaoId == null) {
                AbxLog.w("Ignore setKakaoId function :: null value for kakaoId", true);
                return;
            }
            SelveDexRm.setKakaoId(kakaoId, null);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Passed to `setCiProfile` under a fixed key, with no disabled check.
     */
    public static void setKakaoId(String kakaoId, SetCiProfileCallback callback) {
        try {
            abxFacade.setCiProfile("abx:kakao_id", kakaoId, callback);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void saveCiProperties(CiProperties ciProperties) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            if (ciProperties == null) {
                AbxLog.d("ciProperties are null!", false);
                return;
            }
            abxFacade.saveCiProperties(ciProperties.propertiesJson);

        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    @Deprecated
    public static void saveCiProperties(String key, Object value) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }
            if (key == null || value == null) {
                AbxLog.w("Ignore setCustomci function :: null value for key or value", true);
                return;
            }
            CiProperties userProperties = new CiProperties();
            userProperties.setAttrs(key, value);

            abxFacade.saveCiProperties(userProperties.propertiesJson);

        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Subscription Status
     */

    public static void setSubscriptionStatus(SubscriptionStatus subscriptionStatus, SetSubscriptionStatusCallback callback) {
        try {
            abxFacade.setSubscriptionStatus(subscriptionStatus, callback);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Forwarded to the facade with no disabled check.
     */
    public static void getSubscriptionStatus(GetSubscriptionStatusCallback callback) {
        try {
            abxFacade.getSubscriptionStatus(callback);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Dispatches command 4. The private `saveUserPropertiesWithoutEvent` sends the same payload as
     * command 5, and the command code is the only difference.
     */
    public static void saveUserProperties(UserProperties userProperties) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }

            if (userProperties == null) {
                AbxLog.w("Ignore saveUserProperties function :: null value for userProperties", true);
                return;
            }

            // The facade converts the JSON, and the result is wrapped in a one-element Object
            // array as the command argument.
            abxFacade.controller.dispatch(4, new Object[]{abxFacade.convertUserProperties(userProperties.propertiesJson)});
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Same checks and payload as `saveUserProperties`, dispatched as command 5.
     */
    private static void saveUserPropertiesWithoutEvent(UserProperties userProperties) {
        try {
            if (isSelvedexDisabled()) {
                return;
            }

            if (userProperties == null) {
                AbxLog.w("Ignore saveUserProperties function :: null value for userProperties", true);
                return;
            }

            abxFacade.controller.dispatch(5, new Object[]{abxFacade.convertUserProperties(userProperties.propertiesJson)});
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Attribute builder for events and game/commerce payloads. It filters keys like UserProperties
     * but has no disabled check and no reserved-name renaming.
     */
    public static class AttrModel  {
        protected JSONObject properties = new JSONObject();

        /**
         * Copies each key through `setAttrs`, so invalid keys from the source object are dropped.
         * A null input gives an empty model.
         */
        public static AttrModel fromJSONObject(JSONObject params) {
            AttrModel attrModel = new AttrModel();
            if (params == null) {
                return attrModel;
            }
            for (Iterator<String> iter = params.keys(); iter.hasNext(); ) {
                String key = iter.next();
                try {
                    attrModel.setAttrs(key, params.get(key));
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }
            }
            return attrModel;
        }

        /**
         * An empty converted key, or one longer than 50 characters, is skipped. A null value
         * passed to JSONObject.put removes any existing mapping for that key.
         */
        public AttrModel setAttrs(String key, Object value) {
            try {
                String propertyKey = AttributeUtils.convertKey(key);
                if (CommonUtils.isNullOrEmpty(propertyKey)) {
                    return this;
                }

                if (propertyKey.length() > 50) {
                    return this;
                }

                if (AttributeUtils.isValidKey(propertyKey)) {
                    properties.put(propertyKey, value);
                }
            } catch (JSONException e) {
                AbxLog.e(e, true);
            }
            return this;
        }

        /**
         * Reads the shared facade's attribute config, so it needs `init`. If that throws, the
         * stored properties are returned without the value check, prefixing or truncation.
         */
        public JSONObject toJSONObject(String sectionName) {
            JSONObject returnJSONObject = new JSONObject();
            try {
                returnJSONObject = properties == null ? returnJSONObject : properties;
                // NOTE: auto conversion, auto prefix 처리
                returnJSONObject = AttributeUtils.applyPrefix(AttributeUtils.checkValues(returnJSONObject), sectionName, SelveDexRm.abxFacade.getAttributeConfig());
                returnJSONObject = CommonUtils.truncate(returnJSONObject, SelveDexRm.abxFacade.getAttributeConfig());
            } catch (Exception e) {
                AbxLog.e(e, false);
            }
            return returnJSONObject;
        }
    }


    public static class Game extends AbxGame {
    }

    public static class GameProperties {

        /**
         * Tutorial-complete payload. isSkip is held apart so it can be added under a fixed key
         * after checkValues runs.
         */
        public static class TutorialComplete {

            public static final String KEY_STRING_EXTRA_ATTR = "extra_attr";

            public static final String KEY_BOOLEAN_IS_SKIP = "is_skip";

            protected Boolean isSkip = null;
            protected JSONObject gameProperties = new JSONObject();

            public TutorialComplete() {
            }

            /**
             * Parses optional is_skip and extra_attr keys. Unparsable JSON is logged and an empty
             * object is returned.
             */
            public static TutorialComplete fromJSONString(String payload) {
                TutorialComplete tutorialComplete = new TutorialComplete();

                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    if (jsonObject.has(KEY_BOOLEAN_IS_SKIP)) {
                        tutorialComplete.setIsSkip(jsonObject.optBoolean(KEY_BOOLEAN_IS_SKIP));
                    }
                    if (jsonObject.has(KEY_STRING_EXTRA_ATTR)) {
                        tutorialComplete.setAttrModel(AttrModel.fromJSONObject(jsonObject.optJSONObject(KEY_STRING_EXTRA_ATTR)));
                    }
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }

                return tutorialComplete;
            }

            /**
             * @param isSkipTutorial : Skip 여부
             * @return TutorialComplete
             */
            public TutorialComplete setIsSkip(boolean isSkipTutorial) {
                this.isSkip = isSkipTutorial;
                return this;
            }

            /**
             * Attributes are converted immediately under the "TutorialComplete" section, replacing
             * any earlier ones. A null model keeps the current ones.
             */
            public TutorialComplete setAttrModel(AttrModel attrs) {
                if (attrs == null) {
                    return this;
                }
                this.gameProperties = attrs.toJSONObject("TutorialComplete");
                return this;
            }

            /**
             * "abx:is_skip" is added after checkValues and only when set, so an unset flag leaves
             * the key out.
             */
            public JSONObject toJSONObject() {
                JSONObject returnJSONObject = new JSONObject();
                try {
                    returnJSONObject = this.gameProperties == null ? returnJSONObject : this.gameProperties;
                    // parameter value 체크
                    returnJSONObject = AttributeUtils.checkValues(returnJSONObject);
                    if (this.isSkip != null) {
                        returnJSONObject.put("abx:" + KEY_BOOLEAN_IS_SKIP, this.isSkip);
                    }
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }
                return returnJSONObject;
            }

        }

        /**
         * Stage-cleared payload. The name is read from stage_name but written out as "abx:stage".
         */
        public static class StageCleared {

            public static final String KEY_STRING_STAGE_NAME = "stage_name";

            public static final String KEY_STRING_EXTRA_ATTR = "extra_attr";

            protected String stageName = null;
            protected JSONObject gameProperties = new JSONObject();

            public StageCleared() {
            }

            public static StageCleared fromJSONString(String payload) {
                StageCleared stageCleared = new StageCleared();

                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    if (jsonObject.has(KEY_STRING_STAGE_NAME)) {
                        stageCleared.setStageName(jsonObject.optString(KEY_STRING_STAGE_NAME));
                    }

                    if (jsonObject.has(KEY_STRING_EXTRA_ATTR)) {
                        stageCleared.setAttrModel(AttrModel.fromJSONObject(jsonObject.optJSONObject(KEY_STRING_EXTRA_ATTR)));
                    }
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }

                return stageCleared;
            }

            public StageCleared setStageName(String stageName) {
                this.stageName = stageName;
                return this;
            }


            /**
             * Converted immediately under the "StageCleared" section, replacing earlier
             * attributes.
             */
            public StageCleared setAttrModel(AttrModel attrs) {
                if (attrs == null) {
                    return this;
                }
                this.gameProperties = attrs.toJSONObject("StageCleared");
                return this;
            }

            /**
             * The stage key is added only when a name was set, after the value check.
             */
            public JSONObject toJSONObject() {
                JSONObject returnJSONObject = new JSONObject();
                try {
                    returnJSONObject = this.gameProperties == null ? returnJSONObject : this.gameProperties;
                    // parameter value 체크
                    returnJSONObject = AttributeUtils.checkValues(returnJSONObject);
                    if (this.stageName != null) {
                        returnJSONObject.put("abx:stage", this.stageName);
                    }
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }

                return returnJSONObject;
            }

        }

        /**
         * Level-achieved payload. The level is an Integer, so an unset level stays null and is
         * omitted, while 0 is sent.
         */
        public static class LevelAchieved {

            public static final String KEY_INT_LEVEL = "level";

            public static final String KEY_STRING_EXTRA_ATTR = "extra_attr";

            protected Integer level = null;
            protected JSONObject gameProperties = new JSONObject();

            public LevelAchieved() {
            }

            public static LevelAchieved fromJSONString(String payload) {
                LevelAchieved levelAchieved = new LevelAchieved();

                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    if (jsonObject.has(KEY_INT_LEVEL)) {
                        // optInt gives 0 for a non-numeric value stored under the key, so a bad
                        // level becomes 0 rather than unset.
                        levelAchieved.setLevel(jsonObject.optInt(KEY_INT_LEVEL));
                    }

                    if (jsonObject.has(KEY_STRING_EXTRA_ATTR)) {
                        levelAchieved.setAttrModel(AttrModel.fromJSONObject(jsonObject.optJSONObject(KEY_STRING_EXTRA_ATTR)));
                    }
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }

                return levelAchieved;
            }

            public LevelAchieved setLevel(int level) {
                this.level = level;
                return this;
            }

            public LevelAchieved setAttrModel(AttrModel attrs) {
                if (attrs == null) {
                    return this;
                }
                this.gameProperties = attrs.toJSONObject("LevelAchieved");
                return this;

            }

            /**
             * "abx:level" is added after checkValues and only when a level was set.
             */
            public JSONObject toJSONObject() {
                JSONObject returnJSONObject = new JSONObject();
                try {
                    returnJSONObject = this.gameProperties == null ? returnJSONObject : this.gameProperties;
                    // parameter value 체크
                    returnJSONObject = AttributeUtils.checkValues(returnJSONObject);
                    if (this.level != null) {
                        returnJSONObject.put("abx:" + KEY_INT_LEVEL, this.level);
                    }
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }

                return returnJSONObject;
            }
        }

        /**
         * Character-created payload carrying only extra attributes, converted under the
         * "CharacterCreated" section.
         */
        public static class CharacterCreated {

            public static final String KEY_STRING_EXTRA_ATTR = "extra_attr";

            protected JSONObject gameProperties = new JSONObject();

            public CharacterCreated() {
            }

            public static CharacterCreated fromJSONString(String payload) {
                CharacterCreated characterCreated = new CharacterCreated();

                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    if (jsonObject.has(KEY_STRING_EXTRA_ATTR)) {
                        characterCreated.setAttrModel(AttrModel.fromJSONObject(jsonObject.optJSONObject(KEY_STRING_EXTRA_ATTR)));
                    }
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }

                return characterCreated;
            }

            /**
             * @param attrs : AttrModel
             * @return CharacterCreated
             */
            public CharacterCreated setAttrModel(AttrModel attrs) {
                if (attrs == null) {
                    return this;
                }
                this.gameProperties = attrs.toJSONObject("CharacterCreated");
                return this;
            }

            public JSONObject toJSONObject() {
                JSONObject returnJSONObject = new JSONObject();
                try {
                    returnJSONObject = this.gameProperties == null ? returnJSONObject : this.gameProperties;
                    // parameter value 체크
                    returnJSONObject = AttributeUtils.checkValues(returnJSONObject);
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }

                return returnJSONObject;
            }
        }
    }

    public static class Common extends AbxCommon {
    }

    /**
     * NOTE:
     * 1. AppUpdate
     * 2. UseCredit
     * 3. Purchase
     * 4. Invite
     * 5. SignUp
     */

    public static class CommonProperties {

        /**
         * App-update payload. Versions are added with an "abx:" key and then the whole object is
         * prefixed again under the "AppUpdate" section.
         */
        public static class AppUpdate {

            public static final String KEY_STRING_PREV_VER = "prev_ver";

            public static final String KEY_STRING_CURR_VER = "curr_ver";

            public static final String KEY_STRING_EXTRA_ATTR = "extra_attr";

            protected JSONObject commonProperties = new JSONObject();
            protected String prevVer = null;
            protected String currVer = null;

            public AppUpdate() {
            }

            /**
             * Each of prev_ver, curr_ver and extra_attr is optional. Unparsable JSON is logged and
             * an empty object is returned.
             */
            public static AppUpdate fromJSONString(String payload) {
                AppUpdate appUpdate = new AppUpdate();

                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    if (jsonObject.has(KEY_STRING_PREV_VER)) {
                        appUpdate.setPrevVersion(jsonObject.optString(KEY_STRING_PREV_VER));
                    }

                    if (jsonObject.has(KEY_STRING_CURR_VER)) {
                        appUpdate.setCurrVersion(jsonObject.optString(KEY_STRING_CURR_VER));
                    }

                    if (jsonObject.has(KEY_STRING_EXTRA_ATTR)) {
                        appUpdate.setAttrModel(AttrModel.fromJSONObject(jsonObject.optJSONObject(KEY_STRING_EXTRA_ATTR)));
                    }

                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }

                return appUpdate;
            }

            /**
             * @param prevVer : String
             * @return AppUpdate
             */
            public AppUpdate setPrevVersion(String prevVer) {
                this.prevVer = prevVer;
                return this;
            }

            /**
             * @param currVer : String
             * @return AppUpdate
             */
            public AppUpdate setCurrVersion(String currVer) {
                this.currVer = currVer;
                return this;
            }

            /**
             * @param attrs : AttrModel ** "extra_attr"
             * @return AppUpdate
             */
            public AppUpdate setAttrModel(AttrModel attrs) {
                if (attrs == null) {
                    return this;
                }
                this.commonProperties = attrs.toJSONObject("AppUpdate");
                return this;
            }

            public String getPrevVer() {
                return this.prevVer;
            }

            public String getCurrVer() {
                return this.currVer;
            }

            public JSONObject toJSONObject() {
                JSONObject returnJSONObject = new JSONObject();
                try {
                    returnJSONObject = this.commonProperties == null ? returnJSONObject : this.commonProperties;
                    // parameter value 체크
                    returnJSONObject = AttributeUtils.checkValues(returnJSONObject);
                    if (this.prevVer != null) {
                        returnJSONObject.put("abx:" + KEY_STRING_PREV_VER, this.prevVer);
                    }
                    if (this.currVer != null) {
                        returnJSONObject.put("abx:" + KEY_STRING_CURR_VER, this.currVer);
                    }
                    // auto prefix 처리
                    returnJSONObject = AttributeUtils.applyPrefix(returnJSONObject, "AppUpdate", abxFacade.getAttributeConfig());
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }
                return returnJSONObject;
            }
        }

        /**
         * Use-credit payload with only extra attributes. The section prefix is applied both in
         * `setAttrModel` and again in `toJSONObject`.
         */
        public static class UseCredit {

            public static final String KEY_STRING_EXTRA_ATTR = "extra_attr";

            protected JSONObject commonProperties = new JSONObject();

            public UseCredit() {
            }

            public static UseCredit fromJSONString(String payload) {
                UseCredit useCredit = new UseCredit();

                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    if (jsonObject.has(KEY_STRING_EXTRA_ATTR)) {
                        useCredit.setAttrModel(AttrModel.fromJSONObject(jsonObject.optJSONObject(KEY_STRING_EXTRA_ATTR)));
                    }
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }

                return useCredit;
            }

            /**
             * @param attrs : AttrModel ** "extra_attr"
             * @return UseCredit
             */
            public UseCredit setAttrModel(AttrModel attrs) {
                if (attrs == null) {
                    return this;
                }
                this.commonProperties = attrs.toJSONObject("UseCredit");
                return this;
            }

            public JSONObject toJSONObject() {
                JSONObject returnJSONObject = new JSONObject();
                try {
                    returnJSONObject = this.commonProperties == null ? returnJSONObject : this.commonProperties;
                    // parameter value 체크
                    returnJSONObject = AttributeUtils.checkValues(returnJSONObject);
                    // auto prefix 처리
                    returnJSONObject = AttributeUtils.applyPrefix(returnJSONObject, "UseCredit", abxFacade.getAttributeConfig());
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }
                return returnJSONObject;
            }

        }

        /**
         * Purchase payload with only extra attributes, prefixed under the "Purchase" section when
         * set and again on output.
         */
        public static class Purchase {

            public static final String KEY_STRING_EXTRA_ATTR = "extra_attr";

            protected JSONObject commonProperties = new JSONObject();

            public Purchase() {
            }

            public static Purchase fromJSONString(String payload) {
                Purchase purchase = new Purchase();

                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    if (jsonObject.has(KEY_STRING_EXTRA_ATTR)) {
                        purchase.setAttrModel(AttrModel.fromJSONObject(jsonObject.optJSONObject(KEY_STRING_EXTRA_ATTR)));
                    }
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }

                return purchase;
            }

            /**
             * @param attrs : AttrModel ** "extra_attr"
             * @return Purchase
             */
            public Purchase setAttrModel(AttrModel attrs) {
                if (attrs == null) {
                    return this;
                }
                this.commonProperties = attrs.toJSONObject("Purchase");
                return this;
            }

            public JSONObject toJSONObject() {
                JSONObject returnJSONObject = new JSONObject();
                try {
                    returnJSONObject = this.commonProperties == null ? returnJSONObject : this.commonProperties;
                    // parameter value 체크
                    returnJSONObject = AttributeUtils.checkValues(returnJSONObject);
                    // auto prefix 처리
                    returnJSONObject = AttributeUtils.applyPrefix(returnJSONObject, "Purchase", abxFacade.getAttributeConfig());
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }
                return returnJSONObject;
            }

        }

        /**
         * Invite payload with only extra attributes, handled like Purchase under the "Invite"
         * section.
         */
        public static class Invite {

            public static final String KEY_STRING_EXTRA_ATTR = "extra_attr";

            protected JSONObject commonProperties = new JSONObject();

            public Invite() {
            }

            public static Invite fromJSONString(String payload) {
                Invite invite = new Invite();

                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    if (jsonObject.has(KEY_STRING_EXTRA_ATTR)) {
                        invite.setAttrModel(AttrModel.fromJSONObject(jsonObject.optJSONObject(KEY_STRING_EXTRA_ATTR)));
                    }
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }

                return invite;
            }

            /**
             * @param attrs : AttrModel ** "extra_attr"
             * @return Invite
             */
            public Invite setAttrModel(AttrModel attrs) {
                if (attrs == null) {
                    return this;
                }
                this.commonProperties = attrs.toJSONObject("Invite");
                return this;
            }

            public JSONObject toJSONObject() {
                JSONObject returnJSONObject = new JSONObject();
                try {
                    returnJSONObject = this.commonProperties == null ? returnJSONObject : this.commonProperties;
                    // parameter value 체크
                    returnJSONObject = AttributeUtils.checkValues(returnJSONObject);
                    // auto prefix 처리
                    returnJSONObject = AttributeUtils.applyPrefix(returnJSONObject, "Invite", abxFacade.getAttributeConfig());
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }
                return returnJSONObject;
            }
        }

        /**
         * Sign-up payload with only extra attributes, handled like Invite under the "SignUp"
         * section.
         */
        public static class SignUp {

            public static final String KEY_STRING_EXTRA_ATTR = "extra_attr";

            protected JSONObject commonProperties = new JSONObject();

            public SignUp() {
            }

            public static SignUp fromJSONString(String payload) {
                SignUp signUp = new SignUp();

                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    if (jsonObject.has(KEY_STRING_EXTRA_ATTR)) {
                        signUp.setAttrModel(AttrModel.fromJSONObject(jsonObject.optJSONObject(KEY_STRING_EXTRA_ATTR)));
                    }
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }

                return signUp;
            }

            /**
             * @param attrs : AttrModel ** "extra_attr"
             * @return SignUp
             */
            public SignUp setAttrModel(AttrModel attrs) {
                if (attrs == null) {
                    return this;
                }
                this.commonProperties = attrs.toJSONObject("SignUp");
                return this;
            }

            public JSONObject toJSONObject() {
                JSONObject returnJSONObject = new JSONObject();
                try {
                    returnJSONObject = this.commonProperties == null ? returnJSONObject : this.commonProperties;
                    // parameter value 체크
                    returnJSONObject = AttributeUtils.checkValues(returnJSONObject);
                    // auto prefix 처리
                    returnJSONObject = AttributeUtils.applyPrefix(returnJSONObject, "SignUp", abxFacade.getAttributeConfig());
                } catch (Exception e) {
                    AbxLog.e(e, false);
                }

                return returnJSONObject;
            }
        }
    }

    /**
     * Product entry for commerce events. Quantity defaults to 1 and the amounts to 0, while
     * currency and category stay null until set.
     */
    public static class CommerceProductModel {

        public static final String KEY_STRING_PRODUCT_ID = "product_id";

        public static final String KEY_STRING_PRODUCT_NAME = "product_name";

        public static final String KEY_DOUBLE_PRICE = "price";

        public static final String KEY_INT_QUANTITY = "quantity";

        public static final String KEY_DOUBLE_DISCOUNT = "discount";

        public static final String KEY_DOUBLE_SALES = "sales";

        public static final String KEY_INT_CURRENCY = "currency";

        public static final String KEY_STRING_CATEGORIES = "categories";


        protected String productID = "";
        protected String productName = "";
        protected double price = 0;
        protected int quantity = 1;
        protected double discount = 0;
        protected double sales = 0;
        protected Currency currency;
        protected CommerceCategoriesModel category;
        protected JSONObject extraAttrs;


        public CommerceProductModel() {
            this.extraAttrs = new JSONObject();
        }

        /**
         * Missing keys take org.json defaults, not the field defaults. Price, discount and sales
         * become NaN and quantity becomes 0. Currency 0 hits the int lookup's default case.
         * Missing categories give "", which fails to parse and yields an empty category model.
         */
        public static CommerceProductModel fromJSONObject(JSONObject jsonObject) {
            CommerceProductModel commerceModel = new CommerceProductModel();

            if (jsonObject == null) {
                return commerceModel;
            }

            String productId = jsonObject.optString(KEY_STRING_PRODUCT_ID);
            String productName = jsonObject.optString(KEY_STRING_PRODUCT_NAME);
            double price = jsonObject.optDouble(KEY_DOUBLE_PRICE);
            int quantity = jsonObject.optInt(KEY_INT_QUANTITY);
            double discount = jsonObject.optDouble(KEY_DOUBLE_DISCOUNT);
            double sales = jsonObject.optDouble(KEY_DOUBLE_SALES);
            int currencyInt = jsonObject.optInt(KEY_INT_CURRENCY);
            String categories = jsonObject.optString(KEY_STRING_CATEGORIES);

            commerceModel.setProductID(productId)
                    .setProductName(productName)
                    .setPrice(price)
                    .setQuantity(quantity)
                    .setDiscount(discount);
            // `setSales` returns void, so it cannot continue the chain above.
            commerceModel.setSales(sales);
            commerceModel.setCurrency(Currency.getCurrencyByCurrencyCode(currencyInt))
                    .setCategory(CommerceCategoriesModel.fromJSONString(categories));
            return commerceModel;
        }

        /**
         * Unparsable JSON is logged and a default product is returned.
         */
        public static CommerceProductModel fromJSONString(String payload) {
            CommerceProductModel commerceModel = new CommerceProductModel();
            try {
                JSONObject jsonObject = new JSONObject(payload);
                commerceModel = CommerceProductModel.fromJSONObject(jsonObject);
            } catch (JSONException e) {
                AbxLog.e(e, false);
            }

            return commerceModel;
        }

        /**
         * A non-object element gives null from optJSONObject, which becomes a default product, so
         * the list keeps the array's length. Unparsable JSON gives an empty list.
         */
        public static List<CommerceProductModel> getListFromJSONString(String payload) {
            List<CommerceProductModel> result = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(payload);

                for (int i = 0; i < jsonArray.length(); i++) {
                    result.add(CommerceProductModel.fromJSONObject(jsonArray.optJSONObject(i)));
                }
            } catch (JSONException e) {
                AbxLog.e(e, false);
            }

            return result;
        }


        public CommerceProductModel setProductID(String productID) {
            this.productID = productID;
            return this;
        }

        public CommerceProductModel setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public CommerceProductModel setPrice(double price) {
            this.price = price;
            return this;
        }

        public CommerceProductModel setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }


        public CommerceProductModel setDiscount(double discount) {
            this.discount = discount;
            return this;
        }

        public void setSales(double sales) {
            this.sales = sales;
        }


        public CommerceProductModel setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }

        /**
         * Converted immediately under the "CommerceProductModel" section, replacing earlier
         * attributes; a null model keeps them.
         */
        public CommerceProductModel setAttrModel(AttrModel AttrModel) {
            if (AttrModel == null) {
                return this;
            }
            this.extraAttrs = AttrModel.toJSONObject("CommerceProductModel");
            return this;
        }

        public CommerceProductModel setCategory(CommerceCategoriesModel categories) {
            this.category = categories;
            return this;
        }

        public JSONObject getAttrs() {
            return this.extraAttrs;
        }

        public String getProductID() {
            return this.productID;
        }

        public String getProductName() {
            return this.productName;
        }


        public double getPrice() {
            return this.price;
        }


        public int getQuantity() {
            return this.quantity;
        }

        public double getDiscount() {
            return this.discount;
        }


        public double getSales() {
            return this.sales;
        }

        public Currency getCurrency() {
            return this.currency;
        }

        public CommerceCategoriesModel getCategory() {
            return this.category;
        }

    }

    /**
     * Ordered category path holding at most five non-empty names.
     */
    public static class CommerceCategoriesModel {

        static final int MAX_COMMERCE_CATEGORY_NUMBER = 5;

        public static final String KEY_STRING_CATEGORY_1 = "category1";
        public static final String KEY_STRING_CATEGORY_2 = "category2";
        public static final String KEY_STRING_CATEGORY_3 = "category3";
        public static final String KEY_STRING_CATEGORY_4 = "category4";
        public static final String KEY_STRING_CATEGORY_5 = "category5";

        public LinkedList<String> categoriesLinkedList;

        public CommerceCategoriesModel() {
            this.categoriesLinkedList = new LinkedList<String>();
        }

        /**
         * Keys are read from category1 up to the entry count. For
         * {"category1":"a","category3":"c"} the count is 2, so only category1 and category2 are
         * tried and the result is ["a"].
         */
        public static CommerceCategoriesModel fromJSONString(String payload) {
            CommerceCategoriesModel categoryModel = new CommerceCategoriesModel();

            try {
                JSONObject jsonObject = new JSONObject(payload);
                int numberOfCategory = jsonObject.length();
                if (numberOfCategory == 0) {
                    return categoryModel;
                }
                for (int i = 1; i <= numberOfCategory; i++) {
                    String categoryString = jsonObject.optString("category" + i);
                    if (CommonUtils.isNullOrEmpty(categoryString)) {
                        continue;
                    }
                    categoryModel.setCategory(categoryString);
                }
            } catch (JSONException e) {
                AbxLog.e(e, false);
            }

            return categoryModel;
        }

        /**
         * Empty names are skipped. Once five are held, each further name is logged and ignored.
         */
        public CommerceCategoriesModel setCategory(String category) {
            if (categoriesLinkedList.size() < MAX_COMMERCE_CATEGORY_NUMBER) {
                if (!CommonUtils.isNullOrEmpty(category)) {
                    categoriesLinkedList.add(category);
                }
            } else {
                AbxLog.d("Skip adding more categories, MAX_COMMERCE_CATEGORY_NUMBER is " + MAX_COMMERCE_CATEGORY_NUMBER, true);
            }

            return this;
        }

    }

    public static class Commerce extends AbxCommerce {
    }

    /**
     * Country and code pair. The named constants are shared instances, and the lookups below build
     * new instances for unknown input.
     */
    public static class Currency {
        public static final Currency KR_KRW = new Currency("KR", "KRW");
        public static final Currency US_USD = new Currency("US", "USD");
        public static final Currency JP_JPY = new Currency("JP", "JPY");
        public static final Currency EU_EUR = new Currency("EU", "EUR");
        public static final Currency UK_GBP = new Currency("UK", "GBP");
        public static final Currency CN_CNY = new Currency("CN", "CNY");
        public static final Currency TW_TWD = new Currency("TW", "TWD");
        public static final Currency HK_HKD = new Currency("HK", "HKD");
        public static final Currency ID_IDR = new Currency("ID", "IDR");
        public static final Currency IN_INR = new Currency("IN", "INR");
        public static final Currency RU_RUB = new Currency("RU", "RUB");
        public static final Currency TH_THB = new Currency("TH", "THB");
        public static final Currency VN_VND = new Currency("VN", "VND");
        public static final Currency MY_MYR = new Currency("MY", "MYR");

        public String country;
        public String code;

        public Currency(String country, String code) {
            this.country = country;
            this.code = code;
        }

        /**
         * Matches the country field ignoring case, so "us" gives the USD constant. Unknown input
         * yields a new Currency whose country and code are both that input.
         */
        public static Currency getCurrencyByCountryCode(String currencyString) {
            if (currencyString.equalsIgnoreCase(KR_KRW.getCountry())) {
                return KR_KRW;
            } else if (currencyString.equalsIgnoreCase(US_USD.getCountry())) {
                return US_USD;

            } else if (currencyString.equalsIgnoreCase(JP_JPY.getCountry())) {
                return JP_JPY;

            } else if (currencyString.equalsIgnoreCase(EU_EUR.getCountry())) {
                return EU_EUR;

            } else if (currencyString.equalsIgnoreCase(UK_GBP.getCountry())) {
                return UK_GBP;

            } else if (currencyString.equalsIgnoreCase(CN_CNY.getCountry())) {
                return CN_CNY;

            } else if (currencyString.equalsIgnoreCase(TW_TWD.getCountry())) {
                return TW_TWD;

            } else if (currencyString.equalsIgnoreCase(HK_HKD.getCountry())) {
                return HK_HKD;

            } else if (currencyString.equalsIgnoreCase(ID_IDR.getCountry())) {
                return ID_IDR;

            } else if (currencyString.equalsIgnoreCase(IN_INR.getCountry())) {
                return IN_INR;
            } else if (currencyString.equalsIgnoreCase(RU_RUB.getCountry())) {
                return RU_RUB;
            } else if (currencyString.equalsIgnoreCase(TH_THB.getCountry())) {
                return TH_THB;
            } else if (currencyString.equalsIgnoreCase(VN_VND.getCountry())) {
                return VN_VND;
            } else if (currencyString.equalsIgnoreCase(MY_MYR.getCountry())) {
                return MY_MYR;
            }

            // NOTE: 정의되지 않은 country 는 받은 파라미터를 그대로 사용
            Currency customCurrency = new Currency(currencyString, currencyString);
            return customCurrency;
        }

        /**
         * Matches against the code through `toString`, ignoring case. Unknown codes yield a new
         * Currency with the code in both fields.
         */
        public static Currency getCurrencyByCurrencyCode(String code) {
            if (code.equalsIgnoreCase(KR_KRW.toString())) {
                return KR_KRW;
            } else if (code.equalsIgnoreCase(US_USD.toString())) {
                return US_USD;

            } else if (code.equalsIgnoreCase(JP_JPY.toString())) {
                return JP_JPY;

            } else if (code.equalsIgnoreCase(EU_EUR.toString())) {
                return EU_EUR;

            } else if (code.equalsIgnoreCase(UK_GBP.toString())) {
                return UK_GBP;

            } else if (code.equalsIgnoreCase(CN_CNY.toString())) {
                return CN_CNY;

            } else if (code.equalsIgnoreCase(TW_TWD.toString())) {
                return TW_TWD;

            } else if (code.equalsIgnoreCase(HK_HKD.toString())) {
                return HK_HKD;

            } else if (code.equalsIgnoreCase(ID_IDR.toString())) {
                return ID_IDR;

            } else if (code.equalsIgnoreCase(IN_INR.toString())) {
                return IN_INR;
            } else if (code.equalsIgnoreCase(RU_RUB.toString())) {
                return RU_RUB;
            } else if (code.equalsIgnoreCase(TH_THB.toString())) {
                return TH_THB;
            } else if (code.equalsIgnoreCase(VN_VND.toString())) {
                return VN_VND;
            } else if (code.equalsIgnoreCase(MY_MYR.toString())) {
                return MY_MYR;
            }

            // NOTE: 커스텀 currency 용
            Currency customCurrency = new Currency(code, code);
            return customCurrency;
        }

        /**
         * Codes 1 to 14 follow the declaration order. Any other number, including 0, returns the
         * first constant.
         */
        public static Currency getCurrencyByCurrencyCode(int code) {
            switch (code) {
                case 1:
                    return KR_KRW;
                case 2:
                    return US_USD;
                case 3:
                    return JP_JPY;
                case 4:
                    return EU_EUR;
                case 5:
                    return UK_GBP;
                case 6:
                    return CN_CNY;
                case 7:
                    return TW_TWD;
                case 8:
                    return HK_HKD;
                case 9:
                    return ID_IDR;
                case 10:
                    return IN_INR;
                case 11:
                    return RU_RUB;
                case 12:
                    return TH_THB;
                case 13:
                    return VN_VND;
                case 14:
                    return MY_MYR;
                default:
                    return KR_KRW;
            }
        }

        public String getCountry() {
            return this.country;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    /**
     * Payment method names with matching index constants 1 to 4 for the int lookup.
     */
    public static class CommercePaymentMethod {
        public static final int CreditCardIdx = 1;
        public static final int BankTransferIdx = 2;
        public static final int MobilePaymentIdx = 3;
        public static final int ETCIdx = 4;

        public static final CommercePaymentMethod CreditCard = new CommercePaymentMethod("CreditCard");
        public static final CommercePaymentMethod BankTransfer = new CommercePaymentMethod("BankTransfer");
        public static final CommercePaymentMethod MobilePayment = new CommercePaymentMethod("MobilePayment");
        public static final CommercePaymentMethod ETC = new CommercePaymentMethod("ETC");

        public String method;

        public CommercePaymentMethod(String method) {
            this.method = method;
        }

        /**
         * Case-insensitive name match. Any unmatched name, including "etc", returns the shared ETC
         * instance.
         */
        public static CommercePaymentMethod getMethodByMethodCode(String methodCode) {
            if (methodCode.equalsIgnoreCase(CreditCard.getMethod())) {
                return CreditCard;
            } else if (methodCode.equalsIgnoreCase(BankTransfer.getMethod())) {
                return BankTransfer;
            } else if (methodCode.equalsIgnoreCase(MobilePayment.getMethod())) {
                return MobilePayment;
            } else {
                return ETC;
            }
        }

        /**
         * Codes 1 to 3 pick a method; every other number gives ETC.
         */
        public static CommercePaymentMethod getMethodByMethodCode(int methodCode) {
            if (methodCode == 1) {
                return CreditCard;
            } else if (methodCode == 2) {
                return BankTransfer;
            } else if (methodCode == 3) {
                return MobilePayment;
            } else {
                return ETC;
            }
        }

        public String getMethod() {
            return method;
        }

        @Override
        public String toString() {
            return method;
        }
    }

    /**
     * Sharing channel names. Unlike the invite and sign-up lookups, an unknown string here yields
     * a new channel carrying that text.
     */
    public static class CommerceSharingChannel {
        public static final CommerceSharingChannel Facebook = new CommerceSharingChannel("Facebook");
        public static final CommerceSharingChannel KakaoTalk = new CommerceSharingChannel("KakaoTalk");
        public static final CommerceSharingChannel KakaoStory = new CommerceSharingChannel("KakaoStory");
        public static final CommerceSharingChannel Line = new CommerceSharingChannel("Line");
        public static final CommerceSharingChannel whatsApp = new CommerceSharingChannel("whatsApp");
        public static final CommerceSharingChannel QQ = new CommerceSharingChannel("QQ");
        public static final CommerceSharingChannel WeChat = new CommerceSharingChannel("WeChat");
        public static final CommerceSharingChannel SMS = new CommerceSharingChannel("SMS");
        public static final CommerceSharingChannel Email = new CommerceSharingChannel("Email");
        public static final CommerceSharingChannel copyUrl = new CommerceSharingChannel("copyUrl");
        public static final CommerceSharingChannel ETC = new CommerceSharingChannel("ETC");
        public String channel;

        public CommerceSharingChannel(String channel) {
            this.channel = channel;
        }

        public static CommerceSharingChannel getChannelByChannelCode(String channelCode) {
            if (channelCode.equalsIgnoreCase(Facebook.getChannel())) {
                return Facebook;
            } else if (channelCode.equalsIgnoreCase(KakaoTalk.getChannel())) {
                return KakaoTalk;
            } else if (channelCode.equalsIgnoreCase(KakaoStory.getChannel())) {
                return KakaoStory;
            } else if (channelCode.equalsIgnoreCase(Line.getChannel())) {
                return Line;
            } else if (channelCode.equalsIgnoreCase(whatsApp.getChannel())) {
                return whatsApp;
            } else if (channelCode.equalsIgnoreCase(QQ.getChannel())) {
                return QQ;
            } else if (channelCode.equalsIgnoreCase(WeChat.getChannel())) {
                return WeChat;
            } else if (channelCode.equalsIgnoreCase(SMS.getChannel())) {
                return SMS;
            } else if (channelCode.equalsIgnoreCase(Email.getChannel())) {
                return Email;
            } else if (channelCode.equalsIgnoreCase(copyUrl.getChannel())) {
                return copyUrl;
            } else if (channelCode.equalsIgnoreCase(ETC.getChannel())) {
                return ETC;
            } else {
                return new CommerceSharingChannel(channelCode);
            }
        }

        /**
         * Codes 1 to 10 map in declaration order; 11 and any other number give ETC.
         */
        public static CommerceSharingChannel getChannelByChannelCode(int channelCode) {
            switch (channelCode) {
                case 1:
                    return Facebook;
                case 2:
                    return KakaoTalk;
                case 3:
                    return KakaoStory;
                case 4:
                    return Line;
                case 5:
                    return whatsApp;
                case 6:
                    return QQ;
                case 7:
                    return WeChat;
                case 8:
                    return SMS;
                case 9:
                    return Email;
                case 10:
                    return copyUrl;
                case 11:
                    return ETC;
                default:
                    return ETC;
            }
        }

        public String getChannel() {
            return this.channel;
        }

        /**
         * Mutable name, so changing it on a shared constant changes it everywhere that constant is
         * used.
         */
        public void setChannel(String channel) {
            this.channel = channel;
        }

        @Override
        public String toString() {
            return channel;
        }
    }

    /**
     * Invite channel names with index constants 1 to 10 for the int lookup.
     */
    public static class CommonInviteChannel {
        public static final int KakaoIdx = 1;
        public static final int NaverIdx = 2;
        public static final int LineIdx = 3;
        public static final int GoogleIdx = 4;
        public static final int FacebookIdx = 5;
        public static final int TwitterIdx = 6;
        public static final int whatsAppIdx = 7;
        public static final int QQIdx = 8;
        public static final int WeChatIdx = 9;
        public static final int ETCIdx = 10;


        public static final CommonInviteChannel Kakao = new CommonInviteChannel("Kakao");
        public static final CommonInviteChannel Naver = new CommonInviteChannel("Naver");
        public static final CommonInviteChannel Line = new CommonInviteChannel("Line");
        public static final CommonInviteChannel Google = new CommonInviteChannel("Google");
        public static final CommonInviteChannel Facebook = new CommonInviteChannel("Facebook");
        public static final CommonInviteChannel Twitter = new CommonInviteChannel("Twitter");
        public static final CommonInviteChannel whatsApp = new CommonInviteChannel("whatsApp");
        public static final CommonInviteChannel QQ = new CommonInviteChannel("QQ");
        public static final CommonInviteChannel WeChat = new CommonInviteChannel("WeChat");
        public static final CommonInviteChannel ETC = new CommonInviteChannel("ETC");

        public String channel;

        public CommonInviteChannel(String channel) {
            this.channel = channel;
        }

        /**
         * Case-insensitive match. Any unmatched text, including "etc", gives ETC.
         */
        public static CommonInviteChannel getChannelByChannelCode(String channelCode) {
            if (channelCode.equalsIgnoreCase(Kakao.getChannel())) {
                return Kakao;
            } else if (channelCode.equalsIgnoreCase(Naver.getChannel())) {
                return Naver;
            } else if (channelCode.equalsIgnoreCase(Line.getChannel())) {
                return Line;
            } else if (channelCode.equalsIgnoreCase(Google.getChannel())) {
                return Google;
            } else if (channelCode.equalsIgnoreCase(Facebook.getChannel())) {
                return Facebook;
            } else if (channelCode.equalsIgnoreCase(Twitter.getChannel())) {
                return Twitter;
            } else if (channelCode.equalsIgnoreCase(whatsApp.getChannel())) {
                return whatsApp;
            } else if (channelCode.equalsIgnoreCase(QQ.getChannel())) {
                return QQ;
            } else if (channelCode.equalsIgnoreCase(WeChat.getChannel())) {
                return WeChat;
            } else {
                return ETC;
            }
        }

        /**
         * Codes 1 to 9 pick a channel; 10 and any other number give ETC.
         */
        public static CommonInviteChannel getChannelByChannelCode(int channelCode) {
            if (channelCode == 1) {
                return Kakao;
            } else if (channelCode == 2) {
                return Naver;
            } else if (channelCode == 3) {
                return Line;
            } else if (channelCode == 4) {
                return Google;
            } else if (channelCode == 5) {
                return Facebook;
            } else if (channelCode == 6) {
                return Twitter;
            } else if (channelCode == 7) {
                return whatsApp;
            } else if (channelCode == 8) {
                return QQ;
            } else if (channelCode == 9) {
                return WeChat;
            } else {
                return ETC;
            }
        }

        public String getChannel() {
            return this.channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        @Override
        public String toString() {
            return channel;
        }
    }

    /**
     * Sign-up channel names. Index 11 is ETC and 12 and 13 follow it, so the int lookup skips 11
     * and lets it fall to the else branch.
     */
    public static class CommonSignUpChannel {
        public static final int KakaoIdx = 1;
        public static final int NaverIdx = 2;
        public static final int LineIdx = 3;
        public static final int GoogleIdx = 4;
        public static final int FacebookIdx = 5;
        public static final int TwitterIdx = 6;
        public static final int whatsAppIdx = 7;
        public static final int QQIdx = 8;
        public static final int WeChatIdx = 9;
        public static final int UserIdIdx = 10;
        public static final int ETCIdx = 11;
        public static final int SkTidIdx = 12;
        public static final int AppleIdIdx = 13;

        public static final CommonSignUpChannel Kakao = new CommonSignUpChannel("Kakao");
        public static final CommonSignUpChannel Naver = new CommonSignUpChannel("Naver");
        public static final CommonSignUpChannel Line = new CommonSignUpChannel("Line");
        public static final CommonSignUpChannel Google = new CommonSignUpChannel("Google");
        public static final CommonSignUpChannel Facebook = new CommonSignUpChannel("Facebook");
        public static final CommonSignUpChannel Twitter = new CommonSignUpChannel("Twitter");
        public static final CommonSignUpChannel whatsApp = new CommonSignUpChannel("whatsApp");
        public static final CommonSignUpChannel QQ = new CommonSignUpChannel("QQ");
        public static final CommonSignUpChannel WeChat = new CommonSignUpChannel("WeChat");
        public static final CommonSignUpChannel UserId = new CommonSignUpChannel("UserId");
        public static final CommonSignUpChannel ETC = new CommonSignUpChannel("ETC");
        public static final CommonSignUpChannel SkTid = new CommonSignUpChannel("SkTid");
        public static final CommonSignUpChannel AppleId = new CommonSignUpChannel("AppleId");

        public String channel;

        public CommonSignUpChannel(String channel) {
            this.channel = channel;
        }

        /**
         * Case-insensitive match across all named channels. Unmatched text gives ETC.
         */
        public static CommonSignUpChannel getChannelByChannelCode(String channelCode) {
            if (channelCode.equalsIgnoreCase(Kakao.getChannel())) {
                return Kakao;
            } else if (channelCode.equalsIgnoreCase(Naver.getChannel())) {
                return Naver;
            } else if (channelCode.equalsIgnoreCase(Line.getChannel())) {
                return Line;
            } else if (channelCode.equalsIgnoreCase(Google.getChannel())) {
                return Google;
            } else if (channelCode.equalsIgnoreCase(Facebook.getChannel())) {
                return Facebook;
            } else if (channelCode.equalsIgnoreCase(Twitter.getChannel())) {
                return Twitter;
            } else if (channelCode.equalsIgnoreCase(whatsApp.getChannel())) {
                return whatsApp;
            } else if (channelCode.equalsIgnoreCase(QQ.getChannel())) {
                return QQ;
            } else if (channelCode.equalsIgnoreCase(WeChat.getChannel())) {
                return WeChat;
            } else if (channelCode.equalsIgnoreCase(UserId.getChannel())) {
                return UserId;
            } else if (channelCode.equalsIgnoreCase(SkTid.getChannel())) {
                return SkTid;
            } else if (channelCode.equalsIgnoreCase(AppleId.getChannel())) {
                return AppleId;
            } else {
                return ETC;
            }
        }

        /**
         * For example, 12 gives SkTid, while 11 and unknown numbers such as 0 give ETC.
         */
        public static CommonSignUpChannel getChannelByChannelCode(int channelCode) {
            if (channelCode == 1) {
                return Kakao;
            } else if (channelCode == 2) {
                return Naver;
            } else if (channelCode == 3) {
                return Line;
            } else if (channelCode == 4) {
                return Google;
            } else if (channelCode == 5) {
                return Facebook;
            } else if (channelCode == 6) {
                return Twitter;
            } else if (channelCode == 7) {
                return whatsApp;
            } else if (channelCode == 8) {
                return QQ;
            } else if (channelCode == 9) {
                return WeChat;
            } else if (channelCode == 10) {
                return UserId;
            } else if (channelCode == 12) {
                return SkTid;
            } else if (channelCode == 13) {
                return AppleId;
            } else {
                return ETC;
            }
        }

        public String getChannel() {
            return this.channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        @Override
        public String toString() {
            return channel;
        }

    }

    /**
     * Big-text local push settings. Each setter is overridden to return this subclass, so chains
     * keep the concrete type. `fromJSONObject` fills fields through the base class's
     * `setFromJSONObject`.
     */
    public static class BigTextPushProperties extends BigTextMessage {
        public static BigTextPushProperties fromJSONObject(JSONObject jsonObject) {
            BigTextPushProperties properties = new BigTextPushProperties();
            properties.setFromJSONObject(jsonObject);
            return properties;
        }

        @Override
        public BigTextPushProperties setBigContentTitle(String bigContentTitle) {
            this.bigContentTitle = bigContentTitle;
            return this;
        }

        @Override
        public BigTextPushProperties setBigText(String bigText) {
            this.bigText = bigText;
            return this;
        }

        @Override
        public BigTextPushProperties setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        @Override
        public BigTextPushProperties setDeepLinkUri(String deepLinkUri) {
            this.deepLinkUri = deepLinkUri;
            return this;
        }

        @Override
        public BigTextPushProperties setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        @Override
        public BigTextPushProperties setSecond(long second) {
            this.second = second;
            return this;
        }

        @Override
        public BigTextPushProperties setSummaryText(String summaryText) {
            this.summaryText = summaryText;
            return this;
        }

        @Override
        public BigTextPushProperties setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Picture local push settings, with the same setter pattern and JSON factory as the big-text
     * class.
     */
    public static class BigPicturePushProperties extends PictureMessage {
        public static BigPicturePushProperties fromJSONObject(JSONObject jsonObject) {
            BigPicturePushProperties properties = new BigPicturePushProperties();
            properties.setFromJSONObject(jsonObject);
            return properties;
        }

        @Override
        public BigPicturePushProperties setBigContentTitle(String bigContentTitle) {
            this.bigContentTitle = bigContentTitle;
            return this;
        }

        @Override
        public BigPicturePushProperties setBigPictureUrl(String bigPictureUrl) {
            this.bigPictureUrl = bigPictureUrl;
            return this;
        }

        @Override
        public BigPicturePushProperties setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        @Override
        public BigPicturePushProperties setDeepLinkUri(String deepLinkUri) {
            this.deepLinkUri = deepLinkUri;
            return this;
        }

        @Override
        public BigPicturePushProperties setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        @Override
        public BigPicturePushProperties setResourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        @Override
        public BigPicturePushProperties setSecond(long second) {
            this.second = second;
            return this;
        }

        @Override
        public BigPicturePushProperties setSummaryText(String summaryText) {
            this.summaryText = summaryText;
            return this;
        }

        @Override
        public BigPicturePushProperties setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Public nested alias of PushMessage with no added members.
     */
    public static class PushProperties extends PushMessage {
    }

}
