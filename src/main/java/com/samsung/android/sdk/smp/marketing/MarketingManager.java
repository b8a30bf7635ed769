/*
 * Tracks marketing messages, keyed by mid, from push delivery through display to cleanup, using
 * the "card" table, a static cache of parsed Marketing objects and per-mid resource folders.
 * handleMessage parses the push app data and may register the mid as realtime. It then stores a
 * row through insertMarketingToDB and hands the rest to a dispatched BASIC task. getMarketing
 * serves objects from the mMarketing cache or rebuilds them from the stored msgtype and data
 * columns. handleBootOrUpdateEvent runs the maintenance passes (doIncompleteRequest,
 * deleteOverDatedMarketings, deleteUnusedResources), which scan the table and reschedule, fail,
 * clear or delete entries. clearMarketingData removes a mid's alarms, files, row and cache entry
 * together.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;


import com.samsung.android.sdk.smp.common.constants.Constants;
import com.samsung.android.sdk.smp.common.constants.FeedbackEvent;
import com.samsung.android.sdk.smp.common.constants.MarketingConstants;
import com.samsung.android.sdk.smp.common.constants.MarketingState;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.exception.InternalException$DBException;
import com.samsung.android.sdk.smp.common.exception.InternalException$DisplayErrorDueToDoNotDisturbTimeException;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidArgumentException;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidReferrerException;
import com.samsung.android.sdk.smp.common.exception.InternalException$NotSupportedTypeException;
import com.samsung.android.sdk.smp.common.exception.InternalException$WrongMarketingDataException;
import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.sharedvariable.SharedMemoryVariableManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.FileIOUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.common.util.TimeUtil;
import com.samsung.android.sdk.smp.data.DataManager;
import com.samsung.android.sdk.smp.data.DebugDataManager;
import com.samsung.android.sdk.smp.display.DisplayManager;
import com.samsung.android.sdk.smp.task.SMarketingTask;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a manager class for marketing.
 */
public final class MarketingManager {

    private static final String TAG = "MarketingManager";

    /**
     * Process-wide cache of parsed Marketing objects by mid. In this class, entries are put only
     * by the five-argument getMarketing and removed only by clearMarketingData.
     */
    public static final HashMap<String, Marketing> mMarketing = new HashMap<>();
    /**
     * Wall-clock millis of the last doIncompleteRequest run that passed its throttle. It starts at
     * 0, so the first call in a process measures its gap from the epoch.
     */
    public static long sLastDoIncompRequestTime;

    /**
     * files/ppmt/<mid>: where the marketing's resource zip is unpacked (deleteUnusedResources
     * sweeps this parent). The zip holds res.txt (the texts, links and buttons by locale) and an
     * img folder with the images.
     */
    public static String getResDirectory(Context appContext, String mid) {
        // Going through getApplicationContext makes the path the same whichever context the caller
        // passes. For example, mid "abc" resolves to <filesDir>/ppmt/abc. The mid is appended as
        // given; insertMarketingToDB only admits mids of 1 to 32 characters.
        return appContext.getApplicationContext().getFilesDir().getPath() + "/ppmt/" + mid;
    }

    public static String getImgDirectory(Context appContext, String mid) {
        return getResDirectory(appContext, mid) + "/img";
    }

    public static String getTxtFilePath(Context appContext, String mid) {
        return getResDirectory(appContext, mid) + "/res.txt";
    }

    /**
     * Polls until a displayed notification disappears. While it is still visible, the method
     * schedules itself again after CHECK_NOTIFICATION_CLEARED_DELAY_MILLIS. Once it is gone, the
     * mid goes through setToGone and gets CLICKED feedback. Rows in any state other than DISPLAYED
     * end the loop with no action.
     */
    public static void checkNotificationCleared(Context appContext, String mid) {
        DBHandler dbHandler = DBHandler.open(appContext);
        if (dbHandler == null) {
            SmpLog.e(TAG, mid, "db open fail");
            return;
        }

        MarketingState state = dbHandler.getMarketingState(mid);
        // Comparing from the constant side keeps this null-safe, so a missing row is also treated
        // as not displayed and is ignored.
        if (!MarketingState.DISPLAYED.equals(state)) {
            SmpLog.w(TAG, mid, "checkNotificationCleared. not displayed state. ignore this");
            dbHandler.close();
            return;
        }

        int displayId = dbHandler.getMarketingDisplayId(mid);
        // Visibility is checked by the display id stored with the row, not by mid.
        if (DeviceInfoUtil.isNotificationVisible(displayId, appContext)) {
            SmpLog.i(TAG, mid, "checkNotificationCleared. notification is visible");
            // The same task type is scheduled again, so the check keeps repeating at a fixed delay
            // until the notification is gone or the state stops being DISPLAYED.
            STaskDispatcher.setDispatchAlarm(
                    appContext,
                    new SMarketingTask(STask.MarketingAction.CHECK_NOTIFICATION_CLEARED, null, mid),
                    System.currentTimeMillis() + MarketingConstants.CHECK_NOTIFICATION_CLEARED_DELAY_MILLIS, 0);
        } else {
            SmpLog.i(TAG, mid, "checkNotificationCleared. notification is cleared. generate click feedback");
            // The third argument is true here, while handleBootOrUpdateEvent passes false for the
            // same call.
            Marketing.setToGone(appContext, mid, true);
            FeedbackManager.addFeedback(appContext, mid, FeedbackEvent.CLICKED, null);
        }

        dbHandler.close();
    }

