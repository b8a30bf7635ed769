/*
 * Wraps a decoded body of any type together with either an error or a result, plus the HTTP
 * headers, code and message copied from a Retrofit response. Callers fill the HTTP fields with
 * setHttpFields and check the outcome with isSuccessful.
 */
package com.samsung.ecomm.api.krypton.event;

import com.samsung.ecom.net.util.retro.model.RetroHTTPResponse;

import okhttp3.Headers;

import retrofit2.Response;

public class KryptonResponse<ResponseBodyType> implements RetroHTTPResponse {

    /**
     * These package-private fields stay null or 0 until setHttpFields runs.
     */
    Headers httpHeaders;
    int httpCode;
    String httpMessage;
    public KryptonError error;
    public ResponseBodyType result;


    /**
     * HTTP headers
     */
    @Override
    public Headers getHttpHeaders() {
        return httpHeaders;
    }

    /**
     * HTTP status code.
     */
    @Override
    public int getHttpCode() {
        return httpCode;
    }

    /**
     * HTTP status message.
     */
    @Override
    public String getHttpMessage() {
        return httpMessage;
    }

    /**
     * Success depends only on error being null, not on the HTTP code, so a 500 response with no
     * error set still counts as successful.
     */
    public boolean isSuccessful() {
        return error == null;
    }

    public void setHttpFields(Response response) {
        this.httpHeaders = response.headers();
        this.httpCode = response.code();
        this.httpMessage = response.message();
    }

    @Override
    public String toString() {
        return getClass().getName() + "{" +
                "httpHeaders=" + httpHeaders +
                ", httpCode=" + httpCode +
                ", httpMessage='" + httpMessage + '\'' +
                ", error=" + error +
                ", result=" + result +
                '}';
    }
}
