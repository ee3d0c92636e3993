/*
 * Runs the SDK's work on one daemon thread. start checks the app key, then on the first enabled
 * run creates an adid and publishes the deferred deeplink, and starts the upload timer. Events
 * enter a synchronized queue through logEvent and leave it only after upload posts them and gets a
 * 2xx reply; the queue size, the scheduler's timer and code 12 all trigger an upload. dispatch
 * hands each numbered command to handle on that thread, so commands run one at a time in posting
 * order and answer through Completion or callback objects. SdkState's isStarted and isEnabled
 * flags gate logging and every call of post.
 */
package io.selvedex.sdk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.igaworks.v2.core.SelveDexRm;
import com.igaworks.v2.core.result.GetAttributionDataResult;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.core.DeeplinkObservable;
import io.selvedex.sdk.core.DefaultComponentsFactory;
import io.selvedex.sdk.core.DeferredDeeplinkObservable;
import io.selvedex.sdk.domain.function.Completion;
import io.selvedex.sdk.domain.model.ActionHistory;
import io.selvedex.sdk.domain.model.DfnInAppMessage;
import io.selvedex.sdk.domain.model.SelfServeInAppMessage;
import io.selvedex.sdk.domain.model.Error;
import io.selvedex.sdk.domain.model.Response;
import io.selvedex.sdk.domain.model.Success;
import io.selvedex.sdk.model.DeferredDeeplinkModel;
import io.selvedex.sdk.model.EventModel;
import io.selvedex.sdk.network.ApiUrls;
import io.selvedex.sdk.network.HttpRequest;
import io.selvedex.sdk.property.UserPropertyCommands;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.registry.LifecycleRegistry;
import io.selvedex.sdk.state.SdkState;
import io.selvedex.sdk.storage.DataKey;
import io.selvedex.sdk.storage.DataUnit;
import io.selvedex.sdk.storage.SharedPrefStorage;
import io.selvedex.sdk.user.UserPropertyManager;
import io.selvedex.sdk.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's work on one background thread: the app-key check that enables the SDK, the
 * install's deferred deeplink, the event queue and its upload, the action history synced from the
 * server, the fetched in-app message campaigns, and the numbered commands of SelveDexRm (dispatch codes).
 */
