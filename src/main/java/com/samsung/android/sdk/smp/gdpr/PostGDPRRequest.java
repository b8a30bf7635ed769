/*
 * Builds the request that submits a GDPR request. The address is the base URL plus the app id,
 * "gdprs" and the request id. Unlike GetGDPRRequest, the SMP id and user id travel in a JSON body
 * rather than the query string. The request uses method code 1 and no gzip.
 */
package com.samsung.android.sdk.smp.gdpr;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;
import com.samsung.android.sdk.smp.common.network.NetworkRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class PostGDPRRequest extends NetworkJSonRequest {
    public final String mAppId;
    public final String mRequestId;
    public final String mSmpId;
    public final String mUid;

    public PostGDPRRequest(String appId, String requestId, String smpId, String uid) {
        mAppId = appId;
        mRequestId = requestId;
        mSmpId = smpId;
        mUid = uid;
    }

    @Override
    public final String getServerUrl(Context context) {
        Uri uri = NetworkRequest.getBaseUrl(context);
        // Returns null when no base URL is stored, like the other requests built on getBaseUrl.
        if (uri == null) {
            return null;
        }
        Uri.Builder builder = uri.buildUpon();
        builder.appendPath(mAppId).appendPath("gdprs").appendPath(mRequestId);

        return builder.toString();
    }

    @Override
    public final int getRequestMethod() {
        return 1;
    }

    @Override
    public final JSONObject getJsonRequestBody() throws InternalException$InvalidDataException {
        JSONObject object;
        try {
            object = new JSONObject();
            // Produces a body such as {"smpid":"s","guid":"u"}. A JSONException from put is
            // rethrown as InvalidDataException, so callers see only the one declared failure type.
            object.put("smpid", mSmpId).put("guid", mUid);
        } catch (JSONException e) {
            throw new InternalException$InvalidDataException();
        }

        return object;
    }

    @Override
    public final boolean isGzipEnabled() {
        return false;
    }
}
