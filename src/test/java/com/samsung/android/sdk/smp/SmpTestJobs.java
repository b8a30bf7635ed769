package com.samsung.android.sdk.smp;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.taskhandler.STaskHandler;

import java.util.ArrayDeque;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Runs the SDK's dispatched tasks in tests: the job scheduler shadow keeps each enqueued work item,
 * and runJobs hands them to STaskHandler on a worker thread, as SmpJobService does, while the main
 * looper delivers Volley responses and broadcasts.
 */
public final class SmpTestJobs {
    static final ArrayDeque<Intent> sWork = new ArrayDeque<>();

    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class QueueingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem work) {
            synchronized (sWork) {
                sWork.add(work.getIntent());
            }
            return super.enqueue(job, work);
        }
    }

    /**
     * Drops queued work and the SDK's process-wide singletons, which would otherwise hold the
     * previous test's application.
     */
    public static void reset() {
        synchronized (sWork) {
            sWork.clear();
        }
        com.samsung.android.sdk.smp.common.preference.PrefManager.sPrefManager = null;
        com.samsung.android.sdk.smp.common.preference.PrefInteractor.mPrefInteractor = null;
        com.samsung.android.sdk.smp.common.sharedvariable.SharedMemoryVariable.sSharedMemoryVariable = null;
        com.samsung.android.sdk.smp.data.UsageManager.sUsageManager = null;
        com.samsung.android.sdk.smp.spsclient.ScreenOnController.sController = null;
        com.samsung.android.sdk.smp.common.sharedvariable.SharedMemoryVariableManager.sSharedManager = null;
        com.samsung.android.sdk.smp.common.preference.InitOptionsHolder.mInitOptionsHolder = null;
        com.samsung.android.sdk.smp.common.database.DBHandler.mHandler = null;
        com.samsung.android.sdk.smp.common.database.DBHandler.mReferCount = 0;
        com.samsung.android.sdk.smp.common.network.NetworkManager.requestQueue = null;
        com.samsung.android.sdk.smp.marketing.MarketingManager.mMarketing.clear();
        com.samsung.android.sdk.smp.marketing.MarketingManager.sLastDoIncompRequestTime = 0;
        com.samsung.android.sdk.smp.data.DataManager.mIsClientsUploading = false;
    }

    /**
     * The tasks enqueued so far (not run).
     */
    public static java.util.List<STask> pending() {
        java.util.ArrayList<STask> tasks = new java.util.ArrayList<>();
        synchronized (sWork) {
            for (Intent intent : sWork) {
                tasks.add(STask.fromBundle(intent.getExtras()));
            }
        }
        return tasks;
    }

    /**
     * Runs the code on a worker thread (as FCM and the job service call the SDK) while the main
     * looper runs.
     */
    public static void runOffMain(Runnable code) throws InterruptedException {
        Thread worker = new Thread(code);
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs enqueued tasks, and those they enqueue, until none is left.
     */
    public static void runJobs(Context context) throws InterruptedException {
        while (true) {
            Intent intent;
            synchronized (sWork) {
                intent = sWork.poll();
            }
            if (intent == null) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            final STask task = STask.fromBundle(intent.getExtras());
            final Context appContext = context.getApplicationContext();
            runOffMain(() -> STaskHandler.handle(appContext, task));
        }
    }
}
