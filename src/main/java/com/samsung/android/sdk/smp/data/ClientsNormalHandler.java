/*
 * Runs the regular clients upload after initialisation. beforeRequest first obtains a webid when
 * none is stored, reusing SmpIdRequest with the existing smpid. Failures from that step, the
 * upload or request building all raise a persistent "upload_fail_count". retryUploadClients then
 * schedules the next upload alarm, using a delay that depends on that count and on whether
 * feedbacks are waiting to be sent.
 */
package com.samsung.android.sdk.smp.data;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.constants.Constants;
import com.samsung.android.sdk.smp.common.database.DBHandler;
import com.samsung.android.sdk.smp.common.network.NetworkManager;
import com.samsung.android.sdk.smp.common.network.NetworkResult;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.spsclient.SpsUtil;

import java.util.HashMap;

import org.json.JSONObject;

public final class ClientsNormalHandler extends ClientsRequestHandler {
    public ClientsNormalHandler(Context context) {
        super(context);
    }

    @Override
    public boolean beforeRequest() {
        Context context = mContext;
        PrefManager manager = mPrefManager;

        // Only a missing webid triggers a network call here; with a webid stored the upload goes
        // ahead at once.
        if (TextUtils.isEmpty(manager.getWebId())) {
            SmpLog.i("ClientsNormalHandler", "webid is empty. request to issue");

            String appId = mAppid;
            String smpId = mSmpid;

            // Code 1008 sends the failure through afterError, so the fail count rises and a retry
            // may be scheduled.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(smpId)) {
                afterError(1008, "webid request fail. appid/smpid is empty");
                return false;
            }

            String seed = null;
            if (DeviceInfoUtil.isSamsungPushService(context)) {
                seed = SpsUtil.queryValueFromSps(context, "deviceid");
                if (TextUtils.isEmpty(seed)) {
                    afterError(1008, "webid request fail. sps seed is empty");
                    return false;
                }
            }

            NetworkResult result = NetworkManager.request(context, new SmpIdRequest(appId, seed, smpId), 30);
            String responseMsg = result.mResponseMsg;
            // A successful reply lets the upload proceed even without a webid in it; the id is
            // then requested again on the next upload.
            if (result.mIsSuccess) {
                try {
                    JSONObject json = new JSONObject(responseMsg);
                    String webId = json.optString("webid");
                    if (!TextUtils.isEmpty(webId)) {
                        synchronized (manager) {
                            manager.putString("webid", webId);
                        }
                    }

                    return true;
                } catch (Exception e) {
                    SmpLog.e("ClientsNormalHandler", "invalid server response. " + e.getMessage());
                    // A reply that cannot be parsed is counted as 1015, which is outside 400 to
                    // 499 and so leads to a retry check.
                    afterError(1015, "server response error");
                    return false;
                }
            }

            afterError(result.mResponseCode, responseMsg);
            return false;
        }

        return true;
    }

    @Override
    public void afterSuccess(ClientsRequest request, String response) {
        handleResponse(response);
        adjustDataAfterUploadDone(request);
    }

    @Override
    public void afterError(int responseCode, String responseMsg) {
        super.afterError(responseCode, responseMsg);

        SmpLog.w("ClientsNormalHandler", "response code : " + responseCode + ", msg : " + responseMsg);

        PrefManager manager = mPrefManager;
        // The new count is the stored count plus one, so a stored 2 becomes 3; the read happens
        // while holding the manager's monitor, and the write goes through setUploadFailCount.
        int failCount = 1;
        synchronized (manager) {
            failCount += manager.getInteger(0, "upload_fail_count");
        }
        manager.setUploadFailCount(failCount);

        // Codes 400 to 499 still increase the fail count, but no retry alarm is set.
        if (responseCode >= 400 && responseCode < 500) {
            return;
        }

        retryUploadClients(failCount);
    }

    @Override
    public void afterBuildRequestError(String errorCode, String errorMessage) {
        super.afterBuildRequestError(errorCode, errorMessage);

        PrefManager manager = mPrefManager;
        int failCount = 1;
        synchronized (manager) {
            failCount += manager.getInteger(0, "upload_fail_count");
        }
        manager.setUploadFailCount(failCount);

        retryUploadClients(failCount);
    }

    /**
     * A DBHandler.open result of null counts as no pending feedback.
     */
    public void retryUploadClients(int failCount) {
        Context context = mContext;

        boolean needToRetry = false;

        DBHandler db = DBHandler.open(context);
        if (db != null) {
            HashMap<?, ?> feedbacks = db.getAllFeedbacksToSend();
            db.close();

            if (feedbacks.size() > 0) {
                needToRetry = true;
            }
        }

        if (needToRetry) {
            // pending feedbacks: retry after 1 to 7 hours depending on fail count
            int hours = ((failCount - 1) % 7) + 1;
            long retryDelay = hours * 3600000L;
            DataManager.setUploadClientsAlarm(context, System.currentTimeMillis() + retryDelay);
        } else if (failCount <= 3) {
            DataManager.setUploadClientsAlarm(context, System.currentTimeMillis() + Constants.UPLOAD_RETRY_DELAY_MILLIS);
        }
    }
}
