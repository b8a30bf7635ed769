/*
 * Handles the DEACTIVATE broadcast, but only when DeviceInfoUtil.isSamsungPushService reports true
 * for the receiving context; any other action is ignored. If no SMP id is stored, the code only
 * records the deactivate flag (when it is not already set) and stops. Otherwise it stores the flag
 * and dispatches a DEACTIVATE task to finish the work.
 */
package com.samsung.android.sdk.smp.spsclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

public class SpsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null) {
            SmpLog.e("SpsReceiver", "onReceive. context is null");
            return;
        }

        if (intent == null) {
            SmpLog.e("SpsReceiver", "onReceive. intent is null");
            return;
        }

        if (!DeviceInfoUtil.isSamsungPushService(context)) {
            SmpLog.e("SpsReceiver", "onReceive. This receiver is only for spp. pkg : " + context.getPackageName());
            return;
        }

        String action = intent.getAction();
        if ("com.samsung.android.sdk.smp.DEACTIVATE".equals(action)) {
            SmpLog.hi("SpsReceiver", "deactivate smp");
            PrefManager prefManager = PrefManager.getInstance(context);
            // An empty or null SMP id means nothing was registered, so setting the flag is enough
            // and no task is dispatched.
            if (TextUtils.isEmpty(prefManager.getSmpID())) {
                if (!prefManager.isSmpDeactivated()) {
                    SmpLog.hi("SpsReceiver", "smp has never been initialized. finish deactivation");
                    // Preference writes here and in the other files lock the shared PrefManager
                    // instance.
                    synchronized (prefManager) {
                        prefManager.putBoolean("deactivate_smp", true);
                    }
                    return;
                }

                SmpLog.hi("SpsReceiver", "smp is already deactivated. finish deactivation");
                return;
            }

            // The flag is stored before the task is dispatched, so it is already written when the
            // task starts.
            synchronized (prefManager) {
                prefManager.putBoolean("deactivate_smp", true);
            }
            // No data bundle is passed, so the task's bundle carries only EXTRA_TASKID.
            STaskDispatcher.dispatchOnService(context, new STask(STask.CommonAction.DEACTIVATE, null));
        }
    }
}
