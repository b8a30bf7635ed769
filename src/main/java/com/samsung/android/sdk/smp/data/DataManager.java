/*
 * Uploads this app's client data to the server and schedules when that upload runs.
 * requestUploadClientsData is the main path. It checks eligibility and records the try time. It
 * then picks an initial or normal ClientsRequestHandler and builds a ClientsRequest from
 * preferences and the database. It compares the request with stored previous values to decide
 * whether to send, optionally notifies the Samsung push service provider, then sends through
 * NetworkManager and hands the result back to the handler. The trigger methods cancel, set or
 * dispatch UPLOAD_CLIENTS tasks, timed from last_upload_try_time through getAvailableUploadPeriod.
 * The static mIsClientsUploading flag is shared between the upload path and
 * triggerUploadClientsNow.
 */
package com.samsung.android.sdk.smp.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.samsung.android.sdk.smp.SmpException$DBException;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.exception.InternalException$BuildClientsException;
import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.network.NetworkManager;
import com.samsung.android.sdk.smp.common.network.NetworkResult;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.sharedvariable.SharedMemoryVariableManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.JSONUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.marketing.Marketing;
import com.samsung.android.sdk.smp.marketing.MarketingManager;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;
import com.samsung.android.sdk.smp.testmode.TestModeChecker;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manager class for data related works.
 */
public final class DataManager {
    public static boolean mIsCanceledUploadAlarmForInit = false;
    /**
     * Set to true in requestUploadClientsData once the eligibility checks pass, and reset at each
     * of its later return points; triggerUploadClientsNow reads it to drop background triggers
     * while an upload is in progress.
     */
    public static boolean mIsClientsUploading = false;

    /**
     * Returns the time from which upload is available: last upload try time plus upload delay.
     * If test mode is set, the upload delay is 60 minutes. Otherwise, the stored upload delay is used.
     *
     * @param context The context
     * @return available upload time (ms)
     */
    public static long getAvailableUploadPeriod(Context context) {
        // The try time is written by both requestUploadClientsData and triggerUploadClientsNow, so
        // the result spaces attempts from the latest try, whether or not that try sent anything.
        PrefManager prefManager = PrefManager.getInstance(context);
        long lastTryTime;
        synchronized (prefManager) {
            lastTryTime = prefManager.getLong(0L, "last_upload_try_time");
        }

        // A non-empty test-mode nickname keeps the fixed 60 minutes and ignores the stored delay.
        // Example: lastTryTime 1,000,000 ms and a delay of 60 gives 60 * 60,000 + 1,000,000 =
        // 4,600,000 ms; with no stored try time the result is just the delay in ms, already in the
        // past, so an upload is available at once.
        long delayMinutes = 60L;
        if (TextUtils.isEmpty(TestModeChecker.mNickname)) {
            synchronized (prefManager) {
                delayMinutes = prefManager.getLong(60L, "uploadDelay");
            }
        }
        return delayMinutes * DateUtils.MINUTE_IN_MILLIS + lastTryTime;

    }

    /**
     * Returns true only when a positive first-upload time is stored; on devices where
     * isSamsungPushService holds, the random_smpid_generated flag must also be set.
     * requestUploadClientsData uses this to choose between the initial and normal handlers.
     */
    public static boolean isInitialUploadDone(Context context) {
        PrefManager prefManager = PrefManager.getInstance(context);
        if (prefManager.getSmpFirstUploadTime() > 0) {
            if(DeviceInfoUtil.isSamsungPushService(context)){
                synchronized (prefManager) {
                    return prefManager.getBoolean("random_smpid_generated");
                }
            }
            return true;
        }else {
            return false;
        }
    }

    /**
     * Opens a DBHandler. If result of DBHandler.open() is null, throw {@link com.samsung.android.sdk.smp.SmpException$DBException}.
     *
     * @param context    the context
     * @param methodName the method name to set an exception
     * @return the db handler
     * @throws com.samsung.android.sdk.smp.SmpException$DBException when error occurred
     */
    public static DBHandler openDBAndThrowExceptionIfFailed(Context context, String methodName)
            throws SmpException$DBException {


        // DBHandler.open signals failure with null; turning that into a DBException lets callers
        // such as setAppFilterData keep the open inside try/finally and close only a handler that
        // really opened.
        DBHandler dbHandler = DBHandler.open(context);
        if (dbHandler == null) {
            String message = methodName + " error. db null";
            SmpLog.e("DataManager", message);
            SmpException$DBException exception = new SmpException$DBException("database open failed");
            SmpLog.he("SmpException", "DBException. database open failed");
            throw exception;
        }

        return dbHandler;
    }

