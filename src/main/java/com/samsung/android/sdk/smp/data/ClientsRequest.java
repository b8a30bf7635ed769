/*
 * Describes the clients upload sent to the server. The URL is built from the base URL, the app id
 * and the smp id. The JSON body always carries the current time and the basic data, and adds each
 * optional section only when it has content. Gzip compression follows mIsTrackingEnabled, which
 * callers set after construction. refineBasicData removes several keys from a serialized basic
 * object.
 */
package com.samsung.android.sdk.smp.data;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;
import com.samsung.android.sdk.smp.common.network.NetworkRequest;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.JSONUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.testmode.TestModeChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClientsRequest extends NetworkJSonRequest {
    public final Context mContext;
    public final String mAppId;
    public final String mSmpId;
    public final JSONArray mAppReferrerKeyData;
    public final JSONArray mAppStartData;
    public final JSONArray mSessionData;
    public final JSONArray mMarketingData;
    public final JSONObject mTestData;

    /**
     * Unlike the other fields this flag is mutable and starts false, so gzip stays off unless a
     * caller turns it on.
     */
    public boolean mIsTrackingEnabled;
    public final JSONObject mBasicData;
    public JSONObject mAppFilterData;

    public ClientsRequest(Context context, String appId, String smpId, JSONObject basic, JSONObject appFilter, JSONArray appReferrerKey, JSONArray appStart, JSONArray session, JSONArray marketing, JSONObject test) {
        mContext = context;
        mAppId = appId;
        mSmpId = smpId;
        mBasicData = basic;
        mAppFilterData = appFilter;
        mAppReferrerKeyData = appReferrerKey;
        mAppStartData = appStart;
        mSessionData = session;
        mMarketingData = marketing;
        mTestData = test;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public boolean isGzipEnabled() {
        return mIsTrackingEnabled;
    }

    @Override
    public JSONObject getJsonRequestBody() throws InternalException$InvalidDataException {
        JSONObject data;

        try {
            data = new JSONObject();
            // The send time is stamped when the body is built, not when the request object is
            // created.
            data.put("currentdts", System.currentTimeMillis());
            // org.json removes a key when given a null value, so a null mBasicData leaves "basic"
            // out of the body.
            data.put("basic", mBasicData);
            // Empty objects and arrays are left out, so the server sees the key missing rather
            // than empty.
            if (mAppFilterData != null && mAppFilterData.length() != 0) {
                data.put("appfilter", mAppFilterData);
            }
            if (!JSONUtil.isEmpty(mAppReferrerKeyData)) {
                data.put("appReferrerKey", mAppReferrerKeyData);
            }
            if (!JSONUtil.isEmpty(mAppStartData)) {
                data.put("appstart", mAppStartData);
            }
            if (!JSONUtil.isEmpty(mSessionData)) {
                data.put("session", mSessionData);
            }
            if (!JSONUtil.isEmpty(mMarketingData)) {
                data.put("marketing", mMarketingData);
            }
            // The test section is logged with TestModeChecker.mNickname before it is added.
            if (mTestData != null && mTestData.length() != 0) {
                SmpLog.hi(ClientsRequest.class.getSimpleName(), "test device : " + TestModeChecker.mNickname);
                data.put("test", mTestData);
            }
        } catch (JSONException e) {
            SmpLog.e(ClientsRequest.class.getSimpleName(), e.toString());
            throw new InternalException$InvalidDataException();
        }

        return data;
    }

    @Override
    public String getServerUrl(Context context) {
        Uri serverUri = NetworkRequest.getBaseUrl(context);
        // Without a base URL no request address exists, and null is returned.
        if (serverUri == null) {
            return null;
        }

        // The address takes the form base/{appId}/clients/{smpId}; appendPath encodes each
        // segment.
        return serverUri
                .buildUpon()
                .appendPath(mAppId)
                .appendPath("clients")
                .appendPath(mSmpId)
                .toString();
    }

    /**
     * Always removes "initsts" and "confv", and on SPS devices also "sdkv" and "appv". Input that
     * cannot be parsed as a JSON object is returned unchanged.
     */
    public String refineBasicData(String basicData) {
        try {
            JSONObject basic = new JSONObject(basicData);
            basic.remove("initsts");
            basic.remove("confv");

            if (DeviceInfoUtil.isSamsungPushService(mContext)) {
                basic.remove("sdkv");
                basic.remove("appv");
            }

            basicData = basic.toString();
        } catch (Exception ignored) {
        }

        return basicData;
    }
}
