package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;

import org.json.JSONObject;

/**
 * The address is fixed and does not depend on a stored base URL, so this request can be built
 * before one exists.
 */
public final class GetBaseUrlRequest extends NetworkJSonRequest {
    public final String mDcc;

    public GetBaseUrlRequest(String dcc) {
        mDcc = dcc;
    }

    @Override
    public final String getServerUrl(Context context) {
        Uri uri = Uri.parse("https://sdk.pushmessage.samsung.com/baseUrl");
        // dcc is URI-encoded as the only query parameter.
        return uri.buildUpon().appendQueryParameter("dcc", mDcc).toString();
    }

    @Override
    public final int getRequestMethod() {
        return 0;
    }

    @Override
    public final JSONObject getJsonRequestBody() throws InternalException$InvalidDataException {
        return null;
    }

    @Override
    public final boolean isGzipEnabled() {
        return false;
    }
}
