/*
 * Builds a POST request that asks the server to issue an SMP id for an app. The JSON body carries
 * only the device id and the existing SMP id when they are non-empty, and the URL is the base URL
 * with appId, "smpid" and "issue" appended.
 */
package com.samsung.android.sdk.smp.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;
import com.samsung.android.sdk.smp.common.network.NetworkRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmpIdRequest extends NetworkJSonRequest {

    public final String appId;
    public final String smpId;
    public final String did;

    public SmpIdRequest(String appId, String did, String smpId) {
        this.appId = appId;
        this.did = did;
        this.smpId = smpId;
    }

    @Override
    public int getRequestMethod() {
        // POST
        return 1;
    }

    @Override
    public JSONObject getJsonRequestBody() throws InternalException$InvalidDataException {
        try {
            JSONObject body = new JSONObject();
            // Empty or null values are left out entirely, so with both missing the body is "{}".
            if (!TextUtils.isEmpty(this.did)) {
                body.put("did", this.did);
            }
            if (!TextUtils.isEmpty(this.smpId)) {
                body.put("smpid", this.smpId);
            }
            return body;
        } catch (JSONException e) {
            // JSON errors are rethrown as the SDK's invalid-data exception, which is what
            // getJsonRequestBody declares.
            throw new InternalException$InvalidDataException();
        }
    }

    @Override
    public String getServerUrl(Context context) {
        Uri baseUrl = NetworkRequest.getBaseUrl(context);
        if (baseUrl == null) {
            return null;
        }

        return baseUrl.buildUpon()
                .appendPath(this.appId)
                .appendPath("smpid")
                .appendPath("issue")
                .toString();
    }

    @Override
    public boolean isGzipEnabled() {
        return false;
    }
}
