package com.sec.android.milksdk.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sec.android.milksdk.logging.Logger;

public class SyncAdapterService extends Service {

    private static final Object lock = new Object();
    private static SyncAdapter syncAdapter = null;

    @Override
    public void onCreate() {
        Logger.log("SyncAdapterService", "SyncAdapterService onCreate");
        // One adapter is shared by the whole process; the lock stops concurrent onCreate calls
        // from building two.
        synchronized (lock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log("SyncAdapterService", "SyncAdapterService onBind");
        return syncAdapter.getSyncAdapterBinder();
    }
}
