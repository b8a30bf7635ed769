package com.renvivel.common.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Where a callback runs: ANY runs it on the thread that completes the work, MAIN on the main thread.
 */
public enum CallingThread implements Executor {
    ANY {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    },
    MAIN {
        @Override
        public void execute(Runnable command) {
            if (Threads.isMainThread()) {
                command.run();
            } else {
                MainHandler.HANDLER.post(command);
            }
        }
    };

    private static final class MainHandler {
        static final Handler HANDLER = new Handler(Looper.getMainLooper());
    }
}
