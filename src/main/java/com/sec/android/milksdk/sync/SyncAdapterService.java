/*
 * Bound Android service that gives the system the binder of one SyncAdapter shared by every
 * instance in the process: onCreate builds it under a static lock only if none exists yet, and
 * onBind, which Android calls after onCreate, returns its binder.
 */
package com.sec.android.milksdk.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import logging.Logger2;

public class SyncAdapterService extends Service {

    private static final Object lock = new Object();
    private static SyncAdapter syncAdapter = null;

    @Override
    public void onCreate() {
        Logger2.log("SyncAdapterService", "SyncAdapterService onCreate");
        synchronized (lock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.log("SyncAdapterService", "SyncAdapterService onBind");
        return syncAdapter.getSyncAdapterBinder();
    }
}
