package com.samsung.ecom.net.util.retro.model;

import okhttp3.Headers;

/**
 * This is an interface class to handle data from HTTP responses.
 */
public interface RetroHTTPResponse {
     /**
      * Status code, reason phrase and headers of the underlying HTTP response.
      */
     int getHttpCode();
     String getHttpMessage();
     Headers getHttpHeaders();

}
