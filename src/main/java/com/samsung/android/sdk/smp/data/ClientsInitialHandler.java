/*
 * Runs the first clients upload, making sure an SMP id exists before the request goes out.
 * beforeRequest reuses a stored id when possible. Otherwise it asks the server for one with
 * SmpIdRequest, sending a device id from Samsung Push Service as seed on SPS devices, and stores
 * the returned smpid, the optional webid and, on SPS, the returned device id. afterSuccess records
 * the first upload time once, hands the response to the base class and broadcasts init success.
 * Every failure path broadcasts an init failure with an SMP_ error code.
 */
package com.samsung.android.sdk.smp.data;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.util.SmpBroadcastHelper;

import com.samsung.android.sdk.smp.common.interfaces.SharedDataManager;
import com.samsung.android.sdk.smp.common.network.NetworkManager;
import com.samsung.android.sdk.smp.common.network.NetworkResult;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.spsclient.SpsUtil;

import org.json.JSONObject;

public final class ClientsInitialHandler extends ClientsRequestHandler {
    public ClientsInitialHandler(Context context) {
        super(context);
    }

    @Override
    public boolean beforeRequest() {
        Context context = mContext;
        String appId = mAppid;

        // With no app id neither the id request nor the upload can be addressed, so initialisation
        // fails with SMP_0401.
        if (TextUtils.isEmpty(appId)) {
            SmpLog.e("ClientsInitialHandler", "request fail. appid null");
            SmpBroadcastHelper.broadcastSmpInitFail(context, "SMP_0401", "Internal error");
            return false;
        }

        String seed = null;
        boolean isSps = DeviceInfoUtil.isSamsungPushService(context);
        String existingSmpId = mSmpid;

        // SPS devices skip issuance only when the "random_smpid_generated" flag is set; a stored
        // smpid alone is not enough. Other devices skip as soon as any smpid is stored.
        if (isSps) {
            SharedDataManager prefManager = PrefManager.getInstance(context);
            boolean isRandomSmpIdGenerated;
            // Preference reads and writes in this handler are done while holding the preference
            // instance's monitor.
            synchronized (prefManager) {
                isRandomSmpIdGenerated = prefManager.getBoolean("random_smpid_generated");
            }
            if (isRandomSmpIdGenerated) {
                SmpLog.i("ClientsInitialHandler", "already have random smpid. skip generation");
                return true;
            }
        } else if (!TextUtils.isEmpty(existingSmpId)) {
            SmpLog.i("ClientsInitialHandler", "already have smpid. skip generation");
            return true;
        }

        // Only SPS devices send a seed; other devices request an id with a null seed and a null
        // existing id.
        if (isSps) {
            seed = SpsUtil.queryValueFromSps(context, "deviceid");
            if (TextUtils.isEmpty(seed)) {
                SmpLog.e("ClientsInitialHandler", "request fail. seed null");
                SmpBroadcastHelper.broadcastSmpInitFail(context, "SMP_0102", "Fail to create smp id. Device Id is not available");
                return false;
            }
        }

        NetworkResult result = NetworkManager.request(context, new SmpIdRequest(appId, seed, null), 30);
        String responseMsg = result.mResponseMsg;

        if (result.mIsSuccess) {
            boolean success = false;
            SharedDataManager manager = mPrefManager;

            try {
                JSONObject jsonObject = new JSONObject(responseMsg);

                // On SPS the server's deviceid is handed to SPS before the smpid is saved, so if
                // that step fails no new smpid is stored.
                if (DeviceInfoUtil.isSamsungPushService(context)) {
                    String newSeed = jsonObject.getString("deviceid");
                    if (TextUtils.isEmpty(newSeed)) {
                        SmpLog.e("ClientsInitialHandler", "invalid server response. sps deviceid null");
                        SmpBroadcastHelper.broadcastSmpInitFail(context, "SMP_0502", "Invalid server response");
                        return false;
                    }

                    boolean setResult = SpsUtil.setDeviceIdAppFilter(context, newSeed);
                    if (!setResult) {
                        SmpLog.e("ClientsInitialHandler", "fail to set sps deviceid");
                        SmpBroadcastHelper.broadcastSmpInitFail(context, "SMP_0401", "Internal error");
                        return false;
                    }
                }

                // getString throws when "smpid" is missing, which the catch below reports as
                // SMP_0502; an empty value is rejected here with the same code.
                String newSmpId = jsonObject.getString("smpid");
                if (TextUtils.isEmpty(newSmpId)) {
                    SmpLog.e("ClientsInitialHandler", "invalid server response. smpid is null");
                    SmpBroadcastHelper.broadcastSmpInitFail(context, "SMP_0502", "Invalid server response");
                    return false;
                }

                // The new id is saved to preferences and also kept in mSmpid for the rest of this
                // handler.
                synchronized (manager) {
                    manager.putString("smpid", newSmpId);
                }
                mSmpid = newSmpId;

                // webid is optional; optString yields an empty string when it is absent, and only
                // a non-empty value overwrites the stored one.
                String webId = jsonObject.optString("webid");
                if (!TextUtils.isEmpty(webId)) {
                    synchronized (manager) {
                        manager.putString("webid", webId);
                    }
                }
                success = true;
            } catch (Exception e) {
                SmpLog.e("ClientsInitialHandler", "invalid server response. " + e.getMessage());
                SmpBroadcastHelper.broadcastSmpInitFail(context, "SMP_0502", "Invalid server response");
            }

            return success;
        }

        // A failed id request is reported through afterError, which maps the response code to an
        // SMP error and broadcasts it.
        afterError(result.mResponseCode, responseMsg);
        return false;
    }

