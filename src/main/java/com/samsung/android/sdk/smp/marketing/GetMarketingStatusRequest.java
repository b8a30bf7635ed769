/*
 * Builds the request for a marketing message's status. The address is the base URL plus the app
 * id, "marketings" and the message id, and the user id is sent in a JSON body under "uid". It uses
 * method code 1 and no gzip, and returns a null address when no base URL is stored.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;
import com.samsung.android.sdk.smp.common.network.NetworkRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetMarketingStatusRequest extends NetworkJSonRequest {
    public final String mMid;
    public final String mAppId;
    public final String mUserId;

    public GetMarketingStatusRequest(String mid, String appId, String userId) {
        mMid = mid;
        mAppId = appId;
        mUserId = userId;
    }

    @Override
    public final String getServerUrl(Context context) {
        Uri uri = NetworkRequest.getBaseUrl(context);
        if (uri == null) {
            return null;
        }
        // Example: app "a" and mid "m" give base/a/marketings/m, with each segment encoded by
        // appendPath.
        uri = uri.buildUpon().appendPath(mAppId).appendPath("marketings").appendPath(mMid).build();
        return uri.toString();
    }

    @Override
    public final int getRequestMethod() {
        return 1;
    }

    @Override
    public final JSONObject getJsonRequestBody() throws InternalException$InvalidDataException {
        JSONObject data;
        try {
            data = new JSONObject();
            data.put("uid", mUserId);
        } catch (JSONException e) {
            // Wrapping the exception keeps callers to the single InvalidDataException that the
            // override declares.
            throw new InternalException$InvalidDataException();
        }
        return data;
    }

    @Override
    public final boolean isGzipEnabled() {
        return false;
    }
}
