/*
 * Holds in-memory app-usage tracking state in a lazily created singleton and stores finished usage
 * data in the "start" and "session" tables. saveAppUsage inserts an app-start row and a session
 * batch from a Bundle, then trims the tables: at most 100 start rows and about 500 sessions,
 * removing the oldest first. handleUploadFail raises the fail counter on every row in both tables
 * and drops rows that reach three failures.
 */
package com.samsung.android.sdk.smp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UsageManager {

    /**
     * Created on the first getInstance call and reused afterwards; getInstance is synchronized so
     * only one instance is built.
     */
    public static UsageManager sUsageManager = null;

    /**
     * Fixed at construction: false when the device supports only general push.
     */
    public final boolean mIsAppUsageEnabled;

    public boolean mIsTrackingEnabled;
    public JSONArray mSessions = new JSONArray();
    public final SparseArray<Long> mSessionStartTimes = new SparseArray<>();
    public final SparseArray<Long> mSessionStartElapsedTime = new SparseArray<>();
    public long mAppStartTime;
    public long mAppStartElapsedTime;
    public boolean mScreenOrientationChanged;
    public int mSavedSessionHashCode;
    /**
     * Read under the instance lock by DebugDataManager; a value above zero is reported as the
     * client being active.
     */
    public int mActivityCount = 0;

    public UsageManager(Context context) {
        mIsAppUsageEnabled = !DeviceInfoUtil.isOnlySupportGeneralPush(context);
    }

    /**
     * The context is used only on the first call, and later contexts do not change the existing
     * instance.
     */
    public static synchronized UsageManager getInstance(Context context) {
        if (sUsageManager == null) {
            sUsageManager = new UsageManager(context);
        }
        return sUsageManager;
    }

    /**
     * Update ack fail count of data and then delete due to too many ack fail
     */
    public static void handleUploadFail(Context context) {
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            return;
        }

        synchronized (dbHandler) {
            try {
                // Each update and delete has its own try, so a failure in one step is logged and
                // the others still run.
                dbHandler.mDb.execSQL("UPDATE start SET fail=fail+1");
            } catch (Exception e) {
                SmpLog.e("DBHandler", "error while handling app start. " + e.toString());
            }
        }
        synchronized (dbHandler) {
            try {
                // Example: a row at fail 2 becomes 3 after the update above and is deleted here;
                // rows at 0 or 1 remain for another upload.
                dbHandler.mDb.delete("start", "fail>=?", new String[]{String.valueOf(3)});
            } catch (Exception e) {
                SmpLog.e("DBHandler", "delete max ack retry. database delete exception. " + e.toString());
            }
        }

        synchronized (dbHandler) {
            try {
                dbHandler.mDb.execSQL("UPDATE session SET fail=fail+1");
            } catch (Exception e) {
                SmpLog.e("DBHandler", "error while handling session. " + e.toString());
            }
        }
        synchronized (dbHandler) {
            try {
                dbHandler.mDb.delete("session", "fail>=?", new String[]{String.valueOf(3)});
            } catch (Exception e) {
                SmpLog.e("DBHandler", "delete max ack retry. database delete exception. " + e.toString());
            }
        }

        dbHandler.close();
    }

    public static void saveAppUsage(Context context, Bundle usageInfo) {
        // Missing longs read as 0, which skips the app-start row below; the start data and the
        // session data are handled independently.
        long appStartTime = usageInfo.getLong("app_start");
        long appDuration = usageInfo.getLong("app_duration");
        String sessions = usageInfo.getString("sessions");

        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            return;
        }

        if (appStartTime > 0 && appDuration > 0) {
            try {
                JSONObject appData = new JSONObject();

                appData.put("dts", appStartTime);
                appData.put("dur", appDuration);

                // Stored as {"dts": start time, "dur": duration}.
                dbHandler.addAppStartData(appData);
            } catch (JSONException e) {
                SmpLog.e("UsageManager", e.toString());
            }

            // keep only the newest 100 app start rows
            synchronized (dbHandler) {
                try {
                    if (dbHandler.countDataFromDb("start", "countAppStartData") > 100) {
                        // LIMIT -1 OFFSET 100 selects every row after the 100 newest ids, so 103
                        // rows lose their 3 oldest.
                        dbHandler.mDb.execSQL("DELETE FROM start WHERE _id IN (SELECT _id FROM start ORDER BY _id DESC LIMIT -1 OFFSET 100)");
                    }
                } catch (Exception e) {
                    SmpLog.e("DBHandler", "error while handling app start. " + e.toString());
                }
            }
        }


        if (!TextUtils.isEmpty(sessions)) {
            // A batch without an explicit count is assumed to hold 25 sessions.
            int sessionCount = usageInfo.getInt("session_count", 25);

            synchronized (dbHandler) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("session", sessions);
                    values.put("count", sessionCount);
                    // New rows start at zero failures, so handleUploadFail allows three failed
                    // uploads before removal.
                    values.put("fail", 0);
                    dbHandler.mDb.insert("session", null, values);
                } catch (Exception e) {
                    SmpLog.e("DBHandler", "error while handling session. " + e.toString());
                }
            }

            // drop the oldest session rows until at most 500 sessions remain
            synchronized (dbHandler) {
                Cursor cursor = null;
                try {
                    // The limit counts sessions, not rows: each row contributes its stored count.
                    int totalCount = dbHandler.countSessionData();
                    cursor = dbHandler.mDb.query("session", new String[]{"count"}, null, null, null, null, "_id asc");
                    int deleteRows = 0;
                    // Walks rows oldest first until the remaining total is at most 500; for a
                    // total of 520 with counts 10 and 15, two rows go and 495 remain.
                    while (totalCount > 500 && cursor.moveToNext()) {
                        deleteRows++;
                        totalCount -= cursor.getInt(0);
                    }
                    if (deleteRows > 0) {
                        SmpLog.d("DBHandler", "over max count of sessions. " + deleteRows + " row(s) will be deleted");
                        dbHandler.mDb.execSQL("DELETE FROM session WHERE _id IN (SELECT _id FROM session ORDER BY _id ASC LIMIT "
                                + deleteRows + ")");
                    }
                } catch (Exception e) {
                    SmpLog.e("DBHandler", "error while handling session. " + e.toString());
                } finally {
                    // The cursor is closed in finally, including when counting or deleting throws.
                    DBHandler.closeCursor(cursor);
                }
            }
        }

        // Closed on every path after a successful open, including when no data qualified.
        dbHandler.close();
    }
}
