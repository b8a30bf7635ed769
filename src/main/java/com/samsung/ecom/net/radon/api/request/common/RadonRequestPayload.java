/*
 * Wraps a request's input object in params, next to the path params, query params and timestamp
 * that RadonApiRequest fills before each send. The three added fields carry the
 * ExcludeFromEcomRadonRequest marker; params holds the caller's input as given.
 */
package com.samsung.ecom.net.radon.api.request.common;

import com.samsung.ecom.net.radon.api.gson.ExcludeFromEcomRadonRequest;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class RadonRequestPayload<RadonParamsType> implements OptionalAttribute {
    @ExcludeFromEcomRadonRequest
    @SerializedName("path_params")
    public HashMap<String, String> pathParams;
    @ExcludeFromEcomRadonRequest
    @SerializedName("query_params")
    public HashMap<String, String> queryParams;
    @ExcludeFromEcomRadonRequest
    public Long timestamp;
    public RadonParamsType params;

    public RadonRequestPayload(RadonParamsType params) {
        this.params = params;
    }
}