    /**
     * Returns true when no row exists or when everything was removed. Returns false for a null
     * context, an empty mid, a DB open failure, or any exception while dismissing a displayed
     * marketing. In that last case nothing is deleted, and insertMarketingToDB aborts on the false
     * result. The displayed notification is dismissed before any data goes, because its display id
     * is read from the row that is deleted later.
     */
    public static boolean clearMarketingData(Context appContext, String mid) {
        if (appContext == null || TextUtils.isEmpty(mid)) {
            SmpLog.e(TAG, mid, "fail to clear data. invalid params");
            return false;
        }

        DBHandler dbHandler = DBHandler.open(appContext);
        if (dbHandler == null) {
            SmpLog.e(TAG, mid, "fail to clear data. db open fail");
            return false;
        }

        try {
            if (dbHandler.isMarketingExist(mid)) {
                if (MarketingState.DISPLAYED.equals(dbHandler.getMarketingState(mid))) {
                    try {
                        // This may parse the stored data and put it in the cache, only for it to
                        // be removed a few steps later.
                        Marketing marketing = getMarketing(appContext, mid);
                        DisplayManager manager = DisplayManager.getDisplayManager(marketing.mMarketingType);
                        // clear displayed marketing
                        int displayId = dbHandler.getMarketingDisplayId(mid);
                        // A display id of 0 or less means there is no shown notification to
                        // dismiss.
                        if (manager != null && displayId > 0) {
                            manager.clear(displayId, appContext);
                        }
                    } catch (Exception e) {
                        SmpLog.e(TAG, "fail to clear data. " + e.toString());
                        // The finally block still closes the handler. The row, files and alarms
                        // are left as they were.
                        return false;
                    }
                }

                // delete all related data
                STaskDispatcher.cancelDispatchAlarm(appContext, new SMarketingTask(STask.MarketingAction.BASIC, null, mid));
                // Alarms for all three marketing actions are cancelled, so no scheduled task fires
                // for a mid whose row is about to disappear.
                STaskDispatcher.cancelDispatchAlarm(appContext, new SMarketingTask(STask.MarketingAction.CLEAR, null, mid));
                STaskDispatcher.cancelDispatchAlarm(appContext, new SMarketingTask(STask.MarketingAction.CHECK_NOTIFICATION_CLEARED, null, mid));
                // Resource files go before the row. If the row deletion were skipped,
                // deleteUnusedResources would not sweep this folder, because the mid would still
                // exist.
                FileIOUtil.deleteFiles(MarketingManager.getResDirectory(appContext,  mid));
                dbHandler.deleteMarketingData(mid);
                // The cache entry is dropped last, so later getMarketing calls rebuild from the
                // database instead of returning the removed object.
                mMarketing.remove(mid);

                SmpLog.d(TAG, mid, "successfully delete all related data");
            }
            else {
                // A missing row counts as success, so insertMarketingToDB can treat a first-time
                // test message or a new mid as cleared.
                return true;
            }
        } finally {
            dbHandler.close();
        }

        return true;
    }

