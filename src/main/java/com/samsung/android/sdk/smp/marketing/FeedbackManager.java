package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.database.Cursor;

import com.samsung.android.sdk.smp.common.constants.Constants;
import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.network.NetworkManager;
import com.samsung.android.sdk.smp.common.network.NetworkResult;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.data.DataManager;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Feedback of marketings: events are stored per mid in the feedback table and sent with the next
 * clients upload. Clicks reported by another app (external feedback) are kept as paths in the
 * externalfeedback table and posted to the server one by one.
 */
public final class FeedbackManager {
    private static final String TAG = "FeedbackManager";

    /**
     * Mids whose click feedback was already generated from a landing intent in this process.
     */
    public static final HashSet<String> sExternalClickFeedbackMids = new HashSet<>();

    /**
     * Stores the event for the mid and schedules a clients upload that carries it.
     */
    public static void addFeedback(Context context, String mid, FeedbackEvent event, String detail) {
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            SmpLog.e(TAG, mid, "fail to add feedback. db open fail");
            return;
        }
        boolean added;
        try {
            added = dbHandler.addFeedbackData(mid, event, detail);
        } finally {
            dbHandler.close();
        }
        if (added) {
            SmpLog.i(TAG, mid, "feedback added : " + event + (detail == null ? "" : ", " + detail));
            DataManager.triggerUploadClientsForFeedback(context, mid);
        }
    }

    public static int getExternalFeedbackDataCount(Context context) {
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            return 0;
        }
        try {
            return dbHandler.countDataFromDb("externalfeedback", "getExternalFeedbackDataCount.");
        } finally {
            dbHandler.close();
        }
    }

    /**
     * Posts each stored external feedback path. A path is removed once sent, when the server
     * refuses it (4xx), or when it is older than FEEDBACK_RETRY_DEADLINE_MILLIS; otherwise its fail
     * count goes up and it is tried on the next run.
     */
    public static void sendExternalFeedbacks(Context context) {
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            SmpLog.e(TAG, "fail to send external feedbacks. db open fail");
            return;
        }
        try {
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<Long> timestamps = new ArrayList<>();
            synchronized (dbHandler) {
                Cursor cursor = null;
                try {
                    cursor = dbHandler.mDb.query("externalfeedback", new String[]{"path", "timestamp"}, null, null, null, null, null);
                    while (cursor.moveToNext()) {
                        paths.add(cursor.getString(0));
                        timestamps.add(cursor.getLong(1));
                    }
                } catch (Exception e) {
                    SmpLog.e("DBHandler", "error while handling external feedback data. " + e.toString());
                } finally {
                    DBHandler.closeCursor(cursor);
                }
            }
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                if (System.currentTimeMillis() - timestamps.get(i) > Constants.FEEDBACK_RETRY_DEADLINE_MILLIS) {
                    dbHandler.deleteExternalFeedbackData(path);
                    continue;
                }
                NetworkResult result = NetworkManager.request(context, new ExternalFeedbackRequest(path), 60);
                if (result.mIsSuccess || (result.mResponseCode >= 400 && result.mResponseCode < 500)) {
                    dbHandler.deleteExternalFeedbackData(path);
                } else {
                    synchronized (dbHandler) {
                        try {
                            dbHandler.mDb.execSQL("UPDATE externalfeedback SET fail = fail + 1 WHERE path = ?", new Object[]{path});
                        } catch (Exception e) {
                            SmpLog.e("DBHandler", "error while handling external feedback data. " + e.toString());
                        }
                    }
                }
            }
        } finally {
            dbHandler.close();
        }
    }
}