    /**
     * Makes ClientsRequest and proceed upload.
     *
     * @param context the context
     */
    public static void requestUploadClientsData(Context context) {
        // do not proceed upload clients if device only support general gcm service
        if (DeviceInfoUtil.isOnlySupportGeneralPush(context)) {
            SmpLog.i("DataManager", "device does not upload clients data");
            return;
        }

        // If the is_data_cleared shared-memory flag is set, the request no longer applies and
        // nothing is sent; mIsClientsUploading is not touched.
        SharedDataManager sharedMemoryManager = SharedMemoryVariableManager.getInstance(context);
        boolean isDataCleared;
        synchronized (sharedMemoryManager) {
            isDataCleared = sharedMemoryManager.getBoolean("is_data_cleared");
        }
        if (isDataCleared) {
            SmpLog.i("DataManager", "Upload clients request is no more valid. This may because smp data is cleared");
            return;
        }

        // Set before any alarm or handler work, so a background triggerUploadClientsNow arriving
        // from here on is ignored until the flag is cleared.
        mIsClientsUploading = true;

        // when method called, all alarm is canceled before proceeding.
        STaskDispatcher.cancelDispatchAlarm(context, new STask(STask.CommonAction.UPLOAD_CLIENTS, null));

        // set last upload try time to "now"
        PrefManager prefManager = PrefManager.getInstance(context);
        // Stored before the request is built, so even a failed or skipped upload delays the next
        // one by the upload delay in getAvailableUploadPeriod.
        long now = System.currentTimeMillis();
        synchronized (prefManager) {
            prefManager.putLong(now, "last_upload_try_time");
        }

        /* normal upload & initial upload */
        boolean shouldHandleInitialUpload = !DataManager.isInitialUploadDone(context);
        SmpLog.d("DataManager", "initial upload : " + shouldHandleInitialUpload);
        // The initial handler is used until isInitialUploadDone reports true, so every try repeats
        // the initial flow until that state is reached.
        ClientsRequestHandler handler = shouldHandleInitialUpload ? new ClientsInitialHandler(context) : new ClientsNormalHandler(context);

        // A false beforeRequest ends the run without a request, so the flag must be cleared here.
        if (!handler.beforeRequest()) {
            mIsClientsUploading = false;
            return;
        }
        Context handlerContext = handler.mContext;


        // If the database cannot be opened, the error goes to the handler and request stays null,
        // which skips the change check and the network call below.
        DBHandler dbHandler = DBHandler.open(handlerContext);
        ClientsRequest request = null;
        if (dbHandler == null) {
            SmpLog.he("ClientsRequestHandler", "build request fail. dbHandler null");
            handler.afterBuildRequestError("SMP_0401", "Internal error");
        } else {
            try {
                String appId = handler.mAppid;
                String smpId = handler.mSmpid;

                JSONObject basicData = handler.buildBasicData();

                // Validation runs after buildBasicData, so basic data is built even when ids are
                // missing; each failure throws a BuildClientsException caught below and passed to
                // afterBuildRequestError with its own code.
                if (handlerContext == null) {
                    SmpLog.he("ClientsRequest", "create builder fail. context null");
                    throw new InternalException$BuildClientsException("SMP_0401", "Internal error");
                } else if (TextUtils.isEmpty(appId)) {
                    SmpLog.he("ClientsRequest", "create builder fail. appId null");
                    throw new InternalException$BuildClientsException("SMP_0401", "Internal error");
                } else if (TextUtils.isEmpty(smpId)) {
                    SmpLog.he("ClientsRequest", "create builder fail. smpId null");
                    throw new InternalException$BuildClientsException("SMP_0401", "Internal error");
                }

                JSONObject appFilter = handler.buildAppFilterData(dbHandler);
                JSONArray appReferrerKeys = dbHandler.getAppReferrerKeyData();
                JSONArray appStart = dbHandler.getAppStartData();
                JSONArray session = dbHandler.getSessionData();
                JSONArray marketing = ClientsRequestHandler.buildMarketingData(dbHandler);
                JSONObject testData = handler.buildTestData();

                request = new ClientsRequest(handlerContext,
                        appId,
                        smpId,
                        basicData,
                        appFilter,
                        appReferrerKeys,
                        appStart,
                        session,
                        marketing,
                        testData);

                SharedDataManager handlerPref = handler.mPrefManager;
                synchronized (handlerPref) {
                    // The tracking flag is copied from the handler's preferences under that
                    // object's lock, like every other preference access in this class.
                    request.mIsTrackingEnabled = handlerPref.getBoolean("tracking");
                }

            } catch (JSONException jsonException) {
                SmpLog.he("ClientsRequestHandler", "build request fail. JSONError : " + jsonException.toString());
                handler.afterBuildRequestError("SMP_0401", "Internal error");
            } catch (InternalException$BuildClientsException buildException) {
                SmpLog.he("ClientsRequestHandler", "build request fail. " + buildException.mErrorCode);
                handler.afterBuildRequestError(buildException.mErrorCode, buildException.mErrorMessage);
            } finally {
                // Runs on success and on both caught exceptions, so the handler opened above is
                // closed before any network work.
                dbHandler.close();
            }
        }

        boolean shouldUpload = false;
        // A null request means building failed and its error was already reported, so shouldUpload
        // stays false and nothing is sent.
        if (request == null) {
            SmpLog.e("ClientsRequestHandler", "request fail. fail to build request");
        } else {
            PrefManager manager = PrefManager.getInstance(request.mContext);
            String prevBasic;
            synchronized (manager) {
                prevBasic = manager.getString("prev_basic", "");
            }
            // Both sides go through refineBasicData, so only what survives refining counts as a
            // change; a missing prev_basic reads as "" and is refined the same way.
            String newBasic = request.refineBasicData(request.mBasicData.toString());
            boolean dataChanged = !newBasic.equals(request.refineBasicData(prevBasic));

            String prevAF;
            synchronized (manager) {
                prevAF = manager.getString("prev_appfilters", "");
            }
            // Empty data and stored "", "[]" or "{}" all become "", so a stored "{}" against an
            // empty current object counts as unchanged, while any other difference counts as
            // changed.
            String newAF = request.mAppFilterData == null || request.mAppFilterData.length() == 0 ? "" : request.mAppFilterData.toString();
            dataChanged = dataChanged ||
                    !newAF.equals(TextUtils.isEmpty(prevAF) || "[]".equals(prevAF) || "{}".equals(prevAF) ? "" : prevAF);

            String prevRK;
            synchronized (manager) {
                prevRK = manager.getString("prev_app_referrer_keys", "");
            }
            String newRK = JSONUtil.isEmpty(request.mAppReferrerKeyData) ? "" : request.mAppReferrerKeyData.toString();
            dataChanged = dataChanged ||
                    !newRK.equals(TextUtils.isEmpty(prevRK) || "[]".equals(prevRK) || "{}".equals(prevRK) ? "" : prevRK);

            // Non-empty app start, session or marketing data forces an upload whatever the stored
            // values say.
            dataChanged = dataChanged ||
                    (!JSONUtil.isEmpty(request.mAppStartData) || !JSONUtil.isEmpty(request.mSessionData));

            dataChanged = dataChanged ||
                    !JSONUtil.isEmpty(request.mMarketingData);

            // With no change, an upload still happens once the active period has passed since the
            // last completed upload, or when test data is present.
            if (dataChanged) {
                SmpLog.i("ClientsRequestHandler", "UPLOAD_CLIENTS available : data changed");
                shouldUpload = true;
            } else {
                SharedDataManager handlerPref = handler.mPrefManager;
                long lastTime;
                synchronized (handlerPref) {
                    lastTime = handlerPref.getLong(0L, "last_upload_complete_time");
                }
                long period;
                synchronized (handlerPref) {
                    period = handlerPref.getLong(10080L, "activePeriod");
                }
                // activePeriod is in minutes and defaults to 10080. Example: with no completed
                // upload, lastTime is 0, nextTime is 604,800,000 ms, far in the past, so the
                // upload goes ahead.
                long nextTime = lastTime + (period * DateUtils.MINUTE_IN_MILLIS);
                if (System.currentTimeMillis() > nextTime) {
                    SmpLog.i("ClientsRequestHandler", "UPLOAD_CLIENTS available : active period");
                    shouldUpload = true;
                } else if (request.mTestData != null) {
                    SmpLog.i("ClientsRequestHandler", "UPLOAD_CLIENTS available : test device");
                    shouldUpload = true;
                } else {
                    // Integer division rounds the remaining time down to whole minutes; it is only
                    // logged.
                    long remain = (nextTime - System.currentTimeMillis()) / DateUtils.MINUTE_IN_MILLIS;
                    SmpLog.i("ClientsRequestHandler", "data not changed. next active period will be after " + remain + " minutes");
                }
            }
        }


        if (shouldUpload) {

            /* notify SPS and refresh app filter data before upload */
            if (DeviceInfoUtil.isSamsungPushService(handler.mContext)) {
                Context spsContext = handler.mContext;
                boolean isSpsNotified = false;
                Uri uri = Uri.parse("content://com.sec.spp.smpc.provider/appclientinit");
                int updateCount;
                try {
                    updateCount = spsContext.getContentResolver().update(uri, null, null, null);
                } catch (Exception e) {
                    SmpLog.e("SpsUtil", "updateToSps error. " + e.toString());
                    updateCount = 0;
                }

                if (updateCount != 1) {
                    SmpLog.he("ClientsRequestHandler", "notifyInitAndUpdateAppFilterForSps. notify fail");
                    handler.afterBuildRequestError("SMP_0401", "Internal error");
                } else {
                    DBHandler spsDbHandler = DBHandler.open(spsContext);
                    if (spsDbHandler == null) {
                        SmpLog.he("ClientsRequestHandler", "notifyInitAndUpdateAppFilterForSps fail. db null");
                        handler.afterBuildRequestError("SMP_0401", "Internal error");
                    } else {
                        try {
                            request.mAppFilterData = handler.buildAppFilterData(spsDbHandler);
                            isSpsNotified = true;
                        } catch (JSONException jsonException) {
                            SmpLog.he("ClientsRequestHandler", "notifyInitAndUpdateAppFilterForSps JSON error. " + jsonException.toString());
                            handler.afterBuildRequestError("SMP_0401", "Internal error");
                        } catch (InternalException$BuildClientsException buildException) {
                            SmpLog.he("ClientsRequestHandler", "notifyInitAndUpdateAppFilterForSps fail. update app filters error");
                            handler.afterBuildRequestError(buildException.mErrorCode, buildException.mErrorMessage);
                        } finally {
                            spsDbHandler.close();
                        }
                    }
                }

                // Any failure in the notify or rebuild step has already gone to
                // afterBuildRequestError; the run then stops with the flag cleared and no network
                // call.
                if (!isSpsNotified) {
                    mIsClientsUploading = false;
                    // stop uploading
                    return;
                }
            }

            // A successful result passes the built request and the response message to
            // afterSuccess; otherwise the response code and message go to afterError.
            NetworkResult result = NetworkManager.request(handler.mContext, request, 30);

            if (result.mIsSuccess) {
                handler.afterSuccess(request, result.mResponseMsg);
            } else {
                handler.afterError(result.mResponseCode, result.mResponseMsg);
            }
        }
        // Reached after a sent upload or when no upload was needed, so the flag is cleared on
        // these paths as well.
        mIsClientsUploading = false;
    }

