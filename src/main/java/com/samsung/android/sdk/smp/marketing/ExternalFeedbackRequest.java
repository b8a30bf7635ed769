/*
 * Builds a feedback request whose address is the flavor domain with a caller-supplied path
 * appended as plain text. It has no body, uses method code 1 and no gzip.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;
import com.samsung.android.sdk.smp.common.network.NetworkJSonRequest;
import com.samsung.android.sdk.smp.common.network.NetworkRequest;

import org.json.JSONObject;

public final class ExternalFeedbackRequest extends NetworkJSonRequest {
    public final String mUrl;

    public ExternalFeedbackRequest(String url) {
        mUrl = url;
    }

    @Override
    public final String getServerUrl(Context context) {
        String baseUrl = NetworkRequest.getDomainByFlavor(context);
        // A null or empty domain gives null, so no address is formed.
        Uri uri = TextUtils.isEmpty(baseUrl) ? null : Uri.parse(baseUrl);
        if (uri == null) {
            return null;
        }

        return uri.buildUpon().toString() + mUrl;
    }

    @Override
    public final int getRequestMethod() {
        return 1;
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
