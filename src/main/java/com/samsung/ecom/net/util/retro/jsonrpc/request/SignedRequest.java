package com.samsung.ecom.net.util.retro.jsonrpc.request;

import debug.DebugLog;
import signature.SignatureHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Includes logic to generate a signature from the method, params, and fields
 * defined by the concrete class implementation of {@link SignedRequest}.</p>
 *
 */
public abstract class SignedRequest<TimestampType, ParamsType extends SignedParams<TimestampType>, ResultType> extends JsonRpcRequest<ParamsType, ResultType> {

    @Expose
    @SerializedName(value = "partnerid")
    protected String mPartnerId = null;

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
    public SignedRequest(int id, String method, ParamsType params) {
        super(id, method, params);
    }

    /**
     * <p>Computes the signature upon sending the JSON-RPC request.</p>
     *
     * @return String containing the signature.
     */
    public String computeSignature() {
        // Input is the id as decimal text (id 7 gives "7"), the params JSON serialized with
        // getGson, the key, the algorithm and the stable-stringify flag. Fields outside mParams,
        // such as mPartnerId, are not part of it.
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
        // The signature covers mParams, so method, appId and timestamp must be set before
        // computeSignature runs. The timestamp changes on every send, so each send produces a new
        // signature.
        mParams.method = mMethod;
        mParams.appId = getAppId();
        mParams.timestamp = getTime();
        mPartnerId = getPartnerId();
        mSignatureAlgorithm = getSignatureAlgorithm();
        mSignature = computeSignature();

        // A null signature is the only failure signal; send then returns FAIL_UNABLE_TO_SIGN.
        return mSignature != null;
    }

    /**
     * <p>Calls {@link JsonRpcRequest#send} when the request could be signed
     * and returns the status.</p>
     *
     * @return the status of the send request.
     */
    @Override
    public JsonRpcSendStatus send() {
        JsonRpcSendStatus status;
        // No access token is involved: a signed request goes straight to JsonRpcRequest.send.
        if (sign()) {
            status = super.send();
        } else {
            status = JsonRpcSendStatus.FAIL_UNABLE_TO_SIGN;
            // Clears outputs of an earlier send so callers do not read stale values with this
            // failure status.
            mResult = null;
            mError = null;
            // Logged here because JsonRpcRequest.send, which otherwise logs the status, is not
            // reached.
            DebugLog.log("SendStatus " + status.name() + " " + status.getDescription());
        }
        return status;
    }

    /**
     * <p>Whether the JSON parameters are stable stringified when the
     * signature is computed.</p>
     *
     * @return {@code true} if the JSON parameters must be stable stringified.
     */
    protected abstract boolean isJsonStableStringify();

    /**
     * <p>Indicates the signing key (token, secret, etc.), depending on the
     * signing scheme, during signature generation.</p>
     *
     * @return the key (token, secret, etc.) based on the signature scheme.
     */
    protected abstract String getKey();

    /**
     * <p>Indicates the partner id set into {@link #mPartnerId} during
     * {@link #sign()}.</p>
     *
     * @return the partner id sent with the request.
     */
    protected abstract String getPartnerId();

    /**
     * <p>Indicates the signing algorithm during {@link #sign()} to generate
     * an authorization schemed signature.</p>
     *
     * @return the signing algorithm used to generate the signature.
     */
    protected abstract String getSignatureAlgorithm();

    /**
     * <p>Indicates the timestamp set into the params during {@link #sign()},
     * since the timestamp can be implemented in a variety of formats.</p>
     *
     * @return the timestamp in the format accepted by the server.
     */
    protected abstract TimestampType getTime();

    /**
     * <p>Indicates the app id set into the params during {@link #sign()}.</p>
     *
     * @return the {@link String} identifier for this app.
     */
    protected abstract String getAppId();
}