    /**
     * Resumes stored marketings that stopped part way. It is throttled by
     * sLastDoIncompRequestTime. All mid/state pairs are read under the handler lock first, and
     * each mid is then handled outside the lock. By state: INCOMP_GET_STATUS_API re-arms the
     * screen-on listener and the status alarm. INCOMP_RESOURCE schedules an immediate BASIC task
     * with sub-action download_res. INCOMP_DISPLAY re-arms the screen-on listener and the display
     * alarm. DISPLAYED is cleared only once its ttl end has passed.
     */
    public static void doIncompleteRequest(Context appContext) {
        DBHandler dbHandler = DBHandler.open(appContext);
        if (dbHandler == null) {
            SmpLog.e(TAG, "doIncompleteRequest. dbHandler null");
            return;
        }

        long lastDoIncompRequestTime = sLastDoIncompRequestTime;
        long currentTime = System.currentTimeMillis();
        // The run proceeds only when the gap since the last run is at least
        // DO_INCOMP_REQUEST_PREVENT_MILLIS. For example, with the last run at t and now at t + d,
        // it continues only if d reaches the constant. A clock moved backwards gives a negative
        // gap, which is below any positive window.
        if (Constants.DO_INCOMP_REQUEST_PREVENT_MILLIS > (currentTime - lastDoIncompRequestTime)) {
            SmpLog.i(TAG, "doIncompleteRequest. execution time is too short");
            dbHandler.close();
            return;
        }
        // The timestamp is stored before the work, so a run that later fails still blocks the next
        // call for the whole window.
        sLastDoIncompRequestTime = currentTime;

        HashMap<String, MarketingState> retryMidList = new HashMap<>();
        // read the state of every stored marketing
        synchronized (dbHandler) {
            Cursor cursor = null;
            try {
                // The raw query reads every row of the card table with no filter. States are
                // filtered in the loop below.
                cursor = dbHandler.mDb.query("card", new String[]{"mid", "state"}, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    String storedMid = cursor.getString(0);
                    String storedState = cursor.getString(1);
                    // Rows with a null mid or state are skipped rather than mapped.
                    if (storedMid != null && storedState != null) {
                        retryMidList.put(storedMid, MarketingState.fromString(storedState));
                    }
                }
            } catch (Exception e) {
                // A query error is only logged. Whatever rows were read before it are still
                // processed below.
                SmpLog.e("DBHandler", e.toString());
            } finally {
                DBHandler.closeCursor(cursor);
            }
        }

        for (Map.Entry<String, MarketingState> entry : retryMidList.entrySet()) {
            String mid = entry.getKey();

            SharedMemoryVariableManager shared = SharedMemoryVariableManager.getInstance(appContext);
            // handleMessage registers a realtime mid in this shared set while it handles it.
            // Skipping those mids avoids resuming a marketing that is already in progress.
            if (shared.isRunningRealtimeMidInFcmService(mid)) {
                SmpLog.i(TAG, "doIncompleteRequest. skip " + mid + ". It is already running in FcmService");
                continue;
            }

            MarketingState state = entry.getValue();
            // Other states, such as FAILED, are left untouched by this pass.
            if (MarketingState.INCOMP_GET_STATUS_API.equals(state)
                    || MarketingState.INCOMP_RESOURCE.equals(state)
                    || MarketingState.INCOMP_DISPLAY.equals(state)
                    || MarketingState.DISPLAYED.equals(state)) {
                try {
                    SmpLog.i(TAG, mid, "Incomplete Request. state:" + state);
                    Marketing marketing = getMarketing(appContext, mid);

                    if (MarketingState.INCOMP_GET_STATUS_API.equals(state)) {
                        marketing.setAlarmForScreenOnListener(appContext);
                        marketing.setAlarmForGetMarketingStatus(appContext);
                    } else if (MarketingState.INCOMP_RESOURCE.equals(state)) {
                        Bundle extra = new Bundle();
                        extra.putString("marketing_sub_action", "download_res");
                        STaskDispatcher.setDispatchAlarm(appContext, new SMarketingTask(STask.MarketingAction.BASIC, extra, mid), System.currentTimeMillis(), 0);
                    } else if (MarketingState.INCOMP_DISPLAY.equals(state)) {
                        marketing.setAlarmForScreenOnListener(appContext);
                        marketing.setAlarmForDisplay(appContext);
                    } else {
                        // A displayed marketing whose ttl end is now or earlier is dismissed.
                        // Otherwise it stays shown.
                        if (marketing.getTtlEndMillis() <= System.currentTimeMillis()) {
                            marketing.clearDisplayedMarketing(appContext);
                        }
                    }
                } catch (InternalException$DBException e) {
                    // The exception-to-feedback mapping matches handleMarketingExceptions, except
                    // for the referrer case, which getMarketing does not declare.
                    Marketing.setToFail(appContext, mid, FeedbackEvent.CLIENT_INTERNAL_ERROR, "dberror");
                } catch (InternalException$InvalidArgumentException e) {
                    Marketing.setToFail(appContext, mid, FeedbackEvent.CLIENT_INTERNAL_ERROR, null);
                } catch (InternalException$NotSupportedTypeException e) {
                    Marketing.setToFail(appContext, mid, FeedbackEvent.UNSUPPORTED_TYPE, null);
                } catch (InternalException$WrongMarketingDataException e) {
                    Marketing.setToFail(appContext, mid, FeedbackEvent.WRONG_META_DATA, null);
                } catch (InternalException$DisplayErrorDueToDoNotDisturbTimeException e) {
                    Marketing.setToFail(appContext, mid, FeedbackEvent.CONSUME_FAIL, "fail_due_to_do_not_disturb_time");
                }
            }
        }

        dbHandler.close();
    }

    /**
     * Sweeps files/ppmt and deletes every child whose name is not a mid in the card table. This
     * removes resource folders left behind by rows deleted elsewhere. The existence and listing
     * checks come before the database is opened, so nothing is opened when there is nothing to
     * sweep.
     */
    public static void deleteUnusedResources(Context appContext) {
        if (appContext == null) {
            return;
        }
        String pathResParent = appContext.getApplicationContext().getFilesDir().getPath() + "/ppmt";

        File resParents = new File(pathResParent);
        if (!resParents.exists()) {
            return;
        }

        // listFiles returns null when the path is not a directory or cannot be read, so the sweep
        // stops there.
        File[] listOfResDirs = resParents.listFiles();
        if (listOfResDirs == null) {
            return;
        }

        DBHandler dbHandler = DBHandler.open(appContext);
        if (dbHandler == null) {
            return;
        }

        for (File resDir: listOfResDirs) {
            // Each child's file name is taken to be a mid, matching the layout produced by
            // getResDirectory.
            if (!dbHandler.isMarketingExist(resDir.getName())) {
                SmpLog.d(TAG, "delete unused resource[" + resDir.getPath() + "]");
                FileIOUtil.deleteFiles(pathResParent + "/" + resDir.getName());
            }
        }

        dbHandler.close();
    }

