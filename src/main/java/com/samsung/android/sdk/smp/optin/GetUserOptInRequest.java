/*
 * Describes a network request that reads a user's opt-in state. It has no body, uses request
 * method code 0, and targets the base URL extended with the app id, "users" and the user id.
 */
package com.samsung.android.sdk.smp.optin;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.sdk.smp.common.network.NetworkRequest;

public final class GetUserOptInRequest extends NetworkRequest {
    public final String mAppId;
    public final String mUserId;

    @Override // com.samsung.android.sdk.smp.common.network.NetworkRequest
    public final int getRequestMethod() {
        return 0;
    }

    @Override // com.samsung.android.sdk.smp.common.network.NetworkRequest
    public final String getRequestBody() {
        return null;
    }

    public GetUserOptInRequest(String appId, String userId) {
        this.mAppId = appId;
        this.mUserId = userId;
    }

    /**
     * Returns null when no base URL is available. Otherwise it appends three path segments: app
     * "a1" and user "u1" give the base followed by /a1/users/u1. appendPath encodes each segment.
     */
    @Override // com.samsung.android.sdk.smp.common.network.NetworkRequest
    public final String getServerUrl(Context context) {
        Uri baseUrl = getBaseUrl(context);
        if (baseUrl == null) {
            return null;
        }
        return baseUrl.buildUpon().appendPath(this.mAppId).appendPath("users").appendPath(this.mUserId).toString();
    }
}
