package com.samsung.ecom.net.util.retro.jsonrpc.request;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Basic parameter structure for signed queries.</p>
 *
 * @usage Extend {@link SignedParams} and fill the function parameters with
 * request parameters. Then, use that class in conjunction with
 * {@link SignedAuthRequest}, including this parameter class, and your
 * {@link SignedAuthRequest} subclass will do fill out method, timestamp, and
 * appid during {@link SignedAuthRequest#send}.
 *
 */
public class SignedParams<TimestampType> implements OptionalAttribute {
    /**
     * <p>Method request being sent to the JSON-RPC server</p>
     */
    @Optional
    @Expose
    @SerializedName(value = "method")
    public String method = null;
    /**
     * <p>Timestamp of the request, in whatever type the service provider
     * expects.</p>
     */
    @Expose
    @SerializedName(value = "timestamp")
    public TimestampType timestamp = null;
    /**
     * <p>App id of the client, part of the params that get signed.</p>
     */
    @Optional
    @Expose
    @SerializedName(value = "appid")
    public String appId = null;

    @Override
    public String toString() {
        return "SignedParams{" +
                "method='" + method + '\'' +
                ", timestamp=" + timestamp +
                ", appId='" + appId + '\'' +
                '}';
    }
}