    /**
     * Applies isMarketingOverDated to every row. A DISPLAYED marketing is dismissed, and an
     * INCOMP_* marketing is failed with a reason chosen from the device mode. In both cases the
     * row is kept, with mrt rewritten so that it counts as overdated again one day later. Per the
     * logs, this delay lets feedback go out first. Rows in any other state are removed at once by
     * clearMarketingData.
     */
    public static void deleteOverDatedMarketings(Context appContext) {
        DBHandler dbHandler = DBHandler.open(appContext);

        if (dbHandler == null) {
            return;
        }

        ArrayList<String> midList = new ArrayList<>();
        synchronized (dbHandler) {
            Cursor cursor = null;
            try {
                cursor = dbHandler.mDb.query("card", new String[]{"mid"}, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    midList.add(cursor.getString(0));
                }
            } catch (Exception e) {
                SmpLog.e("DBHandler", "db error. " + e.toString());
            } finally {
                DBHandler.closeCursor(cursor);
            }
        }

        for (String mid:midList) {
            boolean isOver;
            try {
                // A mid whose mrt cannot be read, or whose check cannot open the database, is
                // logged and skipped for this pass.
                isOver = MarketingManager.isMarketingOverDated(appContext, mid);
            } catch (InternalException$InvalidArgumentException e) {
                SmpLog.e(TAG, mid, "fail to delete overdated marketings:" + e.getMessage());
                continue;
            }

            if (isOver) {
                MarketingState state = dbHandler.getMarketingState(mid);
                if (MarketingState.DISPLAYED.equals(state)) {
                    Marketing marketing;
                    try {
                        marketing = MarketingManager.getMarketing(appContext, mid);
                    } catch (Exception e) {
                        // If parsing fails, the row is left as it is and will be checked again on
                        // a later pass.
                        continue;
                    }
                    SmpLog.d(TAG, mid, "overdated but delete later to send feedback");
                    marketing.clearDisplayedMarketing(appContext);

                    // Worked through: isMarketingOverDated compares now with max(mrt, ttl start) +
                    // MARKETING_SAVE_TIME_MILLIS. Setting mrt to now - SAVE + 86400000 makes that
                    // sum now + 86400000, so the mid next counts as overdated 24 hours from now,
                    // unless its ttl start is later than the new mrt.
                    long laterToHours = System.currentTimeMillis() - MarketingConstants.MARKETING_SAVE_TIME_MILLIS
                            + 86400000L;

                    synchronized (dbHandler) {
                        dbHandler.updateMarketingDbValueWithMid(
                                laterToHours,
                                "mrt",
                                mid
                        );
                    }
                } else if (MarketingState.INCOMP_GET_STATUS_API.equals(state)
                        || MarketingState.INCOMP_RESOURCE.equals(state)
                        || MarketingState.INCOMP_DISPLAY.equals(state)){
                    SmpLog.d(TAG, mid, "overdated but delete later to send feedback");
                    // The reason is chosen in priority order: power-save mode, then data-saver
                    // mode, then CONSUME_FAIL when neither applies.
                    if (DeviceInfoUtil.isPowerSaveMode(appContext)) {
                        Marketing.setToFail(appContext, mid, FeedbackEvent.POWER_SAVING_MODE, null);
                    } else if (DeviceInfoUtil.isDataSaverMode(appContext)) {
                        Marketing.setToFail(appContext, mid, FeedbackEvent.DATA_SAVER_MODE, null);
                    } else {
                        Marketing.setToFail(appContext, mid, FeedbackEvent.CONSUME_FAIL, null);
                    }
                    long laterToHours = System.currentTimeMillis() - MarketingConstants.MARKETING_SAVE_TIME_MILLIS
                            + 86400000L;
                    synchronized (dbHandler) {
                        dbHandler.updateMarketingDbValueWithMid(
                                laterToHours,
                                "mrt",
                                mid
                        );
                    }
                } else {
                    // Any other state, such as FAILED, has nothing left to report, so the row,
                    // files, alarms and cache entry are removed right away.
                    clearMarketingData(appContext, mid);
                }
            }
        }

        dbHandler.close();
    }

    /**
     * Handles a reboot or app update. Rows whose mdt column is at least 0 are marked gone through
     * setToGone with false. Those whose end time is still ahead get SYSTEM_EVENT_RECEIVED feedback
     * with detail "reboot" or "app_update". The three maintenance passes then run in order,
     * whether or not this first database open succeeded.
     */
    public static void handleBootOrUpdateEvent(Context appContext, boolean isBoot) {
        // Check over-dated marketings (regardless of the marketing state)
        // and displayed marketings.
        DBHandler dbHandler = DBHandler.open(appContext);
        if (dbHandler == null) {
            // A failed open skips only the feedback step. Each maintenance method below opens its
            // own handler.
            SmpLog.e(TAG, "handleDisplayedMarketingsWhenBootOrUpdate. dbHandler null");
        } else {
            // Find and send required feedback for displayed marketings
            ArrayList<String> midList = new ArrayList<>();
            synchronized (dbHandler) {
                Cursor cursor = null;
                try {
                    cursor = dbHandler.mDb.query("card", new String[]{"mid"}, "mdt>=?",
                            new String[]{String.valueOf(0)}, null, null, null);
                    while (cursor.moveToNext()) {
                        midList.add(cursor.getString(0));
                    }
                } catch (Exception e) {
                    SmpLog.e("DBHandler", "db error. " + e.toString());
                } finally {
                    DBHandler.closeCursor(cursor);
                }
            }

            long endTime = 0;
            for (String mid:midList) {
                // setToGone runs before getMarketing, so every matched row is marked even if its
                // data fails to parse.
                Marketing.setToGone(appContext, mid, false);
                try {
                    Marketing marketing = getMarketing(appContext, mid);
                    // The end time is the clear time, converted to UTC0 when the time base is
                    // "local". A clear time of 0 falls back to getTtlEndMillis(). For example, a
                    // clear time of 0 with a ttl end one hour ahead still produces the feedback.
                    endTime = "local".equals(marketing.mTimeBase)
                            ? TimeUtil.adjustLocalTimeToUtc0(marketing.mClearTimeMillis) : marketing.mClearTimeMillis;
                    endTime = endTime == 0 ? marketing.getTtlEndMillis()
                            : "local".equals(marketing.mTimeBase)
                                    ? TimeUtil.adjustLocalTimeToUtc0(marketing.mClearTimeMillis) : marketing.mClearTimeMillis;
                    if (endTime > System.currentTimeMillis()) {
                        FeedbackManager.addFeedback(
                                appContext,
                                mid,
                                FeedbackEvent.SYSTEM_EVENT_RECEIVED,
                                isBoot ? "reboot" : "app_update"
                        );
                    }

                } catch (Exception e) {
                    // A failure for one mid is logged and does not stop the others.
                    SmpLog.e(TAG, mid, "handleDisplayedMarketingsWhenBootOrUpdate. error while parsing " + e.toString());
                }
            }

            dbHandler.close();
        }

        // Do the incomplete requests
        doIncompleteRequest(appContext);

        // Clear the over-dated marketings
        deleteOverDatedMarketings(appContext);

        // Delete unused resources
        deleteUnusedResources(appContext);
    }

