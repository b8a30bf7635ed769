package com.samsung.ecom.net.srewards.api.event;

import okhttp3.Headers;

/**
 * Common interface for all service HTTP responses.
 */
public interface SRewardsHTTPResponse {

    /**
     * Get the HTTP headers associated with the HTTP response.
     */
    public Headers getHttpHeaders();

    /**
     * Get the HTTP response code.
     */
    public int getHttpCode();

    /**
     * Get the HTTP message associated with the response.
     */
    public String getHttpMessage();
}
