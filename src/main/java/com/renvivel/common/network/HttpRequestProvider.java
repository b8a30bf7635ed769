package com.renvivel.common.network;

import com.renvivel.common.utility.HttpRequest;

/**
 * Makes the request a RequestTask sends; asked again on each run.
 */
public interface HttpRequestProvider {
    HttpRequest get();
}