    /**
     * Returns the cached object when present. Otherwise it reads the msgtype and data columns
     * (defaulting to "") and the display id, then delegates to the five-argument overload, which
     * parses and caches the result. Either way, updateExpectedDisplayTime runs whenever the
     * expected display time is not positive. Parse failures surface as the declared exceptions,
     * which callers map to feedback.
     */
    public static Marketing getMarketing(Context appContext, String mid)
            throws InternalException$InvalidArgumentException, InternalException$DBException,
            InternalException$NotSupportedTypeException, InternalException$WrongMarketingDataException,
            InternalException$DisplayErrorDueToDoNotDisturbTimeException {

        if (appContext == null || TextUtils.isEmpty(mid)) {
            SmpLog.e(TAG, mid, "fail to get marketing. invalid params");
            // Arguments are validated before the cache lookup, so a null or empty mid never
            // reaches the map.
            throw new InternalException$InvalidArgumentException();
        }

        Marketing marketing = mMarketing.get(mid);

        if (marketing == null) {
            DBHandler dbHandler = DBHandler.open(appContext);
            if (dbHandler == null) {
                SmpLog.e(TAG, mid, "db open fail");
                throw new InternalException$DBException();
            }

            try {
                String msgType;
                synchronized (dbHandler) {
                    // A missing row yields "" for both columns, and the parser receives those
                    // values.
                    msgType = dbHandler.getStringValueFromDbWithMid("card", "msgtype", mid, "");
                }
                String userdata;
                synchronized (dbHandler) {
                    userdata = dbHandler.getStringValueFromDbWithMid("card", "data", mid, "");
                }
                marketing = getMarketing(appContext, mid, msgType, userdata, dbHandler.getMarketingDisplayId(mid));
            } finally {
                dbHandler.close();
            }
        }

        // This check also covers cache hits, so an object cached without a positive expected
        // display time is updated on read.
        if (marketing.mExpectedDisplayTimeMillis <= 0) {
            marketing.updateExpectedDisplayTime(appContext);
        }

        return marketing;
    }

    /**
     * get marketing from appContext, mid, messageType and userData.
     */
    public static Marketing getMarketing(Context appContext, String mid,
            String msgType, String userdata, int displayId)
            throws InternalException$InvalidArgumentException, InternalException$DBException,
            InternalException$NotSupportedTypeException, InternalException$WrongMarketingDataException,
            InternalException$DisplayErrorDueToDoNotDisturbTimeException {
        // Always parses userdata fresh and replaces any cached entry for the mid. The expected
        // display time comes from the expdt column; a value of 0 or less makes
        // updateExpectedDisplayTime compute it. Parsing exceptions propagate before the put, so
        // the cache only receives objects that parsed successfully. The handler is closed in
        // finally on every path.
        if (appContext == null || TextUtils.isEmpty(mid)) {
            SmpLog.e(TAG, mid, "fail to get marketing. invalid params");
            throw new InternalException$InvalidArgumentException();
        }

        Marketing marketing;
        DBHandler dbHandler = DBHandler.open(appContext);
        if (dbHandler == null) {
            SmpLog.e(TAG, "db open fail");
            throw new InternalException$DBException();
        }

        try {
            marketing = MarketingParser.parseAppData(appContext, mid, msgType, userdata, displayId);
            long expectedDisplayTime;
            synchronized (dbHandler) {
                expectedDisplayTime = dbHandler.getLongValueFromDbWithMid("expdt", mid);
            }
            marketing.mExpectedDisplayTimeMillis = expectedDisplayTime;
            if (expectedDisplayTime <= 0) {
                marketing.updateExpectedDisplayTime(appContext);
            }
            mMarketing.put(mid, marketing);

        } finally {
            dbHandler.close();
        }

        return marketing;
    }

