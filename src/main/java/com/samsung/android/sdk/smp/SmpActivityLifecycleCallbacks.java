/*
 * Tracks app usage and per-activity sessions from activity lifecycle events, keeping all of its
 * state in the shared UsageManager instance. It also records click feedback carried by launching
 * intents. A started-activity counter goes up in onActivityStarted and down in onActivityStopped.
 * Reaching one marks an app start, and dropping to zero or below sends the collected usage to the
 * service as a SAVE_APP_USAGE task. Each session's start times are keyed by activity hash code at
 * start and turned into a JSON entry at stop. A stop caused by a configuration change is flagged,
 * so the following start neither counts nor opens a new session.
 */
package com.samsung.android.sdk.smp;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.data.DataManager;
import com.samsung.android.sdk.smp.data.UsageManager;
import com.samsung.android.sdk.smp.marketing.FeedbackManager;
import com.samsung.android.sdk.smp.marketing.Marketing;
import com.samsung.android.sdk.smp.push.PushHelper;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SmpActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        SmpLog.v("SmpActivityLifecycleCallbacks", "onActivityCreated");
        if (activity != null) {
            UsageManager usageManager = UsageManager.getInstance(activity);
            if (usageManager.mIsAppUsageEnabled) {
                int activityCount;
                // The count is read under the manager's lock, which is the same lock the start and
                // stop callbacks use to change it.
                synchronized (usageManager) {
                    activityCount = usageManager.mActivityCount;
                }
                // first activity of the app: cancel the pending client upload alarm
                if (activityCount == 0) {
                    DataManager.mIsCanceledUploadAlarmForInit = true;
                    STaskDispatcher.cancelDispatchAlarm(activity.getApplicationContext(), new STask(STask.CommonAction.UPLOAD_CLIENTS, null));
                }
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        SmpLog.v("SmpActivityLifecycleCallbacks", "onActivityDestroyed");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Context applicationContext;
        SmpLog.v("SmpActivityLifecycleCallbacks", "onActivityStarted");
        if (activity != null) {
            UsageManager usageManager = UsageManager.getInstance(activity);
            if (usageManager.mIsAppUsageEnabled) {
                // Both clocks are sampled: wall time is the reported start timestamp, and elapsed
                // realtime gives durations that stay right if the wall clock is changed.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The flag is consumed here. onActivityStopped sets it for a configuration-change
                // stop, so this start skips counting and the open session carries on across a
                // rotation.
                boolean orientationChanged = usageManager.mScreenOrientationChanged;
                usageManager.mScreenOrientationChanged = false;
                if (!orientationChanged) {
                    synchronized (usageManager) {
                        usageManager.mActivityCount++;
                    }
                    int activityCount;
                    synchronized (usageManager) {
                        activityCount = usageManager.mActivityCount;
                    }
                    // The count has just become 1, meaning the first visible activity. App start
                    // times and a fresh session list are set, the tracking preference is loaded
                    // and the upload fail count is reset.
                    if (activityCount == 1) {
                        applicationContext = activity.getApplicationContext();
                        PrefManager prefManager = PrefManager.getInstance(applicationContext);
                        usageManager.mAppStartTime = currentTimeMillis;
                        usageManager.mAppStartElapsedTime = elapsedRealtime;
                        usageManager.mSessions = new JSONArray();
                        boolean trackingEnabled;
                        synchronized (prefManager) {
                            trackingEnabled = prefManager.getBoolean("tracking");
                        }
                        usageManager.mIsTrackingEnabled = trackingEnabled;
                        prefManager.setUploadFailCount(0);
                        // Clients are uploaded at once only when the allowed upload period has
                        // passed and push registration is complete.
                        if (System.currentTimeMillis() >= DataManager.getAvailableUploadPeriod(applicationContext) && PushHelper.isPushRegComplete(applicationContext)) {
                            SmpLog.i("UsageManager", "upload clients when app starts");
                            DataManager.triggerUploadClientsNow(applicationContext, true);
                        }
                    }
                    if (usageManager.mIsTrackingEnabled) {
                        // Sessions are keyed by the activity's hash code; onActivityStopped looks
                        // up the same key, or the saved one after a rotation.
                        int hashCode = activity.hashCode();
                        usageManager.mSessionStartTimes.put(hashCode, currentTimeMillis);
                        usageManager.mSessionStartElapsedTime.put(hashCode, elapsedRealtime);
                    }
                }
            }
            // Feedback handling runs on every start, even when usage tracking is off or the start
            // follows a rotation.
            Context appContext = activity.getApplicationContext();
            Intent intent = activity.getIntent();
            HashSet<String> externalClickFeedbackMids = FeedbackManager.sExternalClickFeedbackMids;
            if (appContext == null || intent == null) {
                return;
            }
            String feedbackPath = intent.getStringExtra("com.samsung.android.sdk.smp.EXTRA_FEEDBACK_PATH");
            // Nothing more happens unless the intent carries a non-empty feedback path.
            if (TextUtils.isEmpty(feedbackPath)) {
                return;
            }
            String senderPackage = intent.getStringExtra("com.samsung.android.sdk.smp.EXTRA_SENDER_PACKAGE");
            String mid = intent.getStringExtra("com.samsung.android.sdk.smp.EXTRA_MID");
            String linkType = intent.getStringExtra("com.samsung.android.sdk.smp.LINK_TYPE");
            HashSet<String> clickedMids = FeedbackManager.sExternalClickFeedbackMids;
            // sExternalClickFeedbackMids is static, so each mid produces click feedback at most
            // once per process, even if the same intent starts an activity again.
            if (clickedMids.contains(mid)) {
                SmpLog.i("FeedbackManager", mid, "handleClickFeedbackIntent. click feedback is already generated. ignore this");
                return;
            }
            clickedMids.add(mid);
            StringBuilder sb = new StringBuilder("handleClickFeedbackIntent. feedback path : ");
            sb.append(feedbackPath);
            sb.append(", sender:");
            SmpLog.i("FeedbackManager", mid, sb.append(senderPackage).append(", linkType:").append(linkType).toString());
            // A link sent by this app itself is handled directly: the marketing message is marked
            // gone and a CLICKED feedback is added. A link from another package is stored in the
            // externalfeedback table, with fail 0 and the current time, for later upload.
            if (appContext.getPackageName().equals(senderPackage)) {
                Marketing.setToGone(appContext, mid, true);
                FeedbackManager.addFeedback(appContext, mid, FeedbackEvent.CLICKED, linkType);
            } else {
                if (TextUtils.isEmpty(feedbackPath)) {
                    SmpLog.e("FeedbackManager", "save external feedback fail. ");
                } else {
                    DBHandler dbHandler = DBHandler.open(appContext);
                    if (dbHandler == null) {
                        SmpLog.e("FeedbackManager", "save external feedback fail. dbHandler null");
                    } else {
                        // The insert runs under the DBHandler's lock; an insert error is only
                        // logged, and the handle is still closed afterwards.
                        synchronized (dbHandler) {
                            try {
                                ContentValues values = new ContentValues();
                                values.put("path", feedbackPath);
                                values.put("fail", Integer.valueOf(0));
                                values.put("timestamp", Long.valueOf(System.currentTimeMillis()));
                                dbHandler.mDb.insert("externalfeedback", null, values);
                            } catch (Exception e) {
                                SmpLog.e("DBHandler", "error while handling external feedback data. " + e.toString());
                            }
                        }
                        dbHandler.close();
                    }
                }
                Context serviceContext = appContext.getApplicationContext();
                // The upload task is dispatched even when the row could not be saved.
                STaskDispatcher.dispatchOnService(serviceContext, new STask(STask.CommonAction.UPLOAD_EXTERNAL_FEEDBACK, null));
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Context applicationContext;
        SmpLog.v("SmpActivityLifecycleCallbacks", "onActivityStopped");
        if (activity != null) {
            UsageManager usageManager = UsageManager.getInstance(activity);
            if (usageManager.mIsAppUsageEnabled) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                applicationContext = activity.getApplicationContext();
                // The flag written here is read and cleared by the next onActivityStarted.
                boolean isChangingConfigurations = activity.isChangingConfigurations();
                usageManager.mScreenOrientationChanged = isChangingConfigurations;
                if (isChangingConfigurations) {
                    // Only the first instance stopped by a configuration change is remembered. Its
                    // hash code becomes the fallback key, because the recreated instance has a new
                    // hash code and its start was not recorded. The count is left unchanged here,
                    // matching the skipped increment on restart.
                    if (usageManager.mSavedSessionHashCode == 0) {
                        usageManager.mSavedSessionHashCode = activity.hashCode();
                        return;
                    }
                    return;
                }
                if (usageManager.mIsTrackingEnabled) {
                    final int hashCode = activity.hashCode();
                    try {
                        // fall back to the session saved before a configuration change
                        final Long startTime = usageManager.mSessionStartTimes.get(usageManager.mSessionStartTimes.get(hashCode) != null ? hashCode : usageManager.mSavedSessionHashCode);
                        final Long startElapsedTime = usageManager.mSessionStartElapsedTime.get(usageManager.mSessionStartElapsedTime.get(hashCode) != null ? hashCode : usageManager.mSavedSessionHashCode);
                        // A session entry is written only when both start values were found and
                        // the wall start is positive.
                        if (startElapsedTime != null && startTime != null && startTime.longValue() > 0) {
                            JSONObject session = new JSONObject();
                            session.put("dts", startTime);
                            session.put("dur", elapsedRealtime - startElapsedTime.longValue());
                            session.put("id", activity.getClass().getSimpleName());
                            usageManager.mSessions.put(session);
                            // Every 25 sessions the batch is handed to the service and the list is
                            // restarted, which keeps the list bounded.
                            if (usageManager.mSessions.length() >= 25) {
                                Bundle bundle = new Bundle();
                                bundle.putString("sessions", usageManager.mSessions.toString());
                                bundle.putInt("session_count", usageManager.mSessions.length());
                                STaskDispatcher.dispatchOnService(applicationContext, new STask(STask.CommonAction.SAVE_APP_USAGE, bundle));
                                usageManager.mSessions = new JSONArray();
                            }
                        }
                        // Only the current key is removed; an entry left under a saved
                        // pre-rotation key stays until the count reaches zero and the maps are
                        // cleared.
                        usageManager.mSessionStartTimes.remove(hashCode);
                        usageManager.mSessionStartElapsedTime.remove(hashCode);
                    } catch (Exception e) {
                        SmpLog.e("UsageManager", new StringBuilder("error while handling session. ").append(e.toString()).toString());
                    }
                    // Cleared after each tracked stop, so a later configuration change records its
                    // own key.
                    usageManager.mSavedSessionHashCode = 0;
                }
                synchronized (usageManager) {
                    // Decremented on every stop that is not a configuration change, whether or not
                    // tracking is on.
                    usageManager.mActivityCount--;
                }
                int activityCount;
                synchronized (usageManager) {
                    activityCount = usageManager.mActivityCount;
                }
                // The last started activity has stopped. Using <= 0 also catches a count that went
                // below zero.
                if (activityCount <= 0) {
                    if (PushHelper.isPushRegComplete(applicationContext)) {
                        Bundle usageBundle = new Bundle();
                        usageBundle.putLong("app_start", usageManager.mAppStartTime);
                        // Example: app started at elapsed 5000 and the last stop comes at 125000,
                        // so app_duration is 120000 ms.
                        usageBundle.putLong("app_duration", elapsedRealtime - usageManager.mAppStartElapsedTime);
                        if (usageManager.mIsTrackingEnabled && usageManager.mSessions.length() > 0) {
                            usageBundle.putString("sessions", usageManager.mSessions.toString());
                            usageBundle.putInt("session_count", usageManager.mSessions.length());
                        }
                        STaskDispatcher.dispatchOnService(applicationContext, new STask(STask.CommonAction.SAVE_APP_USAGE, usageBundle));
                    }
                    // The state is reset even when push registration is incomplete and nothing was
                    // sent, so that usage is dropped.
                    usageManager.mSessions = new JSONArray();
                    usageManager.mSessionStartTimes.clear();
                    usageManager.mSessionStartElapsedTime.clear();
                    usageManager.mAppStartTime = 0L;
                    usageManager.mAppStartElapsedTime = 0L;
                }
            }
        }
    }
}
