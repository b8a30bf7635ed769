package com.pelteno.insider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's core: the Insider ID, the sessions and their requests. A session starts at init and
 * whenever the app comes back to the foreground; it stops when the app's last activity stops, and
 * its payload is stored and handed to the session payload worker (or, where WorkManager is not
 * set up, the job service), which posts it.
 */
public final class InsiderCore implements Application.ActivityLifecycleCallbacks {
    /** Seconds the job service waits before it posts a stopped session. */
    static final long SESSION_PAYLOAD_DELAY = 10;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile Context context;
    private volatile String partnerName;
    private volatile String insiderID;
    private volatile boolean frozen;
    private volatile InsiderIDListener insiderIDListener;
    private int startedActivities;
    private long sessionStart;

    synchronized void init(Application application, String partnerName) {
        boolean first = context == null;
        this.context = application;
        this.partnerName = partnerName;
        SharedPreferences prefs = PreferenceHelper.getPreferences(application, PrefsFile.INSIDER.getName());
        Config.debugMode = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        String id = prefs.getString(PrefKey.INSIDER_ID.getName(), null);
        if (id == null) {
            id = UUID.randomUUID().toString().toUpperCase();
        }
        prefs.edit().putString(PrefKey.INSIDER_ID.getName(), id)
                .putBoolean(PrefKey.DEBUG_MODE.getName(), Config.debugMode).apply();
        insiderID = id;
        if (first) {
            application.registerActivityLifecycleCallbacks(this);
            // init is called from the app's screen, which is in the foreground
            startedActivities = 1;
            startSession();
        }
        Logger.log(LogMessage.sdkInitialized, Log.INFO, partnerName);
        InsiderIDListener listener = insiderIDListener;
        if (listener != null) {
            listener.onUpdated(id);
        }
    }

    boolean isInitialized() {
        return context != null;
    }

    boolean isFrozen() {
        return frozen;
    }

    String getInsiderID() {
        return insiderID;
    }

    void setInsiderIDListener(InsiderIDListener listener) {
        insiderIDListener = listener;
        String id = insiderID;
        if (listener != null && id != null) {
            listener.onUpdated(id);
        }
    }

    /** Reports an exception that a hybrid call ran into. */
    public void a(Exception e) {
        Insider.Instance.putException(e);
    }

    /**
     * Fetches up to limit messages of the message center sent between the two dates, of the given
     * type (all types when null), and hands them to the listener (an empty list when that fails).
     */
    public void a(int limit, String type, MessageCenterData listener, Date startDate, Date endDate) {
        final Context context = this.context;
        executor.execute(() -> {
            JSONArray messages = new JSONArray();
            try {
                Uri.Builder url = Uri.parse(Config.messageCenterUrl(context)).buildUpon()
                        .appendQueryParameter("insider_id", insiderID)
                        .appendQueryParameter("partner_name", partnerName)
                        .appendQueryParameter("limit", String.valueOf(limit))
                        .appendQueryParameter("start_date", String.valueOf(startDate.getTime() / 1000))
                        .appendQueryParameter("end_date", String.valueOf(endDate.getTime() / 1000));
                if (type != null) {
                    url.appendQueryParameter("type", type);
                }
                messages = new JSONArray(Http.get(url.build().toString()));
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
            listener.loadMessageCenterData(messages);
        });
    }

    private JSONObject sessionIdentity() throws Exception {
        DeviceInfo device = new DeviceInfo(context);
        return new JSONObject()
                .put("partner_name", partnerName)
                .put("insider_id", insiderID)
                .put("app_version", device.getAppVersion())
                .put("carrier", device.getCarrierName())
                .put("package_name", device.getPackageName());
    }

    /** Posts the session's start; the answer holds the content variables and whether the SDK is frozen. */
    private void startSession() {
        sessionStart = System.currentTimeMillis();
        final Context context = this.context;
        executor.execute(() -> {
            try {
                JSONObject request = sessionIdentity().put("session_start", sessionStart / 1000);
                Logger.log(LogMessage.sessionStartRequest, Log.INFO, request);
                JSONObject response = new JSONObject(Http.post(Config.sessionStartUrl(context), request.toString()));
                frozen = response.optBoolean("sdk_frozen", false);
                d0.e().b().update(response.optJSONObject("contents"));
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
        });
    }

    /** Stores the session's payload and has it posted in the background. */
    private void stopSession() {
        try {
            JSONObject payload = sessionIdentity()
                    .put("session_start", sessionStart / 1000)
                    .put("session_stop", System.currentTimeMillis() / 1000)
                    .put("user_attributes", Insider.Instance.getCurrentUser().toJSON());
            PreferenceHelper.getPreferences(context, PrefsFile.INSIDER.getName()).edit()
                    .putString(PrefKey.STORED_LATEST_SESSION_DATA.getName(), payload.toString()).commit();
            Logger.log(LogMessage.sessionStopped, Log.INFO, payload);
            try {
                SessionPayloadWorker.enqueue(context);
            } catch (IllegalStateException e) {
                // WorkManager is not initialized in this app
                SessionPayloadJobService.scheduleJob(context, SESSION_PAYLOAD_DELAY);
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            startSession();
        }
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            stopSession();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