    /**
     * Returns true once now >= max(mrt, ttl start) + MARKETING_SAVE_TIME_MILLIS. The ttl start is
     * converted to UTC0 when the time base is "local". For example, with mrt 1000 and start 5000,
     * the mid is overdated from 5000 + SAVE on. Only a null mid is rejected here; an empty one
     * reaches the database lookups.
     */
    public static boolean isMarketingOverDated(Context appContext, String mid) throws InternalException$InvalidArgumentException {

        boolean retVal = false;

        if (appContext == null || mid == null) {
            SmpLog.e(TAG, mid, "invalid params");
            throw new InternalException$InvalidArgumentException();
        }

        DBHandler dbHandler = DBHandler.open(appContext);
        if (dbHandler == null) {
            SmpLog.e(TAG, mid, "db open fail");
            // A failed database open is reported with the same exception as bad arguments, so
            // callers such as deleteOverDatedMarketings just skip the mid.
            throw new InternalException$InvalidArgumentException();
        }

        try {
            long marketingRegisteredTime;
            synchronized (dbHandler) {
                marketingRegisteredTime = dbHandler.getLongValueFromDbWithMid("mrt", mid);
            }

            // A negative mrt is treated as "no value", so it raises an exception instead of
            // producing a result.
            if (marketingRegisteredTime < 0) {
                SmpLog.e(TAG, mid, "fail to get marketing received time");
                throw new InternalException$InvalidArgumentException();
            }

            long marketingStartTime = 0;
            try {
                Marketing marketing = MarketingManager.getMarketing(appContext, mid);
                marketingStartTime = "local".equals(marketing.mTimeBase)
                        ? TimeUtil.adjustLocalTimeToUtc0(marketing.mTtlStartMillis) : marketing.mTtlStartMillis;
            } catch (Exception e) {
                // If the marketing cannot be parsed, its start counts as 0, and mrt alone decides.
                marketingStartTime = 0;
            }

            long referenceTime = marketingRegisteredTime > marketingStartTime
                    ? marketingRegisteredTime : marketingStartTime;
            referenceTime += MarketingConstants.MARKETING_SAVE_TIME_MILLIS;

            long currentTime = System.currentTimeMillis();
            if (currentTime >= referenceTime) {
                retVal = true;
            }
        } finally {
            dbHandler.close();
        }

        return retVal;
    }