    /**
     * Sets AppFilter data to database.
     * If value is null or empty, it is interpreted that a value need to be removed, and a delete query is performed.
     *  @param context the context
     * @param dbHandler opened dbHandler
     * @param name name of app filter
     * @param value value of app filter
     */
    public static void setAppFilterData(Context context, DBHandler dbHandler, String name, String value)
            throws SmpException$DBException {
        // An empty value deletes the filter through a handle this method opens and closes itself,
        // ignoring the passed dbHandler. A non-empty value writes through the passed handler,
        // which the caller still owns and must close. Either operation reporting false becomes
        // DBException(0).
        if (TextUtils.isEmpty(value)) {
            SmpLog.i("DataManager", "setAppFilterData. value is empty. change to clear appFilter : " + name);
            DBHandler db = null;
            try {
                db = openDBAndThrowExceptionIfFailed(context, "clearAppFilterData");
                if (!db.deleteAppFilter(name)) {
                    throw new SmpException$DBException(0);
                }
            } finally {
                if(db != null){db.close();}
            }
        } else {
            if (!dbHandler.setAppFilter(name, value)) {
                throw new SmpException$DBException(0);
            }
        }
    }

    /**
     * Dispatching alarm for updating clients data to server.
     *
     * @param context    The application context
     * @param time       time to dispatch
     */
    public static void setUploadClientsAlarm(Context context, long time) {
        // A task with the same action and null extra is what the other methods cancel, so this
        // alarm is the one they replace.
        STask task = new STask(STask.CommonAction.UPLOAD_CLIENTS, null);
        STaskDispatcher.setDispatchAlarm(context, task, time, 1);
    }

