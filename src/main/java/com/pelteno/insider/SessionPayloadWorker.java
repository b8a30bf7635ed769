/*
 * Uses WorkManager to upload stored session data. enqueue submits one shared request that runs
 * once a network is connected and at least 12 seconds have passed. doWork then reads the stored
 * payload from shared preferences, removes it, parses it as JSON and posts it through
 * SessionSender. Each return in doWork reports success, so a run is not retried by WorkManager,
 * whatever the send outcome.
 */
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SessionPayloadWorker extends Worker {

    private static final Constraints constraints = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();

    /**
     * Built once when the class loads; the same request object is passed to every enqueue call.
     */
    private static final OneTimeWorkRequest workRequest =
            new OneTimeWorkRequest.Builder(SessionPayloadWorker.class)
                    .setConstraints(constraints)
                    .setInitialDelay(12, TimeUnit.SECONDS)
                    .build();

    static void enqueue(Context context) {
        WorkManager.getInstance(context)
                .enqueueUniqueWork("__session_payload_worker", ExistingWorkPolicy.KEEP, workRequest);
        Logger.log(LogMessage.sessionPayloadWorkerScheduled, Log.INFO);
    }
    public SessionPayloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Logger.log(LogMessage.sessionPayloadWorkerStarted, Log.INFO);

        SharedPreferences prefs = PreferenceHelper.getPreferences(getApplicationContext(), PrefsFile.INSIDER.getName());
        Config.debugMode = prefs.getBoolean(PrefKey.DEBUG_MODE.getName(), false);

        String key = PrefKey.STORED_LATEST_SESSION_DATA.getName();
        String data = prefs.getString(key, null);

        // Do not send request if sdk is frozen and there is no stored data
        if (data == null || data.isEmpty()) {
            // Unlike the job service, a frozen check that throws is reported and the run continues
            // on to the empty-payload path.
            try {
                if (Insider.Instance.isSdkFrozen()) {
                    Logger.log(LogMessage.sessionPayloadWorkerStopped, Log.INFO, "SDK is disabled and no stored data");
                    return Result.success();
                }
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
        }

        // remove stored data
        prefs.edit().remove(key).commit();

        // try post data
        JSONObject payload = null;
        // A parse failure leaves payload null; the stored string was already removed, so it is not
        // tried again.
        try {
            if (data != null && !data.isEmpty()) {
                payload = new JSONObject(data);
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }

        if (payload == null || payload.length() == 0) {
            Logger.log(LogMessage.sessionPayloadWorkerNothingToSend, Log.INFO);
        } else {
            Logger.log(LogMessage.sessionPayloadWorkerSendingData, Log.INFO);

            Logger.log(LogMessage.sessionStopRequest, Log.INFO, data);
            SessionSender sender = new SessionSender(getApplicationContext());
            // No callback is passed here, so the success returned below does not depend on the
            // send.
            sender.sendPayload(payload);
        }

        Logger.log(LogMessage.sessionPayloadWorkerStopped, Log.INFO);
        return Result.success();
    }

    static void noOp() {}
}
