/*
 * Turns each preference call into a UpbInput wrapped in a UpbRequest on the bus and returns the
 * input's id. handleEvent then maps the four response types back to the callbacks.
 * Single-preference gets and all-preference gets post the same input types. They differ only in
 * the key and beacon flag stored under the transaction id in mSingleKeys and mBeaconPayloads,
 * which handleEvent removes to choose between the singular and plural callbacks. Whether an answer
 * is for the app or the device follows from the response class. A JSON-RPC error or a null result
 * counts as a failure.
 */
package com.sec.android.milksdk.core.Mediators;

import com.samsung.ecom.net.userprofile.api.params.UserProfileGetPreferenceByAppIdParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileGetPreferenceByDeviceIdParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileSetPreferenceByAppIdParams;
import com.samsung.ecom.net.userprofile.api.params.UserProfileSetPreferenceByDeviceIdParams;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;
import com.sec.android.milksdk.core.net.userprofile.event.UpbGetPreferenceForAppResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbGetPreferenceForDeviceResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpbRequest;
import com.sec.android.milksdk.core.net.userprofile.event.UpbResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbSetPreferenceForAppResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpbSetPreferenceForDeviceResponse;
import com.sec.android.milksdk.core.net.userprofile.event.UpiGetPreferenceForAppInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiGetPreferenceForDeviceInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiSetPreferenceForAppInput;
import com.sec.android.milksdk.core.net.userprofile.event.UpiSetPreferenceForDeviceInput;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import util.PreferenceStore;

/**
 * The user's preferences on the user profile server, kept for the signed-in user (by app) or for
 * this device (by device id): each call posts its request on the bus and returns the request's
 * transaction id, and every callback is told the answer with that id. A single preference that
 * the server does not hold answers with the error code {@link #NOT_FOUND}.
 */
public class UserPreferenceMediator extends BaseComponent {

    /** the error code of a preference the server does not hold */
    public static final int NOT_FOUND = -1;

    /** The answers of the preference calls, each with the transaction id of its call. */
    public interface UserPreferenceCallback {
        /**
         * beaconPayload equals value when the call asked for it with asBeaconPayload, and is null
         * otherwise.
         */
        void onGetAppPreferenceSuccess(long txId, String value, String beaconPayload);

        /**
         * errCode is NOT_FOUND when the answer lacks the key. In handleEvent, every error callback
         * gets a null beaconPayload.
         */
        void onGetAppPreferenceError(long txId, int errCode, String errMsg, String beaconPayload);

        /**
         * preferences is the server's key-to-value result, passed on unchanged.
         */
        void onGetAppPreferencesSuccess(long txId, Map<String, String> preferences);

        void onGetAppPreferencesError(long txId, int errCode, String errMsg, String beaconPayload);

        void onGetDevicePreferenceSuccess(long txId, String value, String beaconPayload);

        void onGetDevicePreferenceError(long txId, int errCode, String errMsg, String beaconPayload);

        void onGetDevicePreferencesSuccess(long txId, Map<String, String> preferences);

        void onGetDevicePreferencesError(long txId, int errCode, String errMsg, String beaconPayload);

        /**
         * A set answer carries no value, only the transaction id.
         */
        void onSetAppPreferenceSuccess(long txId);

        void onSetAppPreferenceError(long txId, int errCode, String errMsg, String beaconPayload);

        void onSetDevicePreferenceSuccess(long txId);

        void onSetDevicePreferenceError(long txId, int errCode, String errMsg, String beaconPayload);
    }

    private static final UserPreferenceMediator INSTANCE = new UserPreferenceMediator();

    /**
     * Copy-on-write, so a callback can remove itself while handleEvent is looping over the list.
     */
    private final List<UserPreferenceCallback> mCallbacks = new CopyOnWriteArrayList<>();
    /** the key asked for by each single-preference request, by transaction id */
    private final Map<Long, String> mSingleKeys = new ConcurrentHashMap<>();
    /** whether each single-preference request wants its value as the beacon payload, by transaction id */
    private final Map<Long, Boolean> mBeaconPayloads = new ConcurrentHashMap<>();

    /**
     * Private; the single instance is reached through getInstance.
     */
    private UserPreferenceMediator() {
        super(UserPreferenceMediator.class.getSimpleName());
    }

    /** the mediator, on the SDK's bus once the first caller has asked for it */
    public static synchronized UserPreferenceMediator getInstance() {
        if (INSTANCE.mEventProcessor == null) {
            EventBusHolder.getInstance().register(INSTANCE);
        }
        return INSTANCE;
    }