    /**
     * Triggers UPLOAD_CLIENTS task with condition check. If the available upload time has passed,
     * the task is triggered after a random feedback dispersion delay. Otherwise it is triggered
     * at the available upload time.
     *
     * @param context the context
     */
    public static void triggerUploadClientsForFeedback(Context context, String marketingId) {
        // Resets the stored upload fail count to 0 before scheduling, on both branches.
        PrefManager.getInstance(context).setUploadFailCount(0);

        long triggerTime = getAvailableUploadPeriod(context);
        // Once the upload delay has passed, the upload is spread over a random wait instead of
        // running at once. If the marketing lookup throws, the window falls back to 1..10 minutes;
        // nextInt(max - min + 1) + min then gives 1 to 10 inclusive.
        if (System.currentTimeMillis() >= triggerTime) {
            int min;
            int max;
            try {
                // Get dispersion value from feedback parameter
                Marketing mTmpMarketing = MarketingManager.getMarketing(context, marketingId);
                min = mTmpMarketing.mFeedbackDispersionMin;
                max = mTmpMarketing.mFeedbackDispersionMax;
            } catch (Exception e) {
                SmpLog.e("DataManager", e.toString());
                min = 1;
                max = 10;
            }
            int rand = new Random().nextInt(max - min + 1) + min;
            SmpLog.i("DataManager", "Feedback dispersion - min: " + rand);

            setUploadClientsAlarm(context, System.currentTimeMillis() + (rand * DateUtils.MINUTE_IN_MILLIS));
        } else {
            // Otherwise the alarm fires exactly when getAvailableUploadPeriod allows the next
            // upload.
            setUploadClientsAlarm(context, triggerTime);
        }
    }


