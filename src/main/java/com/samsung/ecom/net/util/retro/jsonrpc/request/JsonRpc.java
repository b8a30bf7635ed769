package com.samsung.ecom.net.util.retro.jsonrpc.request;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Main constructor of a JSON-RPC request.</p>
 *
 */
public abstract class JsonRpc {

    /**
     * <p>Includes the ID that was sent to the Call in a request. This should
     * match the value received upon a successful request.</p>
     */
    @Expose
    @SerializedName(value = "id")
    protected int mId = -1;

    /**
     * <p>Package-private, so {@link JsonRpc} is only instantiated with an id
     * from within this package.</p>
     */
    JsonRpc(int id) {
        // The id is serialized as "id" and, in the signed requests, becomes part of the signature
        // input.
        mId = id;
    }
    /**
     * Used by JsonRpcResponse through its implicit constructor; mId stays -1 unless set otherwise.
     */
    JsonRpc() {
    }

    /**
     * <p>Modified {@link JsonRpc#mId} during its construction, which can be
     * retrieved with this method.</p>
     *
     * @return {@link JsonRpc#mId}
     */
    public int getId() {
        return mId;
    }

    /**
     * <p>Subclasses define how they serialize opaque Java objects.</p>
     *
     * @return Gson object that knows how it handles serialization.
     */
    protected abstract Gson getGson();

    /**
     * <p>Serializes some opaque Object provided as a parameter to provide a
     * JSON version of a Java Object.</p>
     */
    protected final String getJson(final Object opaque) {
        // Uses the Gson supplied by the subclass. JsonRpcResponse returns null here, so this
        // throws NullPointerException there.
        return getGson().toJson(opaque);
    }
}
