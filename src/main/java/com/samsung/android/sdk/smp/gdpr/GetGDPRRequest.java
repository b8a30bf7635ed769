/*
 * Builds the address for fetching one GDPR request record. The address is the base URL followed by
 * the app id, "gdprs" and the request id as path segments, with smpid and guid added as query
 * parameters. The request has no body, uses method code 0 and leaves gzip off.
 */
package com.samsung.android.sdk.smp.gdpr;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;
import com.samsung.android.sdk.smp.common.network.NetworkRequest;

import org.json.JSONObject;

public final class GetGDPRRequest extends NetworkJSonRequest {
    public final String mAppId;
    public final String mGdprRequestId;
    public final String mSmpId;
    public final String mUid;

    public GetGDPRRequest(String appId, String gdprRequestId, String smpId, String uid) {
        mAppId = appId;
        mGdprRequestId = gdprRequestId;
        mSmpId = smpId;
        mUid = uid;
    }

    @Override
    public final String getServerUrl(Context context) {
        Uri uri = NetworkRequest.getBaseUrl(context);
        // Without a stored base URL there is no address, so null is returned instead of a relative
        // path.
        if (uri == null) {
            return null;
        }

        Uri.Builder builder = uri.buildUpon();
        // appendPath encodes each segment. For example, app "a", request "r", SMP id "s" and user
        // "u" give base/a/gdprs/r?smpid=s&guid=u.
        builder.appendPath(mAppId).appendPath("gdprs").appendPath(mGdprRequestId)
                .appendQueryParameter("smpid", mSmpId)
                .appendQueryParameter("guid", mUid);

        return builder.toString();
    }

    @Override
    public final int getRequestMethod() {
        return 0;
    }

    @Override
    public final JSONObject getJsonRequestBody() {
        return null;
    }

    @Override
    public final boolean isGzipEnabled() {
        return false;
    }
}
