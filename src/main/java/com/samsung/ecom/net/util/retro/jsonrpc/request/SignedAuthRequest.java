package com.samsung.ecom.net.util.retro.jsonrpc.request;

import com.samsung.ecom.net.util.retro.gson.Optional;

import debug.DebugLog;
import signature.SignatureHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Modifies Sender Jsonrpc request to perform some light authorization,
 * ensuring the access token is non-null at the time of sending, and signs
 * the request. Includes the access token provided by
 * {@link #getAccessToken()} to be included in the request.</p>
 *
 */
public abstract class SignedAuthRequest<TimestampType, ParamsType extends SignedParams<TimestampType>, ResultType> extends AuthRequest<ParamsType, ResultType> {

    @Optional
    @Expose
    @SerializedName(value = "partnerid")
    protected String mPartnerId = null;

    @Optional
    @Expose
    @SerializedName(value = "signature_algorithm")
    protected String mSignatureAlgorithm = null;

    @Expose
    @SerializedName(value = "signature")
    protected String mSignature = null;

    /**
     * <p>Include subclass information for serialization and request sending.</p>
     *
     * @param id     will provide the ID of the built Call request.
     * @param method subclass knows which RPC method is being called; later
     *               stored in {@link #mMethod}.
     * @param params subclass knows which structure of params should be sent
     *               with the JSON-RPC call; later stored in {@link #mParams}.
     */
    public SignedAuthRequest(int id, String method, ParamsType params) {
        super(id, method, params);
    }

    /**
     * <p>Computes the signature upon sending the JSON-RPC request.</p>
     *
     * @return String containing the signature.
     */
    public String computeSignature() {
        // The signature covers the id as decimal text (id 7 gives "7"), the params JSON from this
        // request's Gson, the key, the algorithm and the stable-stringify flag. The access token
        // is not part of it.
        return SignatureHelper.build(
                String.valueOf(getId()),
                getJson(mParams),
                getKey(),
                getSignatureAlgorithm(),
                isJsonStableStringify()
        );
    }

    // Fills the signed params and signing fields, then computes the signature
    public boolean sign() {
        // The params fields must be filled before computeSignature, since the signature covers the
        // serialized params. Moving these lines after it would sign stale or null values.
        mParams.method = mMethod;
        mParams.appId = getAppId();
        mParams.timestamp = getTime();
        // Here partnerid and signature_algorithm are @Optional, so null values are omitted from
        // the request.
        mPartnerId = getPartnerId();
        mSignatureAlgorithm = getSignatureAlgorithm();
        mSignature = computeSignature();

        // A null signature means signing failed, and send then makes no network call.
        return mSignature != null;
    }

    /**
     * <p>Calls {@link AuthRequest#send} when the request could be signed and
     * returns the status.</p>
     *
     * @return the status of the send request.
     */
    @Override
    public JsonRpcSendStatus send() {
        JsonRpcSendStatus status;
        // Signing runs before AuthRequest.send fetches the token, so a signing failure returns
        // FAIL_UNABLE_TO_SIGN even when the token is also null.
        if (sign()) {
            status = super.send();
        } else {
            status = JsonRpcSendStatus.FAIL_UNABLE_TO_SIGN;
            // Clears outputs of an earlier send so they are not read as this one's.
            mResult = null;
            mError = null;
            // Logged here because JsonRpcRequest.send, which otherwise logs the status, is not
            // reached.
            DebugLog.log("SendStatus " + status.name() + " " + status.getDescription());
        }
        return status;
    }

    protected abstract boolean isJsonStableStringify();

    protected abstract String getKey();

    protected abstract String getPartnerId();

    protected abstract String getSignatureAlgorithm();

    protected abstract TimestampType getTime();

    protected abstract String getAppId();
}
