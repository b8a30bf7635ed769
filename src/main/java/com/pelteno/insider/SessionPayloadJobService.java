/*
 * Uploads stored session data as a one-off JobScheduler job. scheduleJob builds the job with a
 * random ID and a delay window. When the system starts the job, onStartJob starts a new thread
 * that reads the stored payload from shared preferences, removes it, parses it as JSON and hands
 * it to SessionSender with a JobCallback. Paths that stop early call finishJob directly; otherwise
 * JobCallback calls it once the send completes, fails or is cancelled.
 */
package com.pelteno.insider;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

import org.json.JSONObject;

public class SessionPayloadJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters parameters) {
        try {
            // The work runs off the calling thread, which is why onStartJob returns true below;
            // the job stays held until finishJob is called.
            new Thread(() -> {
                try {
                    SharedPreferences prefs = PreferenceHelper.getPreferences(getApplicationContext(), PrefsFile.INSIDER.getName());
                    // Debug mode is re-read from preferences so that logging in this run follows
                    // the persisted setting.
                    Config.debugMode = prefs.getBoolean(PrefKey.DEBUG_MODE.getName(), false);

                    String key = PrefKey.STORED_LATEST_SESSION_DATA.getName();
                    String data = prefs.getString(key, null);

                    // Do not send request if sdk is frozen and there is no stored data
                    if (data == null || data.isEmpty()) {
                        // An empty store stops the job here only when the SDK is frozen; otherwise
                        // the key is still removed and the empty-payload check below finishes the
                        // job.
                        if (Insider.Instance.isSdkFrozen()) {
                            Logger.log(LogMessage.sessionPayloadServiceIsStopped, Log.INFO, "SDK is disabled and no stored data");
                            finishJob(parameters);
                            return;
                        }
                    }

                    // remove stored data
                    prefs.edit().remove(key).commit();

                    // try post data
                    JSONObject payload = null;
                    // A parse failure is reported and leaves payload null; the stored string was
                    // already removed, so that data is not sent.
                    try {
                        if (data != null && !data.isEmpty()) {
                            payload = new JSONObject(data);
                        }
                    } catch (Exception e) {
                        Insider.Instance.putException(e);
                    }

                    // An empty JSON object counts as nothing to send.
                    if (payload == null || payload.length() <= 0) {
                        Logger.log(LogMessage.sessionPayloadServiceIsRunningButNotFoundStoredData, Log.INFO);
                        finishJob(parameters);
                        return;
                    }

                    Logger.log(LogMessage.sessionPayloadServiceIsRunning, Log.INFO);

                    Logger.log(LogMessage.sessionStopRequest, Log.INFO, String.valueOf(payload));
                    SessionSender sender = new SessionSender(getApplicationContext());
                    // From here releasing the job is left to JobCallback; its onRetry does
                    // nothing, so the job stays held across a retry until a final outcome arrives.
                    sender.send(payload, new JobCallback(this, parameters));
                } catch (Exception e) {
                    // Any exception on the worker thread still releases the job.
                    finishJob(parameters);
                    Insider.Instance.putException(e);
                }
            }).start();
        } catch (Exception e) {
            // Covers a failure to create or start the thread itself.
            finishJob(parameters);
            Insider.Instance.putException(e);
        }

        // Answers the question: "Is there still work going on?"
        // Tell the system have more work to do in a separate thread, so return true.
        return true;
    }

    final void finishJob(JobParameters parameters) {
        try {
            // Passing false tells the scheduler not to reschedule this job.
            jobFinished(parameters, false);
            Logger.log(LogMessage.sessionPayloadServiceIsStopped, Log.INFO);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped early by the system is not rescheduled; nothing here
        // stops the background thread.
        return false;
    }

    static void scheduleJob(Context context, long delay) {
        try {
            JobInfo.Builder job = buildJobInfo(context, delay);
            if (job != null) {
                JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                scheduler.schedule(job.build());
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    private static JobInfo.Builder buildJobInfo(Context context, long delay) {
        try {
            // IDs fall in 1000000 to 9999999 inclusive, so each call normally schedules a new job
            // rather than replacing an existing one.
            int jobId = new Random().nextInt(9000000) + 1000000;
            ComponentName serviceName = new ComponentName(context, SessionPayloadJobService.class);
            // Delay is in seconds: a delay of 10 gives a minimum latency of 10000 ms and an
            // override deadline of 15000 ms, after which the job runs even if the network
            // requirement is unmet.
            JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceName)
                    .setMinimumLatency(delay * 1000)
                    .setOverrideDeadline((delay + 5) * 1000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            builder.setRequiresBatteryNotLow(false);
            return builder;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            // A null builder makes scheduleJob skip scheduling.
            return null;
        }
    }
}
