/*
 * Listens for connectivity broadcasts and re-initialises the shared network task manager whenever
 * a broadcast does not report lost connectivity.
 */
package com.renvivel.perfectlib.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;

final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // An EXTRA_NO_CONNECTIVITY extra that is absent defaults to false, so a broadcast without
        // it counts as connected.
        final boolean isConnected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        Log.d("BroadcastReceiverTrigger", "isConnected=" + isConnected);
        if (isConnected) {
            NetworkTaskManagerHolder.get().init();
        }
    }
}
