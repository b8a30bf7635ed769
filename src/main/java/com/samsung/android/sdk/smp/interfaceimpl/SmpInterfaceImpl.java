/*
 * Static helpers behind public SDK calls. setOptInForUserBased checks the app id, user id and
 * calling thread through checkOptInFailCase, then sends SetUserOptInRequest. On success it stores
 * the opt-in flag and the server's time in PrefManager and reports both in an SmpResult.
 * uploadClientsForInit either starts the first client upload at once or, once the upload period
 * and a one-day cooling time have both passed, schedules an upload alarm, keeping its timestamps
 * in PrefManager.
 */
package com.samsung.android.sdk.smp.interfaceimpl;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.util.SmpBroadcastHelper;

import com.samsung.android.sdk.smp.SmpResult;
import com.samsung.android.sdk.smp.common.constants.Constants;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.network.NetworkErrorCodeParser;
import com.samsung.android.sdk.smp.common.network.NetworkManager;
import com.samsung.android.sdk.smp.common.network.NetworkResult;
import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.data.DataManager;
import com.samsung.android.sdk.smp.optin.SetUserOptInRequest;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

import org.json.JSONObject;

public final class SmpInterfaceImpl {
    /**
     * The checks run in a fixed order, so a missing app id is reported as SMP_0201 even when the
     * user id is also missing. Null means every check passed.
     */
    public static SmpResult checkOptInFailCase(String appId, String uid) {
        if (TextUtils.isEmpty(appId)) {
            Bundle results = new Bundle();
            results.putString("error_code", "SMP_0201");
            results.putString("error_message", "Appid is not set. Should request after Smp.init is called");
            return new SmpResult(results, false);
        }

        if (TextUtils.isEmpty(uid)) {
            Bundle results = new Bundle();
            results.putString("error_code", "SMP_0202");
            results.putString("error_message", "Guid is not set. Should request after Smp.setGuid is called");
            return new SmpResult(results, false);
        }

        // The request that follows blocks, so a call on the main looper's thread is refused before
        // any request is made.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Bundle results = new Bundle();
            results.putString("error_code", "SMP_0203");
            results.putString("error_message", "Network on main thread error. Should request in worker thread");
            return new SmpResult(results, false);
        }

        return null;
    }

    public static SmpResult setOptInForUserBased(Context context, boolean optin) {
        PrefManager prefManager = PrefManager.getInstance(context);

        InitOptionsHolder initOptionsHolder = InitOptionsHolder.getInstance();
        String appId = initOptionsHolder.getAppId(context);
        String uid = prefManager.getUID();

        SmpResult setOptInFailCase = checkOptInFailCase(appId, uid);
        if (setOptInFailCase != null) {
            return setOptInFailCase;
        }

        // The request runs synchronously on the calling thread. A failed result is turned into an
        // SmpResult by NetworkErrorCodeParser from the response code and message.
        NetworkResult networkResult = NetworkManager.request(context, new SetUserOptInRequest(appId, uid, optin), 60);
        String responseMsg = networkResult.mResponseMsg;
        if (!networkResult.mIsSuccess) {
            return NetworkErrorCodeParser.parseErrorToSmpResult(networkResult.mResponseCode, responseMsg);
        }

        // Any parse failure, such as a non-JSON body or a missing or non-numeric optinsts, reaches
        // the catch below before the preferences change. Stored opt-in state therefore changes
        // only after a readable response.
        try {
            JSONObject json = new JSONObject(responseMsg);
            long optInTime = json.getLong("optinsts");

            PrefManager prefManager2 = PrefManager.getInstance(context);
            prefManager2.setOptIn(optin);
            prefManager2.setOptInTime(optInTime);

            Bundle results = new Bundle();
            results.putBoolean("optin", optin);
            results.putLong("optin_time", optInTime);
            return new SmpResult(results, true);
        } catch (Exception e) {
            Bundle results = new Bundle();
            results.putString("error_code", "SMP_0502");
            results.putString("error_message", "Invalid server response");
            return new SmpResult(results, false);
        }
    }

    public static void uploadClientsForInit(Context context) {
        SharedDataManager prefManager = PrefManager.getInstance(context);
        boolean isInitialDone = DataManager.isInitialUploadDone(context);
        // Until the first upload has completed, an upload is triggered immediately and the method
        // returns early, which skips the init-success broadcast at the end.
        if (!isInitialDone) {
            DataManager.triggerUploadClientsNow(context, true);
            return;
        }

        long periodDueTime = DataManager.getAvailableUploadPeriod(context);
        long lastSetAlarmTime;
        synchronized (prefManager) {
            lastSetAlarmTime = prefManager.getLong(0L, "last_set_upload_alarm_for_init_time");
        }
        long currentTime = System.currentTimeMillis();

        // one day of cooling time between init upload alarms
        if (currentTime >= periodDueTime && currentTime >= lastSetAlarmTime + 86400000L) {
            // When this DataManager flag is set, no alarm is scheduled and the cooling timestamp
            // stays unchanged.
            if (DataManager.mIsCanceledUploadAlarmForInit) {
                SmpLog.d("DataManager", "uploadAlarmForInit is already canceled");
            } else {
                SharedDataManager prefManager2 = PrefManager.getInstance(context);
                long setAlarmTime = System.currentTimeMillis();
                synchronized (prefManager2) {
                    // The set time is stored before the alarm is scheduled, which starts the next
                    // one-day cooling window from now.
                    prefManager2.putLong(setAlarmTime, "last_set_upload_alarm_for_init_time");
                }
                // set alarm
                long alarmTime = System.currentTimeMillis() + Constants.UPLOAD_ALARM_FOR_INIT_MILLIS;
                STaskDispatcher.setDispatchAlarm(context, new STask(STask.CommonAction.UPLOAD_CLIENTS, null), alarmTime, 1);
            }
        } else {
            long lastUploadTryTime;
            synchronized (prefManager) {
                lastUploadTryTime = prefManager.getLong(0L, "last_upload_try_time");
            }
            // If the clock was set backwards, the last try lies in the future. Both timestamps are
            // reset to now so that later comparisons use the new clock; this also restarts the
            // cooling window.
            if (currentTime < lastUploadTryTime) {
                // device time is changed
                SmpLog.w("SmpInterfaceImpl", "device time is changed. update last upload time");
                synchronized (prefManager) {
                    prefManager.putLong(currentTime, "last_upload_try_time");
                }
                synchronized (prefManager) {
                    prefManager.putLong(currentTime, "last_set_upload_alarm_for_init_time");
                }
            } else {
                // Either difference can be negative once its own condition is met, so the larger
                // one is the real wait. Example: the period ended an hour ago (-3,600,000) and the
                // last alarm was set 20 hours ago (14,400,000 left), so the log reports 240
                // minutes.
                long untilNextPeriodMillis = (periodDueTime - currentTime);
                long untilCoolingTimeMillis = (lastSetAlarmTime + 86400000L - currentTime);
                long notAvailableTimeMillis = Math.max(untilNextPeriodMillis, untilCoolingTimeMillis);

                SmpLog.i("SmpInterfaceImpl", "until upload period : " + untilNextPeriodMillis + ", until cooling time : " + untilCoolingTimeMillis);
                SmpLog.i("SmpInterfaceImpl", "next upload will be available after " + notAvailableTimeMillis / 60000L + " minutes");
            }
        }

        // Reached on every path except the first-upload return, including when no alarm was set.
        SmpBroadcastHelper.broadcastSmpInitSuccess(context, false);
    }
}
