/*
 * Keeps one shared SQLite handle to "smp.db" and wraps it with reads and writes for marketing
 * cards, feedback, acks, app start, session, app filter, external feedback and app referrer rows.
 * open and close count references under a static lock: the first open builds the helper and
 * database, and the close that brings the count to zero closes and clears them. Instance methods
 * lock on the handler, so calls from different threads are serialized. Most methods catch and log
 * database errors and return an empty, null, false, 0 or -1 result instead of throwing, so callers
 * must read those values as "nothing found or failed".
 */
package com.samsung.android.sdk.smp.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.samsung.android.sdk.smp.common.constants.Constants;
import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.constants.MarketingState;
import com.samsung.android.sdk.smp.common.database.entity.AckDataEntity;
import com.samsung.android.sdk.smp.common.util.JSONUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DBHandler {
    /**
     * Guards the static reference count and the shared handler, separately from the per-instance
     * lock that the query methods use.
     */
    public static final Object DB_LOCK = new Object();
    /**
     * Number of open calls not yet matched by close; the database is closed only when this drops
     * to zero.
     */
    public static int mReferCount = 0;
    public static DBHandler mHandler = null;
    public DBHelper mDbHelper = null;
    public SQLiteDatabase mDb = null;

    /**
     * Work run inside a single database transaction by performTransactionWithinLoop.
     */
    public interface TransactionWithinLoop {
        void execute();
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Every open that returns a handler adds one reference and must be matched by exactly one
     * close. Two opens and one close leave the database open with a count of 1.
     */
    public static DBHandler open(Context context) {
        if (context == null) {
            SmpLog.e("DBHandler", "db open fail : context null");
            return null;
        }
        synchronized (DB_LOCK) {
            mReferCount++;
            SmpLog.v("DBHandler", "db open : " + mReferCount);
            if (mHandler == null) {
                try {
                    DBHandler handler = new DBHandler();
                    handler.mDbHelper = new DBHelper(context, "smp.db", null, 5);
                    handler.mDb = handler.mDbHelper.getWritableDatabase();
                    mHandler = handler;
                } catch (Exception e) {
                    // Undoes this call's increment so that a failed open leaves no reference for a
                    // caller that got null.
                    --mReferCount;
                    SmpLog.e("DBHandler", "db open fail : " + e.toString());
                    return null;
                }
            }
            return mHandler;
        }
    }

    public final void close() {
        synchronized (DB_LOCK) {
            --mReferCount;
            // The count is reset to 0 below, so extra close calls cannot push it negative.
            if (mReferCount <= 0) {
                try {
                    if (mDb != null) {
                        mDb.close();
                    }
                    if (mDbHelper != null) {
                        mDbHelper.close();
                    }
                } catch (Exception e) {
                    SmpLog.e("DBHandler", "close fail. " + e.toString());
                }
                // Clears the shared handler so that the next open builds a fresh helper and
                // database.
                mDb = null;
                mDbHelper = null;
                mHandler = null;
                mReferCount = 0;
            }
            SmpLog.v("DBHandler", "db close : " + mReferCount);
        }
    }

    /**
     * Each call adds a new row; earlier rows are kept until deleteAllAppStartData runs.
     */
    public final synchronized void addAppStartData(JSONObject jsonObject) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("start", jsonObject.toString());
            contentValues.put("fail", Integer.valueOf(0));
            this.mDb.insert("start", null, contentValues);
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling app start. " + e.toString());
        }

    }

    /**
     * Appends one event to the JSON array stored for a message id and marks the row "wait" so it
     * is picked up for sending. The id must already have a card row. Returns false on empty id,
     * null event, missing card, a failed insert or an update that changed no row.
     */
    public final synchronized boolean addFeedbackData(String mid, FeedbackEvent feedbackEvent, String detail) {
        if (!TextUtils.isEmpty(mid) && feedbackEvent != null) {
            if (!isMarketingExist(mid)) {
                SmpLog.w("DBHandler", mid, "error while adding feedback. " + mid + " not exists.");
                return false;
            }
            try {
                // A row is taken to exist when its state column is non-null; that choice decides
                // update versus insert below.
                boolean feedbackExists = getFeedbackState(mid) != null;
                long currentTimeMillis = System.currentTimeMillis();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("fbid", feedbackEvent.value);
                jSONObject.put("dts", currentTimeMillis);
                if (detail != null) {
                    jSONObject.put("detail", detail);
                }
                JSONArray feedbackData = feedbackExists ? getFeedbackData(mid) : new JSONArray();
                feedbackData.put(jSONObject);
                ContentValues contentValues = new ContentValues();
                contentValues.put("mid", mid);
                // Custom feedback leaves the last-feedback-id column untouched, so it keeps the
                // last non-custom event.
                if (!FeedbackEvent.CUSTOM_FEEDBACK.equals(feedbackEvent)) {
                    contentValues.put("lfbid", Integer.valueOf(feedbackEvent.value));
                }
                contentValues.put("lts", Long.valueOf(currentTimeMillis));
                contentValues.put("feedbacks", feedbackData.toString());
                contentValues.put("state", "wait");
                // Marks that the event was added because of an app update or a reboot. Any other
                // detail sets neither flag.
                if ("app_update".equals(detail)) {
                    contentValues.put("appupdateadded", 1);
                } else if ("reboot".equals(detail)) {
                    contentValues.put("rebootadded", 1);
                }
                if (feedbackExists) {
                    return this.mDb.update("feedback", contentValues, "mid = ?", new String[]{mid}) != 0;
                }
                if (this.mDb.insert("feedback", null, contentValues) == -1) {
                    SmpLog.e("DBHandler", mid, "error while handling feedback. insert fail");
                    return false;
                }
                return true;
            } catch (Exception e) {
                SmpLog.e("DBHandler", mid, "error while handling feedback. " + e.toString());
                return false;
            }
        }
        SmpLog.e("DBHandler", mid, "error while handling feedback. invalid params");
        return false;
    }

    /**
     * Each row holds one JSON object. A row that fails to parse ends the loop, and the objects
     * read so far are returned.
     */
    public final synchronized JSONArray getAppStartData() {
        Cursor cursor = null;
        JSONArray jSONArray = new JSONArray();
        try {
            cursor = this.mDb.query("start", new String[]{"start"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                jSONArray.put(new JSONObject(cursor.getString(0)));
            }
            closeCursor(cursor);
            return jSONArray;
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling app start. " + e.toString());
            return jSONArray;
        } finally {
            closeCursor(cursor);
        }
    }

    public final synchronized JSONArray getAppReferrerKeyData() {
        Cursor cursor = null;
        JSONArray jSONArray = new JSONArray();
        try {
            // Only keys whose value is present and non-empty are returned.
            cursor = this.mDb.query("appreferrer", new String[]{"key", "value"}, "value is not null and value != ?", new String[]{""}, null, null, null);
            while (cursor.moveToNext()) {
                jSONArray.put(cursor.getString(cursor.getColumnIndex("key")));
            }
            closeCursor(cursor);
            return jSONArray;
        } catch (Exception e) {
            SmpLog.e("DBHandler", "get app referrer key error. " + e.toString());
            return jSONArray;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Collects feedback arrays per message id for rows that are still "wait", were last touched
     * after now minus the retry deadline, and whose array is not "[]". Rows with an empty id or
     * array are skipped; an error returns whatever was gathered.
     */
    public final synchronized HashMap getAllFeedbacksToSend() {
        HashMap hashMap;
        Cursor cursor = null;
        hashMap = new HashMap();
        try {
            String[] strArr = {"wait", String.valueOf(System.currentTimeMillis() - Constants.FEEDBACK_RETRY_DEADLINE_MILLIS), "[]"};
            cursor = this.mDb.rawQuery(
                        "SELECT mid,feedbacks FROM feedback WHERE state= ? AND lts> ? AND feedbacks!= ?",
                        strArr
                    );
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String mid = cursor.getString(0);
                    String feedbacks = cursor.getString(1);
                    if (!(TextUtils.isEmpty(mid) || TextUtils.isEmpty(feedbacks))) {
                        hashMap.put(mid, new JSONArray(feedbacks));
                    }
                }
            } else {
                SmpLog.d("DBHandler", "error: cursor is null.");
            }
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling feedback. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return hashMap;
    }

    /**
     * Joins the JSON arrays of all session rows into one array. A row that fails to parse is
     * skipped without logging, so one bad row does not drop the others.
     */
    public final synchronized JSONArray getSessionData() {
        Cursor cursor = null;
        JSONArray jSONArray = new JSONArray();
        try {
            cursor = this.mDb.query("session", new String[]{"session"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                try {
                    jSONArray = JSONUtil.combineJSONArrays(jSONArray, new JSONArray(cursor.getString(0)));
                } catch (Exception e) {
                }
            }
            closeCursor(cursor);
            return jSONArray;
        } catch (Exception e2) {
            SmpLog.e("DBHandler", "error while handling session. " + e2.toString());
            return jSONArray;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Clears the eight tables in turn. Each helper catches its own error, so a failure in one
     * table still lets the later ones be cleared.
     */
    public final synchronized void deleteAll() {
        deleteAllMarketingData();
        deleteAllFeedbacks();
        deleteAllAckData();
        deleteAllAppFilter();
        deleteAllAppStartData();
        deleteAllSessionData();
        deleteAllExternalFeedbackData();
        deleteAllAppReferrer();
    }

    public final synchronized void deleteAllAppStartData() {
        try {
            this.mDb.delete("start", null, null);
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling app start. " + e.toString());
        }

    }

    public final synchronized void deleteAllAppReferrer() {
        try {
            this.mDb.delete("appreferrer", null, null);
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling delete app referrer. " + e.toString());
        }

    }

    public final synchronized void deleteAllSessionData() {
        try {
            this.mDb.delete("session", null, null);
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling session. " + e.toString());
        }

    }

    public final synchronized void deleteMarketingData(String mid) {
        if (!TextUtils.isEmpty(mid)) {
            try {
                this.mDb.delete("card", "mid=?", new String[]{mid});
            } catch (Exception e) {
                SmpLog.e("DBHandler", mid, "db error. " + e.toString());
            }
        }

    }

    public final synchronized void deleteAllMarketingData() {
        try {
            this.mDb.delete("card", null, null);
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling marketing data. " + e.toString());
        }
    }

    /**
     * Removes sent events from the stored array. Each sent event removes only the first stored
     * entry with the same fbid. Example: stored [1, 2, 1] with sent [1] leaves [2, 1] and state
     * "wait", and sending [2, 1] next leaves [] and state "done". An empty stored array returns
     * without writing. A sent item without "fbid" throws JSONException to the caller.
     */
    public final synchronized void deleteFeedbacks(String mid, JSONArray sentFeedbacks) throws JSONException {
        JSONArray feedbackData = getFeedbackData(mid);
        if (feedbackData.length() == 0) {
            return;
        }
        for (int i = 0; i < sentFeedbacks.length(); i++) {
            int sentFbid = sentFeedbacks.getJSONObject(i).getInt("fbid");
            int storedIndex = 0;
            while (storedIndex < feedbackData.length()) {
                if (sentFbid == feedbackData.getJSONObject(storedIndex).getInt("fbid")) {
                    feedbackData.remove(storedIndex);
                    break;
                }
                storedIndex++;
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("feedbacks", feedbackData.toString());
        // "done" keeps the row but removes it from getAllFeedbacksToSend, which only selects
        // "wait".
        if (feedbackData.length() > 0) {
            SmpLog.d("DBHandler", mid, "feedbacks left : " + feedbackData.toString());
            contentValues.put("state", "wait");
        } else {
            contentValues.put("state", "done");
        }
        try {
            this.mDb.update("feedback", contentValues, "mid = ?", new String[]{mid});
        } catch (Exception e) {
            SmpLog.e("DBHandler", mid, "error while handling feedback. " + e.toString());
        }
    }

    public final synchronized void deleteAllFeedbacks() {
        try {
            this.mDb.delete("feedback", null, null);
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling feedback data. " + e.toString());
        }
    }

    public final synchronized void deleteOverRetryAck() {
        try {
            // Removes acks whose fail count exceeds 5, so a row is dropped once
            // AckFailIncrementLoop-style increments take it to 6 or more.
            this.mDb.delete("ack", "fail>?", new String[]{String.valueOf(5)});
        } catch (Exception e) {
            SmpLog.e("DBHandler", "delete max ack retry. database delete exception. " + e.toString());
        }
    }

    /**
     * Deletes each listed ack by request id inside one transaction, so the deletes are committed
     * together. A failed single delete is caught inside the loop, so it does not abort the
     * transaction.
     */
    public final synchronized void deleteAckList(ArrayList<AckDataEntity> ackList) {
        performTransactionWithinLoop(new TransactionWithinLoop() {
            public final void execute() {
                Iterator<AckDataEntity> it = ackList.iterator();
                while (it.hasNext()) {
                    String requestId = it.next().mRequestId;
                    // The handler's monitor is already held by this thread through deleteAckList,
                    // so this reentrant lock does not block.
                    synchronized (DBHandler.this) {
                        try {
                            DBHandler.this.mDb.delete("ack", "rid=?", new String[]{requestId});
                        } catch (Exception e) {
                            SmpLog.e("DBHandler", "[" + requestId + "] fail to delete ack data. database delete exception. " + e.toString());
                        }
                    }
                }
            }
        }, "deleteAckList. ");
    }

    /**
     * Builds one entity per ack row. An error while reading stops the loop and returns the
     * entities built so far.
     */
    public final synchronized ArrayList<AckDataEntity> getAckList() {
        Cursor cursor = null;
        ArrayList<AckDataEntity> arrayList = new ArrayList<>();
        try {
            cursor = this.mDb.query("ack", null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                // The error code and message columns are optional: a getColumnIndex of -1 means
                // the column is absent, and the entity gets null for that field.
                int errorCodeIndex = cursor.getColumnIndex("errorcode");
                int errorMsgIndex = cursor.getColumnIndex("errormsg");
                cursor.getString(cursor.getColumnIndex("type"));
                arrayList.add(new AckDataEntity(cursor.getString(cursor.getColumnIndex("rid")), cursor.getLong(cursor.getColumnIndex("ts")), cursor.getLong(cursor.getColumnIndex("fail")), errorCodeIndex == -1 ? null : cursor.getString(errorCodeIndex), errorMsgIndex == -1 ? null : cursor.getString(errorMsgIndex)));
            }
            closeCursor(cursor);
            return arrayList;
        } catch (Exception e) {
            try {
                SmpLog.e("DBHandler", "get ack error. " + e.toString());
                return arrayList;
            } finally {
                closeCursor(cursor);
            }
        }
    }

    public final synchronized void deleteAllAckData() {
        try {
            this.mDb.delete("ack", null, null);
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling ack data. " + e.toString());
        }
    }

    public final synchronized void deleteExternalFeedbackData(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                this.mDb.delete("externalfeedback", "path=?", new String[]{path});
            } catch (Exception e) {
                SmpLog.e("DBHandler", "db error. " + e.toString());
            }
        }
    }

    public final synchronized void deleteAllExternalFeedbackData() {
        try {
            this.mDb.delete("externalfeedback", null, null);
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling external feedback data. " + e.toString());
        }
    }

    /**
     * Null means no feedback row for the id, or an empty id.
     */
    public final synchronized String getFeedbackState(String mid) {
        return getStringValueFromDbWithMid("feedback", "state", mid, "error while handling feedback.");
    }

    /**
     * A stored value that cannot be parsed is logged and yields an empty array, so callers can
     * append or remove without a null check.
     */
    public final synchronized JSONArray getFeedbackData(String mid) {
        String stringValueFromDbWithMid = getStringValueFromDbWithMid("feedback", "feedbacks", mid, "error while handling feedback.");
        try {
            return new JSONArray(stringValueFromDbWithMid);
        } catch (Exception e) {
            SmpLog.e("DBHandler", mid, "error while handling feedback. " + e.toString());
            return new JSONArray();
        }
    }

    /**
     * True only when the column holds 1. No row, 0, an empty id or an error all give false,
     * because the int lookup returns -1 for those.
     */
    public final synchronized boolean getBooleanValueFromDbWithMid(String table, String column, String mid) {
        return getIntValueFromDbWithMid(table, column, mid, "") == 1;
    }

    /**
     * Returns the first column of the first row matching the id. -1 means an empty id, no matching
     * row or a query error, so -1 is not a usable stored value.
     */
    public final int getIntValueFromDbWithMid(String table, String column, String mid, String logMessage) {
        synchronized (this) {
            if (!TextUtils.isEmpty(mid)) {
                Cursor cursor = null;
                try {
                    cursor = this.mDb.query(table, new String[]{column}, "mid=?", new String[]{mid}, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        return cursor.getInt(0);
                    }
                    return -1;
                } catch (Exception e) {
                    SmpLog.e("DBHandler", mid, logMessage + " db error. " + e.toString());
                } finally {
                    closeCursor(cursor);
                }
            }
            return -1;
        }
    }

    /**
     * The id is put before the log text so that errors can be traced to a message.
     */
    public final String getStringValueFromDbWithMid(String table, String column, String mid, String logMessage) {
        if (TextUtils.isEmpty(mid)) {
            return null;
        }
        return getStringValueFromDb(table, column, "mid=?", mid, null, mid + " " + logMessage);
    }

    /**
     * Returns -1 when the card has no row. Otherwise the display id depends only on the row id.
     */
    public final synchronized int getMarketingDisplayId(String mid) {
        int rowId = getIntValueFromDbWithMid("card", "_id", mid, "");
        if (rowId == -1) {
            return -1;
        }
        int displayId;
        // maps the row id into a fixed id range
        synchronized (this) {
            // Gives ids from 9000000 to 9000998: row id 5 gives 9000005 and row id 1000 gives
            // 9000001. Row ids that differ by 999 share an id.
            displayId = 9000000 + (rowId % 999);
        }
        return displayId;
    }

    /**
     * Null when the card is missing or its state is empty.
     */
    public final synchronized MarketingState getMarketingState(String mid) {
        String stringValueFromDbWithMid = getStringValueFromDbWithMid("card", "state", mid, "");
        if (TextUtils.isEmpty(stringValueFromDbWithMid)) {
            return null;
        }
        return MarketingState.fromString(stringValueFromDbWithMid);
    }

    /**
     * True when a card row with this id exists; an empty id or a query error gives false.
     */
    public final synchronized boolean isMarketingExist(String mid) {
        return hasValueFromDbWithMid(mid);
    }

    public final synchronized boolean isMarketingLandingRedirected(String mid) {
        return getBooleanValueFromDbWithMid("card", "landingredirected", mid);
    }

    public final boolean hasValueFromDbWithMid(String mid) {
        synchronized (this) {
            if (!TextUtils.isEmpty(mid)) {
                Cursor cursor = null;
                boolean moveToFirst;
                try {
                    cursor = this.mDb.query("card", new String[]{"_id"}, "mid=?", new String[]{mid}, null, null, null, null);
                    moveToFirst = cursor.moveToFirst();
                    closeCursor(cursor);
                    return moveToFirst;
                } catch (Exception e) {
                    SmpLog.e("DBHandler", mid, " db error. " + e.toString());
                } finally {
                    closeCursor(cursor);
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Only one selection argument is bound, so the selection must contain exactly one "?". With a
     * resultColumn name the value is read from that column, and otherwise from the first column.
     * Returns null for no row or an error.
     */
    public final synchronized String getStringValueFromDb(String table, String column, String selection, String selectionArg, String resultColumn, String logMessage) {
        Cursor cursor = null;
        try {
            cursor = this.mDb.query(table, new String[]{column}, selection, new String[]{selectionArg}, null, null, null);
            if (cursor.moveToFirst()) {
                String string = cursor.getString(!TextUtils.isEmpty(resultColumn) ? cursor.getColumnIndex(resultColumn) : 0);
                closeCursor(cursor);
                return string;
            }
            closeCursor(cursor);
            return null;
        } catch (Exception e) {
            SmpLog.e("DBHandler", logMessage + " db error. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * Stores the enum constant name, which getMarketingState converts back with fromString.
     */
    public final synchronized void updateMarketingState(String mid, MarketingState marketingState) {
        SmpLog.i("DBHandler", mid, "state - " + marketingState);
        updateMarketingDbValueWithMid(marketingState.name(), "state", mid);
    }

    /**
     * -1 when the card is missing, so it cannot be told apart from a stored -1.
     */
    public final synchronized int getMarketingFailCount(String mid) {
        return getIntValueFromDbWithMid("card", "fail", mid, "");
    }

    public final synchronized void updateMarketingFailCount(int failCount, String mid) {
        updateMarketingDbValueWithMid(Integer.valueOf(failCount), "fail", mid);
    }

    /**
     * Writes one column of the card row for an id. Booleans are stored as 1 or 0 to match
     * getBooleanValueFromDbWithMid. Any type other than Integer, Float, Boolean, Double, Long or
     * String returns false without writing. Returns true only if at least one row was updated.
     */
    public final boolean updateMarketingDbValueWithMid(Object value, String column, String mid) {
        if (!TextUtils.isEmpty(mid)) {
            try {
                ContentValues contentValues = new ContentValues();
                if (value.getClass() == Integer.class) {
                    contentValues.put(column, (Integer) value);
                } else if (value.getClass() == Float.class) {
                    contentValues.put(column, (Float) value);
                } else if (value.getClass() == Boolean.class) {
                    if (((Boolean) value).booleanValue()) {
                        contentValues.put(column, Integer.valueOf(1));
                    } else {
                        contentValues.put(column, Integer.valueOf(0));
                    }
                } else if (value.getClass() == Double.class) {
                    contentValues.put(column, (Double) value);
                } else if (value.getClass() == Long.class) {
                    contentValues.put(column, (Long) value);
                } else if (value.getClass() == String.class) {
                    contentValues.put(column, (String) value);
                } else {
                    return false;
                }
                if (this.mDb.update("card", contentValues, "mid = ?", new String[]{mid}) != 0) {
                    return true;
                }
            } catch (Exception e) {
                SmpLog.e("DBHandler", mid, " db error. " + e.toString());
            }
        }
        return false;
    }

    /**
     * Reads a long column of the card row. An empty id, no row or an error gives -1.
     */
    public final long getLongValueFromDbWithMid(String column, String mid) {
        synchronized (this) {
            long value;
            if (!TextUtils.isEmpty(mid)) {
                Cursor cursor = null;
                try {
                    cursor = this.mDb.query("card", new String[]{column}, "mid=?", new String[]{mid}, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        value = cursor.getLong(0);
                        return value;
                    }
                    value = -1;
                    closeCursor(cursor);
                    return value;
                } catch (Exception e) {
                    SmpLog.e("DBHandler", mid, " db error. " + e.toString());
                } finally {
                    closeCursor(cursor);
                }
            }
            return -1;
        }
    }

    /**
     * New cards start in state "INCOMP_RESOURCE" with fail 0 and the current time in "mrt".
     * Returns the display id taken from the new row, or -1 on empty id or insert failure.
     */
    public final synchronized int insertMarketingData(String mid, String data, String msgType) {
        if (!TextUtils.isEmpty(mid)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("mid", mid);
            contentValues.put("msgtype", msgType);
            contentValues.put("data", data);
            contentValues.put("state", "INCOMP_RESOURCE");
            contentValues.put("fail", Integer.valueOf(0));
            contentValues.put("mrt", Long.valueOf(System.currentTimeMillis()));
            try {
                if (this.mDb.insert("card", null, contentValues) == -1) {
                    SmpLog.e("DBHandler", mid, "db error. fail to insert marketing");
                } else {
                    return getMarketingDisplayId(mid);
                }
            } catch (Exception e) {
                SmpLog.e("DBHandler", mid, "db error. " + e.toString());
            }
        }
        return -1;
    }

    /**
     * Counts cards whose "mdt" is later than now minus the window, leaving out msgtype "test" and
     * any id that LIKE matches to "%_test", where "_" stands for any one character. The log turns
     * the window into whole hours: 86400000 ms prints as 24. Returns -1 on no result or error.
     */
    public final synchronized int countMarketingsDisplayedIn(long windowMillis) {
        Cursor cursor = null;
        synchronized (this) {
            String[] strArr = {String.valueOf(System.currentTimeMillis() - windowMillis), "test", "%_test"};
            try {
                cursor = this.mDb.rawQuery("SELECT COUNT (*) FROM card WHERE mdt> ? AND msgtype!=? AND mid NOT LIKE ?", strArr);
                if (cursor != null && cursor.moveToFirst()) {
                    SmpLog.d("DBHandler", cursor.getInt(0) + " marketings displayed in " + (windowMillis / DateUtils.HOUR_IN_MILLIS) + " hours");
                    return cursor.getInt(0);
                }
                SmpLog.d("DBHandler", "fail to find and move cursor.");
                closeCursor(cursor);
                return -1;
            } catch (Exception e) {
                SmpLog.w("DBHandler", "fail to count marketings displayed in " + (windowMillis / DateUtils.HOUR_IN_MILLIS) + " hours:" + e.toString());
            } finally {
                closeCursor(cursor);
            }
            return -1;
        }
    }

    /**
     * The table name is joined into the SQL text, so it must be a fixed table name and not outside
     * input. No row or an error gives 0.
     */
    public final synchronized int countDataFromDb(String table, String logMessage) {
        Cursor cursor = null;
        try {
            String sql = "SELECT COUNT (*) FROM ";
            sql = sql + table;
            cursor = this.mDb.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            closeCursor(cursor);
            return 0;
        } catch (Exception e) {
            SmpLog.e("DBHandler", logMessage + " db error. " + e.toString());
            closeCursor(cursor);
        } finally {
            closeCursor(cursor);
        }
        return 0;
    }

    /**
     * Opens the old database through its helper, deletes the "ppmt.db" file, then closes the
     * handle. Only SQLException is caught here.
     */
    public final synchronized void migratePpmtData(Context context) {
        try {
            SQLiteDatabase readableDatabase = new PpmtDBHelper(context).getReadableDatabase();
            context.deleteDatabase("ppmt.db");
            readableDatabase.close();
        } catch (SQLException e) {
            SmpLog.e("DBHandler", "error while migrating ppmt data." + e.toString());
        }
    }

    /**
     * Insert-or-replace keyed on the table's unique constraint, so setting an existing key
     * overwrites its value.
     */
    public final boolean setAppFilter(String key, String value) {
        synchronized (this) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("key", key);
                contentValues.put("value", value);
                // CONFLICT_REPLACE: a row that conflicts on a unique constraint is removed and the
                // new one is inserted.
                this.mDb.insertWithOnConflict("appfilter", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                return true;
            } catch (Exception e) {
                SmpLog.e("DBHandler", "set app filter error. " + e.toString());
                return false;
            }
        }
    }

    public final synchronized void deleteAllAppFilter() {
        try {
            this.mDb.delete("appfilter", null, null);
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling delete app filter. " + e.toString());
        }
    }

    /**
     * Returns true whenever the delete does not throw, including when no row had the key.
     */
    public final boolean deleteAppFilter(String key) {
        synchronized (this) {
            try {
                this.mDb.delete("appfilter", "key=?", new String[]{key});
                return true;
            } catch (Exception e) {
                SmpLog.e("DBHandler", "error while handling delete app filter. " + e.toString());
                return false;
            }
        }
    }

    /**
     * Adds up the "count" column of all session rows. If an error occurs, the sum read so far is
     * returned.
     */
    public final synchronized int countSessionData() {
        Cursor cursor = null;
        int sum = 0;
        try {
            cursor = this.mDb.query("session", new String[]{"count"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                sum += cursor.getInt(0);
            }
        } catch (Exception e) {
            SmpLog.e("DBHandler", "error while handling session. " + e.toString());
        } finally {
            closeCursor(cursor);
        }
        return sum;
    }

    /**
     * The callback must use this handler's database. An exception from it skips
     * setTransactionSuccessful, so endTransaction rolls back all its writes. The exception is
     * logged, not rethrown. This method does not lock by itself; deleteAckList calls it while
     * holding the handler lock.
     */
    public final void performTransactionWithinLoop(TransactionWithinLoop transactionWithinLoop, String logPrefix) {
        try {
            this.mDb.beginTransaction();
            transactionWithinLoop.execute();
            this.mDb.setTransactionSuccessful();
        } catch (Exception e) {
            SmpLog.e("DBHandler", logPrefix + " error while perform transaction within loop. " + e.toString());
        } finally {
            try {
                // Runs in finally so that every beginTransaction is ended, whether the work
                // committed or failed.
                this.mDb.endTransaction();
            } catch (Exception e2) {
                SmpLog.e("DBHandler", logPrefix + " error while end transaction. " + e2.toString());
            }
        }
    }
}