    @Override
    public void afterSuccess(ClientsRequest request, String response) {
        // The first upload time is written only once; after a positive value is stored, later
        // successes leave it alone.
        if (mPrefManager.getSmpFirstUploadTime() > 0) {
            SmpLog.i("ClientsInitialHandler", "already have first upload time. skip setting firstUploadTime");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // When no first upload time is stored yet, a response without "initsts" is treated
                // as invalid: failure is broadcast and the method returns before the response is
                // processed or success is broadcast.
                long initSts = jsonObject.getLong("initsts");
                SharedDataManager manager = mPrefManager;
                synchronized (manager) {
                    // putLong takes the value first and the key second.
                    manager.putLong(initSts, "smp_first_upload_time");
                }
            } catch (Exception e) {
                SmpLog.e("ClientsInitialHandler", "invalid server response. " + e.getMessage());
                SmpBroadcastHelper.broadcastSmpInitFail(mContext, "SMP_0502", "Invalid server response");
                return;
            }
        }

        // The response is processed and local data adjusted before success is broadcast, so
        // listeners are told only after both steps.
        handleResponse(response);
        adjustDataAfterUploadDone(request);
        SmpBroadcastHelper.broadcastSmpInitSuccess(mContext, true);
    }

    @Override
    public void afterError(int responseCode, String responseMsg) {
        super.afterError(responseCode, responseMsg);

        String code;
        String message;

        // Codes below 1000 are reported as server errors with code and message, so 500 with "busy"
        // gives "Internal server error - 500:busy". Codes 1002, 1003 and 1010 map to network
        // unavailable, 1015 to invalid response, and any other code to internal error.
        if (responseCode < 1000) {
            code = "SMP_0501";
            message = "Internal server error - " + responseCode + ":" + responseMsg;
        } else if (responseCode == 1002 || responseCode == 1003 || responseCode == 1010) {
            code = "SMP_0301";
            message = "Network is not available";
        } else if (responseCode == 1015) {
            code = "SMP_0502";
            message = "Invalid server response";
        } else {
            code = "SMP_0401";
            message = "Internal error";
        }

        SmpBroadcastHelper.broadcastSmpInitFail(mContext, code, message);
    }

    @Override
    public void afterBuildRequestError(String errorCode, String errorMessage) {
        // Errors from building the request are forwarded with their own code and message,
        // unchanged.
        super.afterBuildRequestError(errorCode, errorMessage);
        SmpBroadcastHelper.broadcastSmpInitFail(mContext, errorCode, errorMessage);
    }
}
