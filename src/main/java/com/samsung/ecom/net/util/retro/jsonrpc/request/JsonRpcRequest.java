package com.samsung.ecom.net.util.retro.jsonrpc.request;

import com.samsung.ecom.net.util.retro.Sender;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

import java.io.IOException;

import debug.DebugLog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>Defines the build request for JSON-RPC calls.</p>
 *
 */
public abstract class JsonRpcRequest<ParamsType, ResultType> extends JsonRpc
        implements Sender<JsonRpcSendStatus>, OptionalAttribute {
    /**
     * <p>Optional API version sent with the request; left out of the JSON
     * when null.</p>
     *
     * @see Optional
     */
    @Optional
    @Expose
    @SerializedName(value = "apiVersion")
    protected String mApiVersion;

    /**
     * <p>Defines the method of remote procedure being called, according to the
     * JSON-RPC protocol.</p>
     */
    @Expose
    @SerializedName(value = "method")
    protected final String mMethod;

    /**
     * <p>Defines the parameters being sent with a remote procedure call,
     * according to the JSON-RPC protocol.</p>
     */
    @Expose
    @SerializedName(value = "params")
    protected final ParamsType mParams;

    /**
     * <p>Defines result (body) that is returned from the server for a given
     * JSON-RPC call.</p>
     */
    protected ResultType mResult = null;

    /**
     * <p>Defines error (body) that is returned from the server for a given
     * JSON-RPC call.</p>
     */
    protected JsonRpcError mError = null;

    /**
     * Null after any failed send, and may also be null after SUCCESS.
     */
    public JsonRpcError getError() {
        return mError;
    }

    public ResultType getResult() {
        return mResult;
    }

    /**
     * <p>Includes the relevant parameters for a JSON-RPC call.</p>
     *
     * @see Call
     * @param id An integer or any other type that can be serialized into an ID.
     * @param method JSON-RPC call method being executed.
     * @param params Any JSON-RPC parameters that might accompany the method
     *                being executed.
     */
    public JsonRpcRequest(int id, String method, ParamsType params) {
        super(id);

        mMethod = method;
        mParams = params;
    }

    /**
     * <p>Returns the JSON-RPC call.</p>
     *
     * @return the call object, or null when the server url has not been
     * initialized.
     */
    protected abstract Call<JsonRpcResponse<ResultType>> getRetrofitCall();

    /**
     * <p>Executes the JSON-RPC call synchronously, stores the returned result
     * and error, and returns the status of the send.</p>
     *
     * @return the status of the send request.
     */
    @Override
    public JsonRpcSendStatus send() {
        // Logs the request before anything is reset, so the log shows the object as it is about to
        // be sent.
        DebugLog.logJson(getGson(), "id@" + getId() + "@ i/", this);
        JsonRpcSendStatus status = null;
        // Reset anything stored by an earlier send
        mResult = null;
        mError = null;
        final Call<JsonRpcResponse<ResultType>> call = getRetrofitCall();
        // A null call means no server url; result and error stay null.
        if (call == null) {
            status = JsonRpcSendStatus.FAIL_NULL_URL;
        } else {
            Response<JsonRpcResponse<ResultType>> response = null;
            try {
                // Retrofit's execute blocks the calling thread until the response arrives or an
                // exception is thrown.
                response = call.execute();
            } catch (IOException e) {
                status = JsonRpcSendStatus.FAIL_UNKNOWN_HOST_OR_NO_NETWORK;
                status.setDescription(e.getMessage());
                // Only network errors build an mError. Its code is the enum ordinal, e.g. 2 for
                // FAIL_UNKNOWN_HOST_OR_NO_NETWORK, so reordering the enum changes this code.
                mError = new JsonRpcError(status.ordinal(), status.name() +
                        " " + e.getClass().getName() + " " + e.getMessage());
            } catch (Exception e) {
                // Other exceptions leave mError null, so callers see only the status.
                status = JsonRpcSendStatus.FAIL_EXCEPTION_PARSING_SERVER_RESPONSE;
                status.setDescription(e.getMessage());
                DebugLog.log("p/EXCEPTION " + e.getMessage());
            }
            // status is still null only when execute returned without throwing.
            if (status == null) {
                if (response == null) {
                    status = JsonRpcSendStatus.FAIL_NOTHING_PARSED_FROM_SERVER_RESPONSE;
                } else if (! response.isSuccessful()) {
                    // Non-2xx HTTP status: mError carries the HTTP code and reason, e.g. 500 and
                    // its message.
                    status = JsonRpcSendStatus.FAIL_SERVER_ERROR;
                    status.setDescription(response.message());
                    mError = new JsonRpcError(response.code(), response.message());
                } else if (response.body() == null) {
                    status = JsonRpcSendStatus.FAIL_NOTHING_PARSED_FROM_SERVER_RESPONSE;
                } else {
                    // SUCCESS only means HTTP 2xx. The JSON-RPC body may still carry an error, so
                    // callers check getError as well as getResult.
                    status = JsonRpcSendStatus.SUCCESS;

                    final JsonRpcResponse<ResultType> body = response.body();

                    // Store the JSON-RPC result and error of the response body
                    mResult = body.result;
                    mError = body.error;
                    // Runs after result and error are stored, so overrides can read both.
                    onSuccess();
                }
            }
        }

        // status has been set on every path by this point.
        DebugLog.log("SendStatus " + status.name() + " " + status.getDescription());
        DebugLog.logJson(getGson(), "id@" + getId() + "@ o/", mResult);
        DebugLog.logJson(getGson(), "id@" + getId() + "@ e/", mError);
        return status;
    }

    /**
     * Called after a successful server response has been stored.
     */
    protected void onSuccess() {

    }
}
