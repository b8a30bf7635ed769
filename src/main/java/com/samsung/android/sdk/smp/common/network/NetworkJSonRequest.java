package com.samsung.android.sdk.smp.common.network;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidDataException;

import org.json.JSONObject;

/**
 * Subclasses build the JSON; turning it into text is fixed here.
 */
public abstract class NetworkJSonRequest extends NetworkRequest {
    @Override
    public final String getRequestBody() throws InternalException$InvalidDataException {
        final JSONObject jsonObject = getJsonRequestBody();
        return jsonObject == null ? null : jsonObject.toString();
    }

    /**
     * @return request body as JSON format object
     */
    public abstract JSONObject getJsonRequestBody() throws InternalException$InvalidDataException;

    /**
     * @return {@code true} if compress with gzip. If false, it means JSonRequest won't compress request
     */
    public abstract boolean isGzipEnabled();
}
