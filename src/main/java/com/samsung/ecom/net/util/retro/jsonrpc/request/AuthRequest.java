package com.samsung.ecom.net.util.retro.jsonrpc.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Modifies Sender Jsonrpc request to perform some light authorization,
 * ensuring the access token is non-null at the time of sending. Includes the
 * access token provided by {@link #getAccessToken()} to be included in the
 * request.</p>
 *
 */
public abstract class AuthRequest<ParamsType, ResultType> extends JsonRpcRequest<ParamsType, ResultType> {

    /**
     * <p>Include access token into the JSON-RPC request as
     * {@link #mAccessToken}</p>
     */
    @Expose
    @SerializedName(value = "accesstoken")
    protected String mAccessToken = null;

    /**
     * <p>Include subclass information for serialization and request sending.</p>
     *
     * @param id     will provide the ID of the built Call request.
     * @param method subclass knows which RPC method is being called; later
     *               stored in {@link #mMethod}.
     * @param params subclass knows which structure of params should be sent
     *               with the JSON-RPC call; later stored in {@link #mParams}.
     */
    public AuthRequest(int id, String method, ParamsType params) {
        super(id, method, params);
    }

    /**
     * <p>Calls {@link JsonRpcRequest#send} when an access token is available
     * and returns the status.</p>
     *
     * @return the status of the send request.
     */
    @Override
    public JsonRpcSendStatus send() {
        JsonRpcSendStatus status;
        // The token is fetched again on every send and stored before super.send, which logs this
        // object and builds the call; mAccessToken goes out as "accesstoken".
        if ((mAccessToken = getAccessToken()) != null) {
            status = super.send();
        } else {
            // Nothing is sent on a null token. Result and error are cleared so values from an
            // earlier send are not read as belonging to this one.
            status = JsonRpcSendStatus.FAIL_NULL_ACCESS_TOKEN;
            mResult = null;
            mError = null;
        }
        return status;
    }

    /**
     * <p>Subclass knows which kind of access token is required for a given
     * JSON-RPC query.</p>
     */
    protected abstract String getAccessToken();
}
