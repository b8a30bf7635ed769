/*
 * Wraps the outcome of one rewards call: the HTTP status, message and headers, plus either a
 * parsed body in result or an SRewardsError in error. SRewardsApi.getResponse fills the HTTP
 * fields first, then sets result on a successful reply or error otherwise. When executing the call
 * throws, only error is set and the HTTP fields keep their defaults.
 */
package com.samsung.ecom.net.srewards.api.event;

import okhttp3.Headers;

import retrofit2.Response;

public class SRewardsResponse<ResponseBodyType> implements SRewardsHTTPResponse {

    public ResponseBodyType result;

    int httpCode;
    String httpMessage;
    Headers httpHeaders;
    public SRewardsError error;

    @Override
    public Headers getHttpHeaders() {
        return this.httpHeaders;
    }

    @Override
    public int getHttpCode() {
        return this.httpCode;
    }

    @Override
    public String getHttpMessage() {
        return this.httpMessage;
    }

    /**
     * Success means no error was set, so a successful reply with an empty body still counts even
     * though result may be null.
     */
    public boolean isSuccessful() {
        return (null == error);
    }

    /**
     * Copies status, message and headers from a Retrofit response. When execution throws this is
     * not called, so httpCode stays 0.
     */
    public void setHttpFields(Response retroResponse){
        this.httpHeaders = retroResponse.headers();
        this.httpCode = retroResponse.code();
        this.httpMessage = retroResponse.message();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getName());
        sb.append("{httpHeaders=").append(httpHeaders);
        sb.append(", httpCode=").append(httpCode);
        sb.append(", httpMessage='").append(httpMessage).append('\'');
        sb.append(", error=").append(error);
        sb.append(", result=").append(result);
        sb.append('}');       
        return sb.toString();
    }
}
