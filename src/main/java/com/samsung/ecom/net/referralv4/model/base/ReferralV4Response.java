/*
 * Generic v4 response that holds the parsed body, either an error or a typed result, alongside
 * HTTP status data from the Retrofit response. Deserialization fills the body fields; the HTTP
 * fields stay null or zero until setHttpFields runs.
 */
package com.samsung.ecom.net.referralv4.model.base;

import com.samsung.ecom.net.util.retro.model.RetroHTTPResponse;

import okhttp3.Headers;

import retrofit2.Response;

public class ReferralV4Response<ResponseBodyType> implements RetroHTTPResponse {

    // RetroHTTPResponse ----------------------------------------------------------------------- //

    Headers httpHeaders;
    int httpCode;
    String httpMessage;

    @Override
    public Headers getHttpHeaders() {
        return httpHeaders;
    }

    /**
     * Copies the headers, status code and reason phrase from the Retrofit response; it can only
     * run once this object has been parsed, and the three getters return null or zero until it
     * does.
     */
    public void setHttpFields(Response response) {
        httpHeaders = response.headers();
        httpCode = response.code();
        httpMessage = response.message();
    }

    @Override
    public int getHttpCode() {
        return httpCode;
    }

    @Override
    public String getHttpMessage() {
        return httpMessage;
    }

    // Body ------------------------------------------------------------------------------------ //

    public ReferralV4Error error;

    public ResponseBodyType result;

    /**
     * Depends only on the body's error field, not on httpCode, so an error-free body counts as a
     * success whatever the status.
     */
    public boolean isSuccessful() {
        return error == null;
    }

    // Other ----------------------------------------------------------------------------------- //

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
