/*
 * Describes a JSON network request that sends a user's opt-in choice as an "optin" boolean. It
 * uses request method code 1 with gzip turned off, and targets the same app/users/user path as
 * GetUserOptInRequest.
 */
package com.samsung.android.sdk.smp.optin;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;
import com.samsung.android.sdk.smp.common.network.NetworkRequest;
import com.samsung.android.sdk.smp.common.util.SmpLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetUserOptInRequest extends NetworkJSonRequest {
    public final String mAppId;
    public final boolean mOptIn;
    public final String mUserId;

    @Override // com.samsung.android.sdk.smp.common.network.NetworkRequest
    public final int getRequestMethod() {
        return 1;
    }

    @Override // com.samsung.android.sdk.smp.common.network.NetworkRequest
    public final boolean isGzipEnabled() {
        return false;
    }

    /**
     * All three values are kept in final fields and read later, when the body and the URL are
     * built.
     */
    public SetUserOptInRequest(String appId, String userId, boolean optIn) {
        this.mAppId = appId;
        this.mUserId = userId;
        this.mOptIn = optIn;
    }

    /**
     * Builds a new body on every call, for example {"optin":true}. A JSONException is logged and
     * turned into InvalidDataException, so callers only see the SDK's exception type.
     */
    @Override // com.samsung.android.sdk.smp.common.network.NetworkJSonRequest
    public final JSONObject getJsonRequestBody() throws InternalException$InvalidDataException {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("optin", this.mOptIn);
            return jSONObject;
        } catch (JSONException e) {
            SmpLog.e("SetUserOptInRequest", e.toString());
            throw new InternalException$InvalidDataException();
        }
    }

    /**
     * Returns null when the base URL is missing. Otherwise it returns the base followed by the
     * encoded app id, "users" and the user id, so both opt-in requests address the same resource.
     */
    @Override // com.samsung.android.sdk.smp.common.network.NetworkRequest
    public final String getServerUrl(Context context) {
        Uri baseUrl = NetworkRequest.getBaseUrl(context);
        if (baseUrl == null) {
            return null;
        }
        return baseUrl.buildUpon().appendPath(this.mAppId).appendPath("users").appendPath(this.mUserId).toString();
    }
}
