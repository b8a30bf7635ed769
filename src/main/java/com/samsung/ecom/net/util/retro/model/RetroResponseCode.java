/*
 * Carries the outcome of one HTTP call: a status code and message, error details that Gson can
 * fill from a JSON error body, and the response headers. The request classes create it with a
 * negative code for local failures or the HTTP code for server replies. They then attach headers
 * through setHeaders, which also decodes Base64 request and response copies carried in two headers
 * into requestPayLoad and responsePayload. Failures while decoding are logged and leave the
 * payload fields unchanged.
 */
package com.samsung.ecom.net.util.retro.model;

import com.samsung.ecom.net.util.retro.RetrofitServer;

import okhttp3.Headers;


import com.google.gson.annotations.SerializedName;

/**
 * This is a model class to handle HTTP response code and message.
 */
public class RetroResponseCode  {
    public static final String LOG_TAG = "RetroResponseCode";
    public static final String PAYLOAD_DECODER_TYPE = "UTF-8";

    /**
     * HTTP code for server replies, or a negative send status such as -1 for FAIL_NULL_URL; stays
     * 0 from the no-argument constructor.
     */
    public Integer statusCode = 0;
    public String statusMessage = null;

    public String statsDPath;

    public String error = null;

    @SerializedName("error_group")
    public String errorGroup = null;

    @SerializedName("error_code")
    public Integer errorCode = null;

    @SerializedName("message")
    public String errorMessage = null;

    public Integer numRetries = 0;

    public String requestPayLoad = null;
    public String responsePayload = null;
    public String errorBodyString;

    public Headers headers;

    /**
     * Each header is decoded on its own, so one failing does not block the other, and a missing
     * header leaves its field untouched.
     */
    private void grabLogsFromHeaders(Headers headers) {
        if (headers == null) {
            return;
        }

        String base64ServerRequest = headers.get("OkHttpRequest");
        // decode the OkHttpRequest header (if present)
        if (base64ServerRequest != null) {
            try {
                byte[] decodedRequestCodes = android.util.Base64.decode(base64ServerRequest, android.util.Base64.NO_WRAP);
                requestPayLoad = new String(decodedRequestCodes, PAYLOAD_DECODER_TYPE);
            } catch (Exception e) {
                RetrofitServer.log(LOG_TAG, "Error decrypting request: " + e.getMessage());
            }
        }
        String base64ServerResponse = headers.get("OkHttpResponse");
        // decode the OkHttpResponse header (if present)
        if (base64ServerResponse != null) {
            try {
                byte[] decodedResponseCodes = android.util.Base64.decode(base64ServerResponse, android.util.Base64.NO_WRAP);
                responsePayload = new String(decodedResponseCodes, PAYLOAD_DECODER_TYPE);
            } catch (Exception e) {
                RetrofitServer.log(LOG_TAG, "Error decrypting response: " + e.getMessage());
            }
        }
    }

    /**
     * Keeps the headers and fills the payload fields from them; assigning the headers field
     * directly skips this decoding.
     */
    public void setHeaders(Headers headers) {
        this.headers = headers;
        grabLogsFromHeaders(headers);
    }

    public RetroResponseCode(int status, String msg, String error, String errorMessage)
    {
        this(status, msg);
        this.error = error;
        this.errorMessage = errorMessage;
        this.numRetries = 0;
    }

    public RetroResponseCode(int status, String error, String errmsg)
    {
        // Here the error text also becomes the status message.
        this(status, error);
        this.error = error;
        this.errorMessage = errmsg;
    }

    public RetroResponseCode(int status, String msg)
    {
        this.statusCode = status;
        this.statusMessage = msg;
        this.numRetries = 0;
    }

    public RetroResponseCode(){}

    /**
     * Copies status, retries, payloads and error texts only; headers, errorGroup, errorCode,
     * statsDPath and errorBodyString stay at their defaults, and a null source gives a default
     * object.
     */
    public RetroResponseCode(RetroResponseCode code)
    {
        if (code != null) {
            this.statusCode = code.statusCode;
            this.statusMessage = code.statusMessage;
            this.numRetries = code.numRetries;
            this.requestPayLoad = code.requestPayLoad;
            this.responsePayload = code.responsePayload;
            this.error = code.error;
            this.errorMessage = code.errorMessage;
        }
    }

    @Override
    public String toString() {
        return  "RetroResponseCode{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", error='" + error + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", numRetries='" + numRetries + '\'' +
                '}';
    }
}
