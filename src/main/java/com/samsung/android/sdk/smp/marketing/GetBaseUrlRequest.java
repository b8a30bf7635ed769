package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;

import org.json.JSONObject;

/**
 * The address comes from the manifest, not from a stored base URL, so this request can be built
 * before one exists.
 */
public final class GetBaseUrlRequest extends NetworkJSonRequest {
    public final String mDcc;

    public GetBaseUrlRequest(String dcc) {
        mDcc = dcc;
    }

    @Override
    public final String getServerUrl(Context context) {
        // The address is the manifest meta-data com.samsung.android.sdk.smp.baseUrlServer when set.
        Bundle metaData = DeviceInfoUtil.getMetaData(context, context.getPackageName());
        String server = metaData == null ? null : metaData.getString("com.samsung.android.sdk.smp.baseUrlServer");
        Uri uri = Uri.parse(TextUtils.isEmpty(server) ? "https://sdk.pushmessage.samsung.com/baseUrl" : server);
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