    /**
     * Entry point for a pushed message. The app data JSON supplies mid, type and userdata. A
     * missing key becomes null, and empty or malformed app data ends the call with no row stored.
     * The realtime check only runs when the push type is "fcm". After that the row is inserted. A
     * non-negative display id leads to DELIVER feedback and a BASIC task carrying the deliver
     * sub-action and the message fields.
     */
    public static void handleMessage(Context appContext, int pushHandledType, String appData) {

        if (appContext == null) {
            SmpLog.e(TAG, "fail to handle message. context is null");
            return;
        }

        MarketingParser.AppData data;
        if (TextUtils.isEmpty(appData)) {
            SmpLog.e("MarketingParser", "appdata is null");
            data = null;
        } else {
            try {
                JSONObject appDataJson = new JSONObject(appData);
                data = new MarketingParser.AppData(
                        appDataJson.optString("mid", null),
                        appDataJson.optString("type", null),
                        appDataJson.optString("userdata", null));
            } catch (JSONException e) {
                SmpLog.e("MarketingParser", "invalid appdata. " + e.toString());
                data = null;
            }
        }

        if (data == null) {
            SmpLog.e(TAG, "fail to handle message. invalid data");
            return;
        }

        PrefManager prefManager = PrefManager.getInstance(appContext);
        String pushType = prefManager.getPushType();
        boolean isRealtimeMarketing = false;

        if ("fcm".equals(pushType)) {
            MarketingParser.MarketingDisplayTime displayTime = null;
            try {
                // Any exception while parsing the display time, including one from a null
                // userdata, leaves displayTime null, so the message is not treated as realtime.
                displayTime = MarketingParser.parseMarketingDisplayTime(data.mid, new JSONObject(data.userdata));
            } catch (Exception e) {
                SmpLog.e(TAG, "check realtime marketing fail : parsing error. " + e.toString());
            }

            if (displayTime != null) {
                // Both branches align time bases. With base "local", the ttl bounds are converted
                // to UTC0 to match currentTimeMillis. Otherwise, the display-window bounds are
                // converted from UTC0 to local time.
                if ("local".equals(displayTime.timeBase)) {
                    displayTime.ttlStartMillis = TimeUtil.adjustLocalTimeToUtc0(displayTime.ttlStartMillis);
                    displayTime.ttlEndMillis = TimeUtil.adjustLocalTimeToUtc0(displayTime.ttlEndMillis);
                } else {
                    displayTime.displayTimeStart = TimeUtil.adjustUtc0ToLocalTime(displayTime.displayTimeStart);
                    displayTime.displayTimeEnd = TimeUtil.adjustUtc0ToLocalTime(displayTime.displayTimeEnd);
                }

                long currentTime = System.currentTimeMillis();
                // Both ttl bounds are inclusive. A message whose ttl end equals the current
                // millisecond still counts as inside.
                boolean isInTtl = currentTime >= displayTime.ttlStartMillis
                        && displayTime.ttlEndMillis >= currentTime;
                if (isInTtl) { // check ttl
                    TimeUtil.Time displayTimeStart = displayTime.displayTimeStart;
                    TimeUtil.Time displayTimeEnd = displayTime.displayTimeEnd;

                    // The do-not-disturb window wins. A time inside it is never realtime, even if
                    // it is also inside the display window.
                    if (!TimeUtil.isTimeInBetween(displayTime.doNotDisturbTimeStart, displayTime.doNotDisturbTimeEnd, currentTime)) {
                        isRealtimeMarketing = TimeUtil.isTimeInBetween(displayTimeStart, displayTimeEnd, currentTime);
                    }

                }
            }
        }

        SmpLog.i(TAG, data.mid, "real time marketing : " + isRealtimeMarketing);

        if (isRealtimeMarketing) {
            SmpLog.i(TAG, data.mid, "start real time marketing");
            SharedMemoryVariableManager sharedMemory = SharedMemoryVariableManager.getInstance(appContext);
            synchronized (sharedMemory) {
                String key = "running_realtime_mid_in_fcmservice";
                if (TextUtils.isEmpty(key)) {
                    SmpLog.e("SharedDataManager", "putStringSet error. key null");
                } else {
                    InitOptionsHolder.getInstance();
                    // The mid is added to the shared set that doIncompleteRequest checks, so the
                    // maintenance pass skips it while this handling runs. A null mid is stored as
                    // "".
                    sharedMemory.putStringSetForSingleProcess(data.mid == null ? "" : data.mid);
                }
            }
            synchronized (prefManager) {
                // The retry counter is reset at the start, and again in finishRealtimeMarketing.
                prefManager.putInteger(0, "fcm_service_retry_count");
            }
            // complementary event in case the realtime handling does not finish (20 minutes)
            STaskDispatcher.setDispatchAlarm(appContext,
                    new STask(STask.CommonAction.FCM_SERVICE_COMPLEMENTARY_EVENT, null),
                    System.currentTimeMillis() + 1200000L, 0);
        }

        try {
            int displayId = insertMarketingToDB(appContext, data.mid, data.msgType, data.userdata);
            // -1 covers an invalid mid, a duplicate, a failed test or FAILED re-clear, and a DB
            // open failure. None of these sends feedback or dispatches a task.
            if (displayId >= 0) {
                FeedbackManager.addFeedback(appContext, data.mid, FeedbackEvent.DELIVER,
                        DebugDataManager.generateDeliverFeedbackDetail(pushHandledType, appContext));
                Bundle extra = new Bundle();
                extra.putString("marketing_sub_action", "deliver");
                extra.putString("mid", data.mid);
                extra.putString("msg_type", data.msgType);
                extra.putString("userdata", data.userdata);
                extra.putInt("display_id", displayId);
                STaskDispatcher.dispatchOnService(appContext, new SMarketingTask(STask.MarketingAction.BASIC, extra, data.mid));
            }
        } catch (InternalException$WrongMarketingDataException e1) {
            // insertMarketingToDB throws only WrongMarketingDataException, after it has already
            // stored an empty row for the mid.
            handleMarketingExceptions(e1, appContext, data.mid);
        } finally {
            // The finally block runs whether the insert succeeds, returns -1 or throws, so a
            // registered realtime mid is always handed to finishRealtimeMarketing.
            if (isRealtimeMarketing) {
                finishRealtimeMarketing(appContext, data.mid);
            }
        }
    }

    /**
     * Ends realtime handling for a mid. It requests a client data upload and resets the retry
     * counter. The complementary alarm is cancelled only when no other realtime mid is running.
     * The count is taken before this mid is removed from the set, so a count of 2 means one other
     * mid is still active and the alarm is kept, while a count of 1 cancels it.
     */
    public static void finishRealtimeMarketing(Context appContext, String mid) {
        SmpLog.i(TAG, mid, "finish real time marketing");
        DataManager.requestUploadClientsData(appContext);
        SharedMemoryVariableManager sharedMemory = SharedMemoryVariableManager.getInstance(appContext);
        if (sharedMemory.countRunningRealtimeMidsInFcmService() > 1) {
            SmpLog.i(TAG, mid,
                    "multiple real-time marketings are running. do not cancel FCM_SERVICE_COMPLEMENTARY_EVENT alarm");
        } else {
            STaskDispatcher.cancelDispatchAlarm(appContext,
                    new STask(STask.CommonAction.FCM_SERVICE_COMPLEMENTARY_EVENT, null));
        }
        PrefManager prefManager = PrefManager.getInstance(appContext);
        synchronized (prefManager) {
            prefManager.putInteger(0, "fcm_service_retry_count");
        }
        synchronized (sharedMemory) {
            String key = "running_realtime_mid_in_fcmservice";
            if (TextUtils.isEmpty(key)) {
                SmpLog.e("SharedDataManager", "removeStringSet error. key null");
            } else {
                InitOptionsHolder.getInstance();
                sharedMemory.removeStringSetForSingleProcess(mid);
            }
        }
    }

