package com.samsung.android.sdk.smp;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.network.NetworkManager;
import com.samsung.android.sdk.smp.common.network.NetworkResult;
import com.samsung.android.sdk.smp.common.preference.InitOptionsHolder;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.sharedvariable.SharedMemoryVariableManager;
import com.samsung.android.sdk.smp.common.util.ApiValidationCheckUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.data.DataManager;
import com.samsung.android.sdk.smp.interfaceimpl.SmpInterfaceImpl;
import com.samsung.android.sdk.smp.marketing.MarketingManager;
import com.samsung.android.sdk.smp.optin.GetUserOptInRequest;
import com.samsung.android.sdk.smp.task.STask;
import com.samsung.android.sdk.smp.task.STaskDispatcher;

import org.json.JSONObject;

/**
 * The SDK's API for the app. init hands the app id and options to an INITIALIZE task (push
 * registration, then the clients upload that creates the smp id); the other calls work on the
 * stored state. Every call checks its arguments first (SmpException$NullArgumentException) and
 * that the SDK may run in this country (SmpException$IllegalStateException).
 */
public final class Smp {
    private static final String TAG = "Smp";

    public static void init(Context context, String appId, SmpInitOptions initOptions)
            throws SmpException$NullArgumentException, SmpException$IllegalStateException {
        ApiValidationCheckUtil.checkSmpApiValidity(new Pair<>("context", context), new Pair<>("appId", appId),
                new Pair<>("initOptions", initOptions));
        Context appContext = context.getApplicationContext();
        InitOptionsHolder holder = InitOptionsHolder.getInstance();
        synchronized (holder) {
            holder.mAppId = appId;
            holder.mOptInPolicy = initOptions.optInPolicy;
        }
        SmpLog.hi(TAG, "init. " + initOptions.toString());
        STaskDispatcher.dispatchOnService(appContext, new STask(STask.CommonAction.INITIALIZE, null));
    }

    /**
     * The app's user id (guid). A new guid is stored and, once the smp id exists, uploaded.
     */
    public static void setGuid(Context context, String guid)
            throws SmpException$NullArgumentException, SmpException$IllegalStateException {
        ApiValidationCheckUtil.checkSmpApiValidity(new Pair<>("context", context), new Pair<>("guid", guid));
        Context appContext = context.getApplicationContext();
        PrefManager prefManager = PrefManager.getInstance(appContext);
        synchronized (prefManager) {
            if (guid.equals(prefManager.getUID())) {
                return;
            }
            prefManager.putString("uid", guid);
        }
        if (DataManager.isInitialUploadDone(appContext)) {
            DataManager.triggerUploadClientsNow(appContext, false);
        }
    }

    /**
     * With the user-based policy the opt-in is set on the server (from a worker thread); otherwise
     * it is kept with its time and sent with the next clients upload. The result carries "optin"
     * and "optin_time", or "error_code" and "error_message".
     */
    public static SmpResult setOptIn(Context context, boolean optIn, long optInTime)
            throws SmpException$NullArgumentException, SmpException$IllegalStateException {
        ApiValidationCheckUtil.checkSmpApiValidity(new Pair<>("context", context));
        Context appContext = context.getApplicationContext();
        PrefManager prefManager = PrefManager.getInstance(appContext);
        if (SmpConstants$OptInPolicy.USER_BASED.equals(prefManager.getOptinPolicy())) {
            return SmpInterfaceImpl.setOptInForUserBased(appContext, optIn);
        }
        prefManager.setOptIn(optIn);
        prefManager.setOptInTime(optInTime);
        SmpLog.hi(TAG, "set opt in : " + optIn);
        if (DataManager.isInitialUploadDone(appContext)) {
            DataManager.triggerUploadClientsNow(appContext, false);
        }
        Bundle results = new Bundle();
        results.putBoolean("optin", optIn);
        results.putLong("optin_time", optInTime);
        return new SmpResult(results, true);
    }

    /**
     * The stored opt-in. With the user-based policy, called off the main thread and with an app id
     * and guid set, it is first read back from the server.
     */
    public static boolean getOptIn(Context context)
            throws SmpException$NullArgumentException, SmpException$IllegalStateException {
        ApiValidationCheckUtil.checkSmpApiValidity(new Pair<>("context", context));
        Context appContext = context.getApplicationContext();
        PrefManager prefManager = PrefManager.getInstance(appContext);
        String appId = InitOptionsHolder.getInstance().getAppId(appContext);
        String uid = prefManager.getUID();
        if (SmpConstants$OptInPolicy.USER_BASED.equals(prefManager.getOptinPolicy())
                && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(uid) && Looper.myLooper() != Looper.getMainLooper()) {
            NetworkResult result = NetworkManager.request(appContext, new GetUserOptInRequest(appId, uid), 60);
            if (result.mIsSuccess) {
                try {
                    JSONObject json = new JSONObject(result.mResponseMsg);
                    prefManager.setOptIn(json.getBoolean("optin"));
                    prefManager.setOptInTime(json.optLong("optinsts", prefManager.getOptInTime()));
                } catch (Exception e) {
                    SmpLog.e(TAG, "invalid opt in response. " + e.toString());
                }
            }
        }
        return prefManager.getOptIn();
    }

    /**
     * Removes the SDK's stored data (preferences, marketings, feedbacks, acks) and stops pending
     * clients uploads until the next init.
     */
    public static void clearData(Context context)
            throws SmpException$NullArgumentException, SmpException$IllegalStateException {
        ApiValidationCheckUtil.checkSmpApiValidity(new Pair<>("context", context));
        Context appContext = context.getApplicationContext();
        SharedMemoryVariableManager shared = SharedMemoryVariableManager.getInstance(appContext);
        synchronized (shared) {
            shared.putBoolean("is_data_cleared", true);
        }
        STaskDispatcher.cancelDispatchAlarm(appContext, new STask(STask.CommonAction.UPLOAD_CLIENTS, null));
        PrefManager.getInstance(appContext).removeData();
        InitOptionsHolder.mInitOptionsHolder = null;
        DBHandler dbHandler = DBHandler.open(appContext);
        if (dbHandler != null) {
            dbHandler.deleteAll();
            dbHandler.close();
        }
        MarketingManager.mMarketing.clear();
        SmpLog.hi(TAG, "smp data is cleared");
    }

    /**
     * To be called when the app was updated (MY_PACKAGE_REPLACED): resumes the marketings and
     * uploads that the update interrupted.
     */
    public static void appUpdated(Context context)
            throws SmpException$NullArgumentException, SmpException$IllegalStateException {
        ApiValidationCheckUtil.checkSmpApiValidity(new Pair<>("context", context));
        STaskDispatcher.dispatchOnService(context.getApplicationContext(),
                new STask(STask.CommonAction.HANDLE_APP_UPDATE_EVENT, null));
    }
}
