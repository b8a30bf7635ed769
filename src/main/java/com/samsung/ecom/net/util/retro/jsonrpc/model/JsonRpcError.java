/*
 * Models the error part of a JSON-RPC exchange. JsonRpcRequest.send builds one from a network
 * exception or an unsuccessful HTTP response, and otherwise takes the one parsed from the response
 * body. Only action carries the @Optional mark.
 */
package com.samsung.ecom.net.util.retro.jsonrpc.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Part of the JSON-RPC protocol for the server to send error information.</p>
 *
 */
public class JsonRpcError {

    @Expose
    @SerializedName(value = "code")
    public Integer code = 0;

    @Expose
    @SerializedName(value = "message")
    public String message = null;

    @Expose
    @SerializedName(value = "action")
    @Optional
    public String action = null;

    /**
     * Package-private no-argument constructor that keeps the defaults: code 0, and null message
     * and action.
     */
    JsonRpcError() {
    }

    @Override
    public String toString() {
        return "JsonRpcError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", action='" + action + '\'' +
                '}';
    }

    public JsonRpcError(final int code, final String message) {
        this.code = code;
        this.message = message;
    }
    /**
     * Delegates to the two-argument constructor, so code and message are set before action.
     */
    public JsonRpcError(final int code, final String message, final String action) {
        this(code, message);
        this.action = action;
    }
}