    /**
     * Null and duplicate callbacks are ignored, so each callback is told an answer only once.
     */
    public void addUserPreferenceCallback(UserPreferenceCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeUserPreferenceCallback(UserPreferenceCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Asks for one preference of the signed-in user; the value also goes as the beacon payload if asked. */
    public Long getAppPreference(String key, boolean asBeaconPayload) {
        // The app request names no key. The key is kept here and looked up in the full answer.
        // Both maps are filled only after posting, keyed by the returned id.
        Long txId = post(new UpiGetPreferenceForAppInput(new UserProfileGetPreferenceByAppIdParams()));
        mBeaconPayloads.put(txId, asBeaconPayload);
        mSingleKeys.put(txId, key);
        return txId;
    }

    /** Asks for one preference of this device. */
    public Long getDevicePreference(String key, boolean asBeaconPayload) {
        // Unlike the app variant, this request sends the device id and the one key to the server.
        Long txId = post(new UpiGetPreferenceForDeviceInput(
                new UserProfileGetPreferenceByDeviceIdParams(getDeviceId(), Collections.singletonList(key))));
        mBeaconPayloads.put(txId, asBeaconPayload);
        mSingleKeys.put(txId, key);
        return txId;
    }

    /** Asks for all preferences of the signed-in user. */
    public Long getAppPreferencesTxId() {
        // No mSingleKeys entry is made, so handleEvent routes this answer to the plural callbacks.
        return post(new UpiGetPreferenceForAppInput(new UserProfileGetPreferenceByAppIdParams()));
    }

    /** Asks for all preferences of this device. */
    public Long getDevicePreferencesTxId() {
        // This request sends only the device id; with no key stored, the answer goes to
        // onGetDevicePreferencesSuccess or its error.
        return post(new UpiGetPreferenceForDeviceInput(new UserProfileGetPreferenceByDeviceIdParams(getDeviceId())));
    }

    public Long setAppPreference(String key, String value) {
        // The set call sends a map with just this one key and value.
        return post(new UpiSetPreferenceForAppInput(new UserProfileSetPreferenceByAppIdParams(single(key, value))));
    }

    public Long setDevicePreference(String key, String value) {
        return post(new UpiSetPreferenceForDeviceInput(
                new UserProfileSetPreferenceByDeviceIdParams(getDeviceId(), single(key, value))));
    }

    /**
     * HashMap accepts a null key or value, so either is sent as given.
     */
    private static Map<String, String> single(String key, String value) {
        Map<String, String> preferences = new HashMap<>();
        preferences.put(key, value);
        return preferences;
    }

    /** the id the app keeps for this device (ECommApp's device UUID) */
    private static String getDeviceId() {
        // Null when the store holds no "device_uuid"; that null goes into the device params as is.
        return PreferenceStore.getString("device_uuid", null);
    }

    private Long post(UpbInput<?> input) {
        // The id comes from the input, and the matching response carries the same id back to
        // handleEvent.
        EventBusHolder.getInstance().getBus().post(new UpbRequest(input));
        return input.getId();
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        List<Class<? extends BaseEvent>> events = new ArrayList<>();
        events.add(UpbGetPreferenceForAppResponse.class);
        events.add(UpbGetPreferenceForDeviceResponse.class);
        events.add(UpbSetPreferenceForAppResponse.class);
        events.add(UpbSetPreferenceForDeviceResponse.class);
        return events;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent event) {
        // Only user profile responses are handled; any other event is ignored.
        if (!(event instanceof UpbResponse)) {
            return;
        }
        UpbResponse<?> response = (UpbResponse<?>) event;
        long txId = response.getId();
        JsonRpcError error = response.getCode();
        // A response with no error but a null result still counts as a failure, reported with code
        // 0 and a null message.
        boolean failed = error != null || response.getResult() == null;
        // An error that has no code is reported as 0, for example a JSON-RPC error with a message
        // but no numeric code.
        int code = error == null || error.code == null ? 0 : error.code;
        String message = error == null ? null : error.message;
        // App or device is decided by the response class alone; the next check picks out set
        // answers.
        boolean app = event instanceof UpbGetPreferenceForAppResponse || event instanceof UpbSetPreferenceForAppResponse;
        if (event instanceof UpbSetPreferenceForAppResponse || event instanceof UpbSetPreferenceForDeviceResponse) {
            for (UserPreferenceCallback callback : mCallbacks) {
                // Failure is checked first, so an app set failure never reaches a success
                // callback.
                if (failed && app) {
                    callback.onSetAppPreferenceError(txId, code, message, null);
                } else if (failed) {
                    callback.onSetDevicePreferenceError(txId, code, message, null);
                } else if (app) {
                    callback.onSetAppPreferenceSuccess(txId);
                } else {
                    callback.onSetDevicePreferenceSuccess(txId);
                }
            }
            // Set answers end here and never touch mSingleKeys or mBeaconPayloads.
            return;
        }
        // For get responses, the result is taken to be a map of preference keys to values. It is
        // null whenever failed is true.
        @SuppressWarnings("unchecked")
        Map<String, String> preferences = (Map<String, String>) response.getResult();
        // Removing the entry means a later answer with the same id takes the plural path, and
        // answered requests leave no entry behind.
        String key = mSingleKeys.remove(txId);
        // A missing flag counts as false, so the plural path never yields a beacon payload.
        boolean beacon = Boolean.TRUE.equals(mBeaconPayloads.remove(txId));
        for (UserPreferenceCallback callback : mCallbacks) {
            // A null key marks a request made by the all-preferences methods.
            if (key == null) {
                if (failed && app) {
                    callback.onGetAppPreferencesError(txId, code, message, null);
                } else if (failed) {
                    callback.onGetDevicePreferencesError(txId, code, message, null);
                } else if (app) {
                    callback.onGetAppPreferencesSuccess(txId, preferences);
                } else {
                    callback.onGetDevicePreferencesSuccess(txId, preferences);
                }
            } else if (failed || !preferences.containsKey(key)) {
                int errCode = failed ? code : NOT_FOUND;
                String errMsg = failed ? message : "no preference " + key;
                if (app) {
                    callback.onGetAppPreferenceError(txId, errCode, errMsg, null);
                } else {
                    callback.onGetDevicePreferenceError(txId, errCode, errMsg, null);
                }
            } else if (app) {
                // With the beacon flag set, the value goes out twice. For example,
                // {"theme":"dark"} gives onGetAppPreferenceSuccess(txId, "dark", "dark").
                callback.onGetAppPreferenceSuccess(txId, preferences.get(key), beacon ? preferences.get(key) : null);
            } else {
                callback.onGetDevicePreferenceSuccess(txId, preferences.get(key), beacon ? preferences.get(key) : null);
            }
        }
    }

    /**
     * No signals are registered, so nothing arrives here.
     */
    @Override
    protected void handleSignal(BaseEvent event) {
    }
}