    /**
     * Triggers UPLOAD_CLIENTS task immediately with condition check.
     * - SSP can not be in force activation mode.
     * - no other upload clients task should be activated.
     *
     * @param context the context
     */
    public static void triggerUploadClientsNow(Context context, boolean isBackground) {
        // do not proceed upload clients task when spp is in force activation mode.
        if (DeviceInfoUtil.hasSppForceActivationFeature()) {
            // In SPP force activation mode nothing is dispatched and the try time is left
            // unchanged.
            SmpLog.i("DataManager", "do not proceed upload clients request. spp force activation mode");
            return;
        }

        // do not proceed upload clients task when some upload is on progress
        if (isBackground && mIsClientsUploading) {
            // Only background calls are dropped during an upload; foreground calls still cancel
            // and dispatch a new task.
            SmpLog.i("DataManager", "do not proceed upload clients request. isClientsUploading : " + mIsClientsUploading);
            return;
        }

        // when method called, all alarm is canceled before proceeding.
        STaskDispatcher.cancelDispatchAlarm(context, new STask(STask.CommonAction.UPLOAD_CLIENTS, null));
        // Pending alarms are cancelled first, so the task runs now instead of also firing later
        // from an older schedule.
        STaskDispatcher.dispatchOnService(context, new STask(STask.CommonAction.UPLOAD_CLIENTS, null));

        // set last upload try time preference
        SharedDataManager pref = PrefManager.getInstance(context);
        long now = System.currentTimeMillis();
        synchronized (pref) {
            // Written here as well, so getAvailableUploadPeriod counts from this trigger even
            // before the dispatched task writes its own try time.
            pref.putLong(now, "last_upload_try_time");
        }
    }
}