    /**
     * Stores a new row and returns the display id from insertMarketingData, or -1 when the row is
     * rejected. The mid must be 1 to 32 characters. Test messages and FAILED rows are wiped first
     * so that they can be stored again. An existing row is treated as a duplicate. Invalid msgType
     * or userdata leads to an empty placeholder row and an exception.
     */
    public static int insertMarketingToDB(Context appContext, String mid, String msgType, String userdata)
            throws InternalException$WrongMarketingDataException {

        if (TextUtils.isEmpty(mid) || mid.length() > 32) {
            SmpLog.e(TAG, "fail to insert marketing. invalid mid");
            return -1;
        }

        DBHandler dbHandler = DBHandler.open(appContext);

        if (dbHandler == null) {
            SmpLog.e(TAG, mid, "fail to insert marketing. db open fail");
            return -1;
        }

        try {
            // For the test or failed marketings, delete before inserting the marketing data.
            if ("test".equals(msgType) || mid.toLowerCase().endsWith("test")
                    || MarketingState.FAILED.equals(dbHandler.getMarketingState(mid))) {
                // clearMarketingData opens its own handler while this one is still open. A false
                // result, such as a failure dismissing a shown notification, blocks the insert.
                if (!clearMarketingData(appContext, mid)) {
                    SmpLog.e(TAG, mid, "fail to delete previous marketing");
                    return -1;
                }
            }

            // Without this check, a second delivery of the same mid would overwrite or duplicate
            // state that later tasks rely on.
            if (dbHandler.isMarketingExist(mid)) {
                SmpLog.w(TAG, mid, "already have the same marketing");
                return -1;
            }

            // msgType must be 1 to 20 characters and userdata 1 to 10240 characters. Anything
            // outside those ranges is rejected as wrong data.
            if (TextUtils.isEmpty(msgType) || msgType.length() > 20
                    || TextUtils.isEmpty(userdata)
                    || userdata.length() > 10240) {
                // Storing the mid with null data before throwing records the delivery. The same
                // mid sent again then stops at the duplicate check above, unless it is a test
                // message or its state has become FAILED.
                dbHandler.insertMarketingData(mid, null, null);
                throw new InternalException$WrongMarketingDataException();
            }

            return dbHandler.insertMarketingData(mid, userdata, msgType);
        } finally {
            dbHandler.close();
        }
    }

    /**
     * Counts rows whose state is one of the INCOMP values. Returns 0 when the database cannot be
     * opened or the query throws.
     */
    public static long numberOfIncompletedMarketings(Context context) {
        long incompletedMarketingsCount = 0;

        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler != null) {
            synchronized (dbHandler) {
                Cursor cursor = null;
                try {
                    cursor = dbHandler.mDb.query("card", new String[]{"mid"},
                            "state=? OR state=? OR state=? OR state=?",
                            new String[]{"INCOMP_DISPLAY", "INCOMP_RESOURCE", "INCOMP_GET_STATUS_API"},
                            null, null, null, null);
                    incompletedMarketingsCount = cursor.getCount();
                } catch (Exception e) {
                    SmpLog.e("DBHandler", "db error. " + e.toString());
                } finally {
                    DBHandler.closeCursor(cursor);
                }
            }
            dbHandler.close();
        }
        return incompletedMarketingsCount;
    }

    /**
     * Maps an exception from the marketing flow to a setToFail call with the matching feedback
     * event and detail. DB errors carry the detail "dberror", and do-not-disturb failures carry
     * "fail_due_to_do_not_disturb_time". Any unlisted exception type falls through to
     * CLIENT_INTERNAL_ERROR with no detail. Because the branches use instanceof in sequence, the
     * first matching type decides.
     */
    public static void handleMarketingExceptions(Exception throwable, Context context, String mid) {
        if (throwable instanceof InternalException$DBException) {
            SmpLog.e(TAG,
                    mid,
                    "fail to handle message. db error. " + throwable.toString());
            Marketing.setToFail(context, mid, FeedbackEvent.CLIENT_INTERNAL_ERROR, "dberror");
        } else if (throwable instanceof InternalException$InvalidArgumentException) {
            SmpLog.e(TAG, mid, "fail to handle message. internal error");
            Marketing.setToFail(context, mid, FeedbackEvent.CLIENT_INTERNAL_ERROR, null);
        } else if (throwable instanceof InternalException$NotSupportedTypeException) {
            SmpLog.e(TAG, mid, "fail to handle message. not supported type");
            Marketing.setToFail(context, mid, FeedbackEvent.UNSUPPORTED_TYPE, null);
        } else if (throwable instanceof InternalException$WrongMarketingDataException) {
            SmpLog.e(TAG, mid, "fail to handle message. wrong meta data");
            Marketing.setToFail(context, mid, FeedbackEvent.WRONG_META_DATA, null);
        } else if (throwable instanceof InternalException$DisplayErrorDueToDoNotDisturbTimeException) {
            SmpLog.e(TAG, mid, "fail to handle message. display not available due to do not disturb time");
            Marketing.setToFail(context, mid, FeedbackEvent.CONSUME_FAIL, "fail_due_to_do_not_disturb_time");
        } else if (throwable instanceof InternalException$InvalidReferrerException) {
            SmpLog.e(TAG, mid, "fail to handle message. invalid referrer");
            Marketing.setToFail(context, mid, FeedbackEvent.REFERRER_VALIDATION_FAIL, null);
        } else {
            SmpLog.e(TAG, mid, "fail to handle message. unknown exception");
            Marketing.setToFail(context, mid, FeedbackEvent.CLIENT_INTERNAL_ERROR, null);
        }
    }
}
