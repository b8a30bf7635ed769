/*
 * Holds the answer from the Radon API: either a result or an error, plus the HTTP headers, status
 * code and message. setHttpFields copies those three from the Retrofit response, and the getters
 * expose them through RetroHTTPResponse.
 */
package com.samsung.ecom.net.radon.api.response.common;

import com.samsung.ecom.net.util.retro.model.RetroHTTPResponse;

import okhttp3.Headers;

import retrofit2.Response;

/**
 * This class represents the response from Radon API
 */
public class RadonResponsePayload<RadonResultType> implements RetroHTTPResponse {

    /**** HTTP objects ****/
    Headers httpHeaders;
    int   httpCode;
    String httpMessage;

    public RadonError error;

    public RadonResultType result;

    /**
     * Success depends only on error being null, not on the HTTP code, so a payload with httpCode
     * 500 and no error still reports true.
     */
    public boolean isSuccessful() { return  error == null; }

    /**
     * Until this is called the headers and message stay null and the code stays 0.
     */
    public void setHttpFields( Response response) {

        httpHeaders = response.headers();
        httpCode    = response.code();
        httpMessage = response.message();

    }

    @Override
    public Headers getHttpHeaders()    {  return httpHeaders;     }
    @Override
    public int getHttpCode()           {  return httpCode;        }
    @Override
    public String getHttpMessage()     {  return httpMessage;     }

    @Override public String toString() {

        return  getClass().getName() +
                "{" +
                "httpHeaders=" + httpHeaders +
                ", httpCode=" + httpCode +
                ", httpMessage='" + httpMessage + '\'' +
                ", error=" + error +
                ", result=" + result +
                '}';
    }
}