public class SdkController {
    public Context context;
    /**
     * Holds the app key, adid and user id that body() reads; stop clears it and puts back only the
     * app key.
     */
    public final DataRegistry dataRegistry;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();
    /**
     * Typed Object but always this SdkState; sdkState() casts it, and the same instance is handed
     * to the components as sdkStateSource.
     */
    public final Object state = new SdkState();
    /**
     * Outside holders post commands and events through it; each goes through dispatch or logEvent
     * and keeps their rules.
     */
    public final Dispatcher dispatcher = new Dispatcher();
    /**
     * Sent with every HttpRequest, together with the secret key below.
     */
    private final String appKey;
    private final String secretKey;
    private final DefaultComponentsFactory components;
    private final UserPropertyManager userPropertyManager;
    /**
     * logEvent adds to it from any thread. upload copies it and removes only the copied events, so
     * events added during a post stay queued.
     */
    private final List<EventModel> queue = Collections.synchronizedList(new ArrayList<>());
    /** The action history synced from the server (the SDK's local copy). */
    private final List<ActionHistory> localHistory = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The in-app message campaigns of the last fetch. */
    private final List<JSONObject> inAppMessages = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * A single thread, so jobs from start, dispatch, execute and the upload timer run in
     * submission order and handle's cases never overlap. Daemon, so it does not keep the process
     * alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "selvedex-controller");
        thread.setDaemon(true);
        return thread;
    });

    /** Posting work and events, as the push receiver does. */
    public class Dispatcher {
        /**
         * Because arg is typed Object, it always becomes the single element args[0], even when
         * null; this suits codes whose case reads only args[0].
         */
        public void post(int code, Object arg) {
            dispatch(code, arg);
        }

        public void addEvent(EventModel event) {
            logEvent(event);
        }
    }

    /**
     * Puts the app key into the registry before anything reads it and builds the user property
     * store. It then wires the components back to this controller: the user id comes from the
     * registry, the state object is shared, and the scheduler's upload hook submits to this
     * executor, so timer uploads queue behind commands instead of running beside them.
     */
    public SdkController(Context context, String appKey, String secretKey, DefaultComponentsFactory components) {
        this.context = context;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.components = components;
        dataRegistry = new DataRegistry(context);
        dataRegistry.put(new DataUnit(DataKey.STRING_APPKEY, appKey, 5, SdkController.class.getName(), true));
        userPropertyManager = new UserPropertyManager(new SharedPrefStorage(context, "selvedex_user_property"),
                message -> AbxLog.w(message, true), dataRegistry);
        components.userIdProvider = () -> dataRegistry.getString(DataKey.STRING_USER_ID, "");
        components.sdkStateSource = state;
        components.eventUploadScheduler.upload = () -> executor.execute(this::upload);
    }

    public SdkState sdkState() {
        return (SdkState) state;
    }

    /** Checks the app key with the server; an accepted key enables the SDK. */
    public void start() {
        executor.execute(() -> {
            checkAppKey();
            // The adid is made only on an enabled start with none stored. Its presence marks the
            // install as reported, so the attribution post and deferred deeplink happen once until
            // the registry is cleared.
            if (sdkState().isEnabled.get() && dataRegistry.getString(DataKey.STRING_ADID, null) == null) {
                dataRegistry.put(new DataUnit(DataKey.STRING_ADID, UUID.randomUUID().toString(), 5, SdkController.class.getName(), true));
                // Runs after the put above, so the body already carries the new adid.
                JSONObject reply = post(ApiUrls.ATTRIBUTION_URL, body("source", "install"));
                if (reply != null) {
                    // Published even when the reply lacks the fields; optString with a null
                    // fallback then gives null deeplink and extra data.
                    DeferredDeeplinkObservable.Holder.INSTANCE.publish(new DeferredDeeplinkModel(
                            reply.optString("deeplink", null), reply.optString("extra_data", null)));
                }
            }
            // The timer starts only when enabled; startTimer ignores repeat calls while a task is
            // scheduled.
            if (sdkState().isEnabled.get()) components.eventUploadScheduler.startTimer();
        });
    }

    /**
     * Calls HttpRequest directly instead of post, because post returns null whenever isEnabled is
     * false, and this call is what sets that flag.
     */
    private void checkAppKey() {
        boolean enabled = false;
        try {
            Response response = HttpRequest.send(String.format(ApiUrls.APP_KEY_URL_FORMAT, appKey),
                    HttpRequest.RequestMethod.POST, appKey, secretKey, body().toString(), dataRegistry);
            // Enabling needs status 200 exactly and a JSON body whose enabled is true. Any other
            // code, a missing field, bad JSON or an IO error leaves it false.
            enabled = response.code == 200 && new JSONObject(response.body).optBoolean("enabled");
        } catch (IOException | JSONException e) {
            AbxLog.w(e, true);
        }
        sdkState().isEnabled.set(enabled);
        // Until this flag is set, logEvent keeps queueing even with enabled false. Afterwards a
        // refused key makes it drop events.
        sdkState().isStarted.set(true);
        // Events queued while the check was pending are thrown away when the key is refused.
        if (!enabled) queue.clear();
    }

    /** The request body: app key, adid, user id, then the given key and value pairs. */
    public JSONObject body(Object... pairs) {
        try {
            // org.json's put with a null value leaves the key out, so a missing adid or user id is
            // simply absent from the body.
            JSONObject body = new JSONObject().put("appkey", appKey)
                    .put("adid", dataRegistry.getString(DataKey.STRING_ADID, null))
                    .put("user_id", dataRegistry.getString(DataKey.STRING_USER_ID, null));
            // Reads pairs two at a time as key and value; body("action", "login") adds
            // action=login after the three base fields. An odd count throws
            // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
            for (int i = 0; i < pairs.length; i += 2) body.put((String) pairs[i], pairs[i + 1]);
            return body;
        } catch (JSONException e) {
            // put throws for a null key or a non-finite number. Rethrowing unchecked spares
            // callers a try.
            throw new IllegalStateException(e);
        }
    }

    /** POSTs the JSON body; the parsed 2xx reply, or null. Runs on the caller's thread. */
    public JSONObject post(String url, JSONObject body) {
        // Refuses before sending while disabled, so to callers null means both disabled and
        // failed.
        if (!sdkState().isEnabled.get()) return null;
        try {
            Response response = HttpRequest.send(url, HttpRequest.RequestMethod.POST, appKey, secretKey, body.toString(), dataRegistry);
            // Integer division accepts any 2xx: 204 / 100 is 2. An empty 2xx body becomes an empty
            // object, so success never reads as null. A 2xx body that is not JSON throws and ends
            // as null.
            return response.code / 100 == 2 ? new JSONObject(response.body.isEmpty() ? "{}" : response.body) : null;
        } catch (IOException | JSONException e) {
            AbxLog.w(e, true);
            return null;
        }
    }

    /**
     * Runs any work on the controller thread, in order with dispatched commands; the facade uses
     * it so its posts don't block the caller.
     */
    public void execute(Runnable work) {
        executor.execute(work);
    }

    /**
     * May run on any thread. Drops the event once the key was refused or the SDK stopped (started
     * but not enabled), and whenever tracking is off; before the first key answer events are kept.
     */
    public void logEvent(EventModel event) {
        SdkState sdkState = sdkState();
        if (sdkState.isStarted.get() && !sdkState.isEnabled.get()) return;
        if (!sdkState.appState.isTrackingEnabled.get()) return;
        queue.add(event);
        // At countInterval queued events (30 by default) an upload is scheduled; each further
        // event while the queue stays at or above that schedules another.
        if (queue.size() >= components.eventUploadScheduler.countInterval) executor.execute(this::upload);
    }

    /** Sends the queued events; they leave the queue only when the server took them. */
    private boolean upload() {
        List<EventModel> events;
        // The copy is taken under the list's own lock, and the post below runs without it, so
        // logEvent is not blocked during the network call.
        synchronized (queue) {
            events = new ArrayList<>(queue);
        }
        // An empty queue counts as success, so code 12 reports success with nothing sent.
        if (events.isEmpty()) return true;
        try {
            JSONArray array = new JSONArray();
            for (EventModel event : events) array.put(event.toJson());
            // A null reply (disabled, non-2xx, IO or parse error) keeps every event for the next
            // try.
            if (post(ApiUrls.EVENTS_URL, body("events", array)) == null) return false;
        } catch (JSONException e) {
            AbxLog.e(e, true);
            return false;
        }
        queue.removeAll(events);
        return true;
    }

    /**
     * Posts forget_me, then stops locally whether or not the post succeeded.
     */
    public void gdprForgetMe() {
        executor.execute(() -> {
            post(ApiUrls.USER_URL, body("action", "forget_me"));
            stop();
        });
    }

    /**
     * Wipes the local state: queue, timer, enabled flag, user properties and registry. The app key
     * is put back for body(). isStarted stays true, so afterwards logEvent drops events and the
     * facade's isDisabled reports true.
     */
    private void stop() {
        queue.clear();
        components.eventUploadScheduler.stopTimer();
        sdkState().isEnabled.set(false);
        userPropertyManager.clear();
        dataRegistry.clear();
        dataRegistry.put(new DataUnit(DataKey.STRING_APPKEY, appKey, 5, SdkController.class.getName(), true));
    }

    /**
     * Any exception in handle, such as a wrong argument type or too few args, is logged and
     * swallowed; that command's completion is then not called.
     */
    public void dispatch(int code, Object... args) {
        executor.execute(() -> {
            try {
                handle(code, args);
            } catch (Exception e) {
                AbxLog.e(e, true);
            }
        });
    }

    /**
     * Runs one numbered command whose operands sit in args in a fixed order per code; a completion
     * or callback, when present, is mostly the last element. The casts are unchecked, so a
     * mismatch fails only where the element is used.
     */
    @SuppressWarnings("unchecked")
    private void handle(int code, Object[] args) throws JSONException {
        switch (code) {
            case 4:
            case 5:
                // Both codes apply the commands. Only code 4, and only when applyCommands returns
                // true, then logs a user_property event with a copy of the whole property
                // snapshot.
                if (userPropertyManager.applyCommands((UserPropertyCommands) args[0]) && code == 4) {
                    logEvent(new EventModel("abx", "user_property", new HashMap<>(userPropertyManager.getSnapshot().properties), 0L, 0L));
                }
                break;
            case 7:
                ((Completion<Object>) args[0]).handle(Success.of(dataRegistry.getString(DataKey.STRING_USER_ID, "")));
                break;
            case 8:
            case 9:
                // Code 8 posts login and code 9 logout. The completion is the last element and may
                // be null. A success wraps the reply as a 200 Response whatever the actual 2xx
                // code was.
                JSONObject reply = post(ApiUrls.USER_URL, body("action", code == 8 ? "login" : "logout"));
                Completion<Object> completion = (Completion<Object>) args[args.length - 1];
                if (completion != null) {
                    completion.handle(reply == null ? Error.of("user request failed") : Success.of(new Response(200, reply.toString())));
                }
                break;
            case 11:
                // Code 11: args[0] is the event name and args[1] the group (EventModel takes the
                // group first, as in the abx events here). args[2] holds one attribute object per
                // event, and each becomes its own queued event.
                for (JSONObject attributes : (List<JSONObject>) args[2]) {
                    logEvent(new EventModel((String) args[1], (String) args[0], CommonUtils.getMapFromJSONObject(attributes), 0L, 0L));
                }
                break;
            case 12:
                // Code 12 uploads at once on this thread; a null completion is allowed.
                boolean sent = upload();
                if (args[0] != null) ((Completion<Object>) args[0]).handle(sent ? Success.empty() : Error.of("upload failed"));
                break;
            case 15:
            case 16:
                // Code 15 reads an Activity's intent and code 16 takes an Intent directly. Without
                // a data URI nothing is logged or published; otherwise the event is queued before
                // observers hear of the link.
                Intent intent = code == 15 ? ((Activity) args[0]).getIntent() : (Intent) args[0];
                Uri uri = intent == null ? null : intent.getData();
                if (uri != null) {
                    HashMap<String, Object> attributes = new HashMap<>();
                    attributes.put("abx:deeplink", uri.toString());
                    logEvent(new EventModel("abx", "deeplink_open", attributes, 0L, 0L));
                    DeeplinkObservable.Holder.INSTANCE.publish(uri.toString());
                }
                break;
            case 20:
                ((Runnable) args[0]).run();
                break;
            case 21:
                // Only a successful delete post also stops the SDK. args[1] runs on success and
                // args[2] on failure, and either may be null.
                boolean deleted = post(ApiUrls.USER_URL, body("action", "delete")) != null;
                if (deleted) stop();
                run((Runnable) (deleted ? args[1] : args[2]));
                break;
            case 22:
                // Code 22 re-checks the key directly, so it works even while disabled, then runs
                // args[1] if enabled and args[2] otherwise.
                checkAppKey();
                run((Runnable) (sdkState().isEnabled.get() ? args[1] : args[2]));
                break;
            case 24:
                HashMap<String, Object> push = new HashMap<>();
                // Code 24 queues a receive_push event with args[0] as its only attribute.
                push.put("abx:gf:fcm", args[0]);
                logEvent(new EventModel("abx", "receive_push", push, 0L, 0L));
                break;
            case 36:
                // Code 36 always calls the callback, with a null attribution when the post fails.
                JSONObject attribution = post(ApiUrls.ATTRIBUTION_URL, body("source", args[0]));
                ((SelveDexRm.GetAttributionDataCallback) args[1]).onCallback(new GetAttributionDataResult(attribution));
                break;
            case 23:
                // Code 23 takes the id value, the id type (sent as text), the action keys and the
                // completion. A failed post or a reply without action_history leaves the local
                // copy untouched and reports an error.
                JSONObject fetched = post(ApiUrls.ACTION_HISTORY_URL, body("id_value", args[0], "id_type", String.valueOf(args[1]),
                        "action_keys", new JSONArray((List<String>) args[2])));
                List<ActionHistory> histories = new ArrayList<>();
                JSONArray items = fetched == null ? null : fetched.optJSONArray("action_history");
                if (items == null) {
                    ((Completion<Object>) args[3]).handle(Error.of("action history request failed"));
                    break;
                }
                // The list is built before the clear, so an element that is not an object throws
                // out of handle with the old copy intact.
                for (int i = 0; i < items.length(); i++) histories.add(new ActionHistory(items.getJSONObject(i)));
                localHistory.clear();
                // A successful sync replaces the local copy wholesale with the server's list.
                localHistory.addAll(histories);
                ((Completion<Object>) args[3]).handle(Success.of(histories));
                break;
            case 25:
                List<ActionHistory> page = filter((List<String>) args[2]);
                // Code 25: args[0] is the page size and args[1] the offset. The offset is clamped
                // to the match count and the end to min(offset + size, count). Example: 7 matches,
                // offset 5, size 4 gives indexes 5 and 6; offset 9 gives an empty page.
                int from = Math.min((Integer) args[1], page.size());
                ((Completion<Object>) args[3]).handle(Success.of(new ArrayList<>(page.subList(from, Math.min(from + (Integer) args[0], page.size())))));
                break;
            case 26:
                ((Completion<Object>) args[1]).handle(Success.of(filter((List<String>) args[0])));
                break;
            case 27:
            case 28:
                // Code 27 targets the one record with args[2] as its exec time. Code 28 sends 0,
                // which the local match below treats as every record of that id value.
                long execTime = code == 27 ? (Long) args[2] : 0L;
                boolean removed = post(ApiUrls.ACTION_HISTORY_URL + "/delete", body("id_value", args[0], "id_type", String.valueOf(args[1]),
                        "server_exec_time", execTime)) != null;
                // Local records go only after the server confirmed the delete; the completion is
                // the last element for both codes.
                if (removed) {
                    localHistory.removeIf(history -> history.json.optString("id_value").equals(args[0])
                            && (execTime == 0L || history.json.optLong("server_exec_time") == execTime));
                }
                ((Completion<Object>) args[args.length - 1]).handle(removed ? Success.empty() : Error.of("action history delete failed"));
                break;
            case 29:
                // Code 29 clears only the local copy; the server is not called.
                localHistory.clear();
                ((Completion<Object>) args[0]).handle(Success.empty());
                break;
            case 31:
                JSONObject campaigns = post(ApiUrls.IN_APP_MESSAGES_URL, body());
                JSONArray list = campaigns == null ? null : campaigns.optJSONArray("in_app_messages");
                // A successful fetch replaces the cached campaigns, and a failure keeps the
                // previous ones; the completion is args[1].
                if (list != null) {
                    inAppMessages.clear();
                    for (int i = 0; i < list.length(); i++) inAppMessages.add(list.getJSONObject(i));
                }
                ((Completion<Object>) args[1]).handle(list != null ? Success.empty() : Error.of("in-app message fetch failed"));
                break;
            case 32:
                List<DfnInAppMessage> messages = new ArrayList<>();
                // Code 32 takes campaigns not flagged self_serve; a missing flag counts as false.
                for (JSONObject message : inAppMessages) if (!message.optBoolean("self_serve")) messages.add(new DfnInAppMessage(message));
                ((Completion<Object>) args[0]).handle(Success.of(messages));
                break;
            case 33:
                List<SelfServeInAppMessage> selfServe = new ArrayList<>();
                // Code 33 takes the self_serve campaigns; missing campaign_id or ext_attr become
                // empty strings through optString.
                for (JSONObject message : inAppMessages) {
                    if (message.optBoolean("self_serve")) {
                        selfServe.add(new SelfServeInAppMessage(message.optString("campaign_id"), message.optString("ext_attr")));
                    }
                }
                ((SelveDexRm.GetSelfServeInAppMessagesCallback) args[0]).onCallback(selfServe);
                break;
            case 34:
                // Code 34 reports success only on a 2xx reply to the open post carrying args[0] as
                // action_token.
                boolean opened = post(ApiUrls.IN_APP_MESSAGES_URL + "/open", body("action_token", args[0])) != null;
                ((Completion<Object>) args[1]).handle(opened ? Success.empty() : Error.of("in-app message open failed"));
                break;
            default:
                // Unknown codes answer with an error only when the last argument is a Completion;
                // otherwise nothing happens.
                Object last = args.length == 0 ? null : args[args.length - 1];
                if (last instanceof Completion) ((Completion<Object>) last).handle(Error.of("not supported: " + code));
        }
    }

    /** The synced action history with one of the keys (all of it for no keys). */
    private List<ActionHistory> filter(List<String> actionKeys) {
        List<ActionHistory> found = new ArrayList<>();
        for (ActionHistory history : localHistory) {
            // Matches on each record's action_key field; a null or empty key list means no filter.
            if (actionKeys == null || actionKeys.isEmpty() || actionKeys.contains(history.json.optString("action_key"))) found.add(history);
        }
        return found;
    }

    /**
     * Accepts null, so callers of codes 21 and 22 may leave out either branch.
     */
    private static void run(Runnable runnable) {
        if (runnable != null) runnable.run();
    }
}
