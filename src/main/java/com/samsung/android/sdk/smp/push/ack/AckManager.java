/*
 * Schedules and performs the upload of stored message acknowledgements. dispatchSendAckTask adds
 * the ack period to the stored last completion time, then either runs a SEND_ACK task at once or
 * sets an alarm for it. sendAck reads the ack table and posts it as an AckRequest. On success it
 * records a new completion time, which spaces later dispatches. Rejected batches are deleted, and
 * other failures are retried with a rising fail count until deleteOverRetryAck removes them.
 */
package com.samsung.android.sdk.smp.push.ack;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.database.DBHandler$2;
import com.samsung.android.sdk.smp.common.database.entity.AckDataEntity;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.network.NetworkManager;
import com.samsung.android.sdk.smp.common.network.NetworkResult;
import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class AckManager {
    private static final String TAG = "AckManager";

    /**
     * Dispatches a task about sendingAck to STaskDispatcher.
     *
     * @param appContext application context
     */
    public static void dispatchSendAckTask(Context appContext) {
        // If the clock is set back before the last recorded completion, nextSendTime would land
        // far ahead and acks would wait as long as the jump. Resetting the stored time to now caps
        // that wait at one ack period.
        long currentTime = System.currentTimeMillis();
        SharedDataManager prefManager = PrefManager.getInstance(appContext);
        long lastAckCompleteTime;
        synchronized (prefManager) {
            lastAckCompleteTime = prefManager.getLong(0L, "last_ack_complete_time");
        }

        if (currentTime < lastAckCompleteTime) {
            SmpLog.w(TAG, "device time is changed. update last ack complete time");
            SharedDataManager updatePrefManager = PrefManager.getInstance(appContext);
            long updateTime = System.currentTimeMillis();
            synchronized (updatePrefManager) {
                updatePrefManager.putLong(updateTime, "last_ack_complete_time");
            }
        }

        // send ack task
        STask sendAckTask = new STask(STask.CommonAction.SEND_ACK, null);
        // next send time is one ack period (in minutes) after the last completion
        SharedDataManager periodPrefManager = PrefManager.getInstance(appContext);
        long lastCompleteTime;
        synchronized (periodPrefManager) {
            lastCompleteTime = periodPrefManager.getLong(0L, "last_ack_complete_time");
        }
        long ackPeriod;
        synchronized (periodPrefManager) {
            ackPeriod = periodPrefManager.getLong(360L, "ackPeriod");
        }
        // Example: a completion at T with the value 360 gives 360 minutes, or 21,600,000 ms, so
        // nextSendTime is T plus 6 hours. With no completion stored, lastCompleteTime reads as 0,
        // so the send is due at once.
        long nextSendTime = lastCompleteTime
                + (TimeUnit.MILLISECONDS.convert(ackPeriod, TimeUnit.MINUTES));

        // When the send is due, any pending alarm for the same task is cancelled before the task
        // runs on the service, so a stale alarm cannot fire a second send. Otherwise an RTC alarm,
        // which does not wake a sleeping device, fires at nextSendTime.
        if (System.currentTimeMillis() > nextSendTime) {
            STaskDispatcher.cancelDispatchAlarm(appContext.getApplicationContext(), sendAckTask);
            STaskDispatcher.dispatchOnService(appContext.getApplicationContext(), sendAckTask);
        } else {
            STaskDispatcher.setDispatchAlarm(appContext, sendAckTask, nextSendTime,
                    android.app.AlarmManager.RTC);
        }
    }

    /**
     * Checks whether there is data about sending ack or not.
     *
     * @param appContext a handle to the Context
     * @return true if there is ack data to send or false otherwise
     */
    public static boolean hasAckDataToSend(Context appContext) {
        // A null context or a database that cannot be opened is reported as having nothing to
        // send.
        if (appContext == null) {
            SmpLog.e(TAG, "hasAckDataToSend fail. context null");
            return false;
        }

        DBHandler dbHandler = DBHandler.open(appContext);
        if (dbHandler == null) {
            SmpLog.e(TAG, "hasAckDataToSend fail. dbHandler null");
            return false;
        }

        int count;
        synchronized (dbHandler) {
            // The count runs under the handler's monitor, the same lock sendMessageAck holds while
            // inserting ack rows.
            count = dbHandler.countDataFromDb("ack", "getAckCount");
        }

        dbHandler.close();

        return count > 0;
    }

    /**
     * Sends data(ack) to the server using ack module per period.
     *
     * @param appContext a handle to the Context
     */
    public static void sendAck(Context appContext) {
        if (appContext == null) {
            SmpLog.e(TAG, "sendAck fail. context null");
            return;
        }

        DBHandler dbHandler = DBHandler.open(appContext);
        if (dbHandler == null) {
            SmpLog.e(TAG, "sendAck fail. dbHandler null");
            return;
        }

        // The try/finally closes the handler on every path, including the early return for an
        // empty list.
        try {
            ArrayList<AckDataEntity> ackList;
            ackList = dbHandler.getAckList();
            int ackSize = ackList.size();
            if (ackSize == 0) {
                return;
            }

            String appId = InitOptionsHolder.getInstance().getAppId(appContext);
            if (TextUtils.isEmpty(appId)) {
                SmpLog.e(TAG, "sendAck fail. appId is empty");
                // An empty app id leaves no app path segment for the request URL, so the batch is
                // discarded instead of being kept for retry.
                dbHandler.deleteAckList(ackList);
                return;
            }

            AckRequest ackMessageReq = new AckRequest(appContext, appId, ackList);
            NetworkResult response = NetworkManager.request(appContext, ackMessageReq, 60);

            // Success stamps the completion time that dispatchSendAckTask adds the period to, and
            // then removes the rows that were sent.
            if (response.mIsSuccess) {
                SharedDataManager prefManager = PrefManager.getInstance(appContext);
                long completeTime = System.currentTimeMillis();
                synchronized (prefManager) {
                    prefManager.putLong(completeTime, "last_ack_complete_time");
                }
                dbHandler.deleteAckList(ackList);
            } else {
                int responseCode = response.mResponseCode;
                // A 4xx response means the server rejected the request itself, so resending the
                // same batch is treated as pointless and the batch is deleted.
                if (responseCode >= 400 && responseCode < 500) {
                    dbHandler.deleteAckList(ackList);
                } else {
                    // increment the fail count of the stored acks
                    synchronized (dbHandler) {
                        // Only the acks of the sent batch have their fail count raised.
                        ArrayList<AckDataEntity> failedAckList = ackList;
                        dbHandler.performTransactionWithinLoop(new DBHandler$2(dbHandler, failedAckList),
                                "incrementAckFailCount. ");
                    }
                    // Pruning runs after the fail counts are raised, so acks that have just passed
                    // the retry limit are dropped before the remaining list decides whether a
                    // retry is needed.
                    dbHandler.deleteOverRetryAck();

                    ArrayList<AckDataEntity> nextAckList = dbHandler.getAckList();
                    // A retry is scheduled only when rows remain after pruning, and the is_retry
                    // flag in the bundle marks the task as a retry.
                    if (nextAckList.size() > 0) {
                        Bundle retryBundle = new Bundle();
                        retryBundle.putBoolean("is_retry", true);

                        // retry after 30 minutes
                        STask task = new STask(STask.CommonAction.SEND_ACK, retryBundle);
                        STaskDispatcher.setDispatchAlarm(appContext, task,
                                System.currentTimeMillis() + 1800000L,
                                android.app.AlarmManager.RTC);
                    }
                }
            }
        } finally {
            dbHandler.close();
        }
    }
}
