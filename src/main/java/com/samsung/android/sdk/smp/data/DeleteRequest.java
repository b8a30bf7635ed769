/*
 * Builds the HTTP DELETE request that removes a registration on the server, with no body and no
 * gzip. In user opt-in mode the URL names the user id, and otherwise it names the SMP id, with an
 * optional device-name query parameter.
 */
package com.samsung.android.sdk.smp.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;
import com.samsung.android.sdk.smp.common.network.NetworkRequest;

import org.json.JSONObject;

public final class DeleteRequest extends NetworkJSonRequest {

    public final String mAppId;
    public final String mSmpId;
    public final String mUid;
    /**
     * Picks the path branch in getServerUrl: true addresses the "users" resource with mUid, false
     * addresses the "clients" resource with mSmpId.
     */
    public final boolean mIsUserOptInMode;
    public final String mTestDeviceName;

    public DeleteRequest(String appId, String smpId, String uid, String testDeviceName, boolean isUserOptInMode) {
        mAppId = appId;
        mSmpId = smpId;
        mUid = uid;
        mIsUserOptInMode = isUserOptInMode;
        mTestDeviceName = testDeviceName;
    }

    @Override
    public int getRequestMethod() {
        // DELETE
        return 3;
    }

    @Override
    public JSONObject getJsonRequestBody() throws InternalException$InvalidDataException {
        // A DELETE carries no JSON body, so null is returned instead of an empty object.
        return null;
    }

    @Override
    public String getServerUrl(Context context) {
        Uri baseUrl = NetworkRequest.getBaseUrl(context);
        if (baseUrl == null) {
            // With no base URL there is nothing to address, and null is returned to the caller.
            return null;
        }

        Uri.Builder builder = baseUrl.buildUpon().appendPath(mAppId);
        if (mIsUserOptInMode) {
            builder.appendPath("users").appendPath(mUid);
        } else {
            builder.appendPath("clients").appendPath(mSmpId);
        }

        // Example URL: base/appId/clients/smpId?deviceName=name; the parameter is omitted when the
        // name is null or empty.
        if (!TextUtils.isEmpty(mTestDeviceName)) {
            builder.appendQueryParameter("deviceName", mTestDeviceName);
        }

        return builder.toString();
    }

    @Override
    public boolean isGzipEnabled() {
        return false;
    }
}
