/*
 * Routes tasks: dispatchOnService runs one now, setDispatchAlarm schedules one for a later time,
 * and cancelDispatchAlarm removes a scheduled one. DeviceInfoUtil.isSamsungPushService picks the
 * route. When it is false, work goes to SmpJobService through JobScheduler and alarms are
 * broadcasts to SmpReceiver. When it is true, work starts SmpService directly and alarms target
 * SmpService. Setting and cancelling build the same intent (component, action, "smp_timer" plus
 * job id as data, request code 0), so the cancel PendingIntent matches the one the alarm holds.
 * Marketing tasks whose mid is running in the realtime FCM service are handled inline instead.
 */
package com.samsung.android.sdk.smp.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import com.samsung.android.sdk.smp.SmpJobService;
import com.samsung.android.sdk.smp.SmpReceiver;
import com.samsung.android.sdk.smp.SmpService;
import com.samsung.android.sdk.smp.common.sharedvariable.SharedMemoryVariableManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.common.util.TimeUtil;
import com.samsung.android.sdk.smp.taskhandler.STaskHandler;

public final class STaskDispatcher {

    public static void dispatchOnService(final Context context, final STask task) {
        // task must be non-null, because its action is read inside the check; a null action
        // rejects the task.
        if (context == null || task.mAction == null) {
            SmpLog.e("STaskDispatcher", "fail to dispatch. invalid params");
            return;
        }

        if (DeviceInfoUtil.isAppDisabled(context)) {
            SmpLog.he("STaskDispatcher", context.getPackageName() + " is disabled. finish...");
            return;
        }

        int jobId = task.getTaskId(context);

        if (task instanceof SMarketingTask) {
            String mid = ((SMarketingTask) task).mMid;
            // Runs the task synchronously on the calling thread; no job or service is involved.
            if (SharedMemoryVariableManager.getInstance(context).isRunningRealtimeMidInFcmService(mid)) {
                SmpLog.i("STaskDispatcher", "dispatch on FcmService - " + task.toString() + " [" + jobId + "]");
                STaskHandler.handle(context, task);
                return;
            }
        }

        SmpLog.i("STaskDispatcher", "dispatch service - " + task.toString() + " [" + jobId + "]");

        if (!DeviceInfoUtil.isSamsungPushService(context)) {
            JobScheduler jobScheduler =
                    (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (jobScheduler == null) {
                return;
            }

            ComponentName componentName = new ComponentName(context, SmpJobService.class);
            JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName);
            // Zero latency and zero deadline make the job run as soon as possible.
            // NETWORK_TYPE_ANY still requires some network connection.
            builder.setMinimumLatency(0);
            builder.setOverrideDeadline(0);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            BaseBundle taskData = task.mData;

            long jobExecuteTime = System.currentTimeMillis();
            if (taskData != null) {
                // Writes into the task's own data bundle before toBundle, so the timestamp travels
                // inside EXTRA_DATA; a task without data carries no timestamp.
                taskData.putLong("job_execute_time", jobExecuteTime);
            }

            final Intent intent = new Intent();
            intent.putExtras(task.toBundle(context));
            // enqueue adds a work item under the job id, so tasks that share an id are queued as
            // work on the same job.
            jobScheduler.enqueue(builder.build(), new JobWorkItem(intent));
            return;
        }

        try {
            Intent serviceIntent = new Intent(context, SmpService.class);
            // The per-job-id data URI keeps intents for different tasks distinct under
            // Intent.filterEquals.
            serviceIntent.setData(Uri.parse("smp_timer" + jobId));
            serviceIntent.putExtras(task.toBundle(context));
            // A failure to start the service, such as a background start restriction, is caught
            // and only logged.
            context.startService(serviceIntent);
        } catch (Exception e) {
            SmpLog.he("STaskDispatcher", "dispatch service error. cannot start service");
        }
    }

