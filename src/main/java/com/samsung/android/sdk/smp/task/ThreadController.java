/*
 * Runs tasks on a background HandlerThread. Each message carries a task bundle and, in arg1, a
 * start id. The handler rebuilds the STask and runs it with the application context. When the
 * message's start id equals the latest recorded one, the handler quits the thread and clears all
 * static state. The class lock guards the static fields.
 */
package com.samsung.android.sdk.smp.task;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.taskhandler.STaskHandler;

import java.lang.ref.WeakReference;

public final class ThreadController {
    /**
     * Most recent start id; only the message carrying this id shuts the thread down, and it resets
     * to 0 afterwards.
     */
    public static int mStartId;

    public static HandlerThread mHandlerThread = null;
    public static MessageHandler mHandler;

    public static final class MessageHandler extends Handler {
        /**
         * Held weakly so the handler does not keep the context alive; if it has been collected,
         * the task is skipped but the shutdown check still runs.
         */
        public final WeakReference<Context> mContext;

        public MessageHandler(Looper looper, Context context) {
            super(looper);
            mContext = new WeakReference<>(context);
        }

        @Override
        public final void handleMessage(Message msg) {
            Context context = mContext.get();
            if (context != null) {
                STask task = STask.fromBundle(msg.getData());
                STaskHandler.handle(context.getApplicationContext(), task);
            }

            int startId = msg.arg1;
            synchronized (ThreadController.class) {
                // Messages with older start ids leave the thread running. quit() drops any
                // messages still queued.
                if (startId == mStartId) {
                    mHandlerThread.quit();
                    mHandlerThread = null;
                    mHandler = null;
                    mStartId = 0;
                    SmpLog.d("ThreadController", "onStop");
                }
            }
        }
    }
}
