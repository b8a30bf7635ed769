/*
 * Builds the network request that uploads a batch of stored acks. The URL is the base server URL
 * with the app id and "ack" appended. The JSON body carries the push type, the push token and one
 * entry per ack. The ack list is held by reference, so it is the same list that sendAck deletes
 * from the database after the response.
 */
package com.samsung.android.sdk.smp.push.ack;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.database.entity.AckDataEntity;
import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;
import com.samsung.android.sdk.smp.common.network.NetworkRequest;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AckRequest extends NetworkJSonRequest {
    public final Context mContext;
    public final String mAppId;
    public final ArrayList<AckDataEntity> mAckList;

    /**
     * Creates and initializes an instance of AckRequest.
     *
     * @param context a handle to the Context
     * @param appId a handle to the application id
     * @param ackList a handle to the ack list
     */
    public AckRequest(Context context, String appId, ArrayList<AckDataEntity> ackList) {
        mContext = context;
        mAppId = appId;
        mAckList = ackList;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public boolean isGzipEnabled() {
        return false;
    }

    @Override
    public String getServerUrl(Context context) {
        Uri baseUrl = NetworkRequest.getBaseUrl(context);
        if (baseUrl != null) {
            // With app id A the path gains /A/ack. When no base URL is available, the method
            // returns null.
            return baseUrl.buildUpon().appendPath(mAppId).appendPath("ack").toString();
        }
        return null;
    }

    @Override
    public JSONObject getJsonRequestBody() throws InternalException$InvalidDataException {
        PrefManager prefs = PrefManager.getInstance(mContext);

        String pushType = prefs.getPushType();
        String pushToken = prefs.getPushToken();

        JSONObject jsonRequest = new JSONObject();
        try {
            // A null push type or token is sent as an empty string, so both keys are always
            // present in the body.
            jsonRequest.put("ptype", (pushType == null) ? "" : pushType);
            jsonRequest.put("pushtoken", (pushToken == null) ? "" : pushToken);

            JSONArray ackInfo = new JSONArray();
            // The data array keeps the order of mAckList.
            for (AckDataEntity ackEntity : mAckList) {
                ackInfo.put(convertAckDataToJson(ackEntity));
            }
            jsonRequest.put("data", ackInfo);

            return jsonRequest;
        } catch (JSONException e) {
            SmpLog.e("AckRequest", e.toString());
            // A JSON failure is logged and rethrown as the SDK's invalid-data exception, so
            // callers only have to handle that one type.
            throw new InternalException$InvalidDataException();
        }
    }

    public static JSONObject convertAckDataToJson(AckDataEntity ackEntity) throws JSONException {
        JSONObject ackInfo = new JSONObject();

        String reqId = ackEntity.mRequestId;
        String errMsg = ackEntity.mErrorMsg;
        String errDetail = ackEntity.mErrorCode;

        // requestID and timestamp are always written, while errorCode and errorMsg appear only
        // when non-empty. This matches sendMessageAck, which stores those columns only when they
        // are non-empty.
        ackInfo.put("requestID", (reqId == null) ? "" : reqId);
        ackInfo.put("timestamp", ackEntity.mTimestamp);

        if (!TextUtils.isEmpty(errDetail)) {
            ackInfo.put("errorCode", errDetail);
        }

        if (!TextUtils.isEmpty(errMsg)) {
            ackInfo.put("errorMsg", errMsg);
        }

        return ackInfo;
    }
}