    public static void setDispatchAlarm(Context context, STask task, long time, int wakeUpOption) {
        if (context == null || task.mAction == null) {
            SmpLog.e("STaskDispatcher", "fail to dispatch. invalid params");
            return;
        }

        if (DeviceInfoUtil.isAppDisabled(context)) {
            SmpLog.he("STaskDispatcher", context.getPackageName() + " is disabled. finish...");
            return;
        }

        long currentTime = System.currentTimeMillis();

        // A time that is now or already past cancels any pending alarm for this task and runs the
        // task at once instead.
        if (currentTime >= time) {
            SmpLog.i("STaskDispatcher", task.toString() + " alarm dispatched but need to go off now. time: " + time + "(" + TimeUtil.getString(time) + ")");
            cancelDispatchAlarm(context, task);
            dispatchOnService(context, task);
            return;
        }

        int jobId = task.getTaskId(context);

        SmpLog.i("STaskDispatcher", "dispatch alarm - " + task.toString() + " [" + jobId + "]"
                + " - time: " + time + "(" + TimeUtil.getString(time) + ")" + ", wakeOption:" + wakeUpOption);
        BaseBundle taskData = task.mData;
        if (taskData != null) {
            // Stored before toBundle so that the alarm's extras include the scheduled time.
            taskData.putLong("alarm_setting_time", time);
        }

        PendingIntent pendingIntent = null;

        if (!DeviceInfoUtil.isSamsungPushService(context)) {
            Intent intent = new Intent(context, SmpReceiver.class);
            intent.setAction("com.samsung.android.sdk.smp.TASK_ALARM");
            // The request code is always 0, so this data URI is what keeps PendingIntents for
            // different job ids apart. With FLAG_UPDATE_CURRENT, setting the same job id again
            // refreshes the extras and replaces the earlier alarm rather than adding a second one.
            intent.setData(Uri.parse("smp_timer" + jobId));
            intent.putExtras(task.toBundle(context));
            pendingIntent =
                    PendingIntent.getBroadcast(context, 0,
                                               intent,
                                               PendingIntent.FLAG_UPDATE_CURRENT
                                               | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent intent = new Intent(context, SmpService.class);
            intent.setData(Uri.parse("smp_timer" + jobId));
            intent.putExtras(task.toBundle(context));
            pendingIntent =
                    PendingIntent.getService(context, 0,
                                             intent,
                                             PendingIntent.FLAG_UPDATE_CURRENT
                                             | PendingIntent.FLAG_IMMUTABLE);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            // From Android 12 onward an exact alarm is used only when the app is in a standby
            // bucket at or below 5 or may schedule exact alarms; otherwise an inexact set is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                UsageStatsManager usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
                int appStandbyBucket = usageStatsManager.getAppStandbyBucket();

                // 5 is the exempted standby bucket
                if (appStandbyBucket <= 5 || alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(wakeUpOption, time, pendingIntent);
                } else {
                    alarmManager.set(wakeUpOption, time, pendingIntent);
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(wakeUpOption, time, pendingIntent);
            }
        } catch (Exception e) {
            SmpLog.e("STaskDispatcher", "setAlarm exception. " + e.getMessage());
            try {
                alarmManager.set(wakeUpOption, time, pendingIntent);
            } catch (Exception e1) {
                SmpLog.e("STaskDispatcher", "setAlarm exception. " + e1.getMessage());
            }
        }
    }

    public static void cancelDispatchAlarm(Context context, STask task) {
        if (context == null || task.mAction == null) {
            SmpLog.e("STaskDispatcher", "fail to cancel. invalid params");
            return;
        }

        int jobId = task.getTaskId(context);

        SmpLog.i("STaskDispatcher", "cancel alarm if exists - " + task.toString() + " [" + jobId + "]");

        PendingIntent pendingIntent = null;

        if (!DeviceInfoUtil.isSamsungPushService(context)) {
            // Same component, action and data as in setDispatchAlarm. Extras are left out because
            // they play no part in PendingIntent matching.
            Intent intent = new Intent(context, SmpReceiver.class);
            intent.setAction("com.samsung.android.sdk.smp.TASK_ALARM");
            intent.setData(Uri.parse("smp_timer" + jobId));
            pendingIntent =
                    PendingIntent.getBroadcast(context, 0,
                                               intent,
                                               PendingIntent.FLAG_UPDATE_CURRENT
                                               | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent intent = new Intent(context, SmpService.class);
            intent.setData(Uri.parse("smp_timer" + jobId));
            pendingIntent =
                    PendingIntent.getService(context, 0,
                                             intent,
                                             PendingIntent.FLAG_UPDATE_CURRENT
                                             | PendingIntent.FLAG_IMMUTABLE);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling when no matching alarm exists does nothing.
        alarmManager.cancel(pendingIntent);
    }
}
