/*
 * Runs queued SDK tasks from JobScheduler work items on a single background thread. onStartJob
 * wraps the job parameters in a message for a handler on a HandlerThread looper created in
 * onCreate. The handler drains the work queue, turns each intent's extras into a task for the task
 * handler, then reports the job finished. onDestroy stops further jobFinished calls and quits the
 * looper, and onStopJob asks for rescheduling only for one block of job IDs.
 */
package com.samsung.android.sdk.smp;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.taskhandler.STaskHandler;

@TargetApi(26)
public class SmpJobService extends JobService {
    public static final int sInitFlag;
    /**
     * Created in onCreate and cleared in onDestroy; a null handler means the service is already
     * destroyed, and onStartJob then drops the job.
     */
    public volatile JobServiceHandler mServiceHandler;
    public volatile Looper mServiceLooper;

    public final class JobServiceHandler extends Handler {
        /**
         * Cleared by onDestroy so that a message still being handled does not call jobFinished on
         * a destroyed service.
         */
        public boolean mIsServiceRunning = true;

        public JobServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                JobParameters jobParams = (JobParameters) msg.getData().getParcelable("JOBPARAMS");
                if (jobParams != null) {
                    // Items are dequeued until the queue is empty, and each is completed even when
                    // its intent is null, so none is left pending.
                    while (true) {
                        JobWorkItem workItem = jobParams.dequeueWork();
                        if (workItem == null) {
                            break;
                        }
                        if (workItem.getIntent() != null) {
                            STask task = STask.fromBundle(workItem.getIntent().getExtras());
                            STaskHandler.handle(SmpJobService.this.getApplicationContext(), task);
                        }
                        jobParams.completeWork(workItem);
                    }
                    if (this.mIsServiceRunning) {
                        // Passing false requests no retry for this job.
                        SmpJobService.this.jobFinished(jobParams, false);
                    }
                }
            } catch (Exception e) {
                int i = SmpJobService.sInitFlag;
                SmpLog.w("SmpJobService", "Error while handling job. " + e.toString());
            }
        }
    }

    static {
        sInitFlag = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        SmpLog.d("SmpJobService", "onCreate");
        HandlerThread thread = new HandlerThread("SmpJobService");
        thread.start();
        this.mServiceLooper = thread.getLooper();
        this.mServiceHandler = new JobServiceHandler(this.mServiceLooper);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SmpLog.d("SmpJobService", "onDestroy");
        if (this.mServiceHandler != null) {
            this.mServiceHandler.mIsServiceRunning = false;
            this.mServiceHandler = null;
        }
        if (this.mServiceLooper != null) {
            this.mServiceLooper.quit();
            this.mServiceLooper = null;
        }
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        if (this.mServiceHandler == null) {
            SmpLog.w("SmpJobService", "already destroyed");
            return true;
        }
        Message msg = this.mServiceHandler.obtainMessage();
        msg.what = params.getJobId();
        Bundle bundle = new Bundle();
        bundle.putParcelable("JOBPARAMS", params);
        msg.setData(bundle);
        this.mServiceHandler.sendMessage(msg);
        // Returning true tells JobScheduler the work continues asynchronously, so the job stays
        // active until the handler calls jobFinished.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        SmpLog.i("SmpJobService", "onStopJob - " + params.getJobId());
        // Only the last seven digits are compared: job ID 19001500 gives 9001500, which lies in
        // [9001000, 9002000), so true asks JobScheduler to reschedule; any other ID returns false.
        int numberFromJobId = params.getJobId() % 10000000;
        if (9001000 <= numberFromJobId && numberFromJobId < 9002000) {
            SmpLog.i("SmpJobService", "[" + params.getJobId() + "] reschedule marketing job");
            return true;
        }
        return false;
    }
}
