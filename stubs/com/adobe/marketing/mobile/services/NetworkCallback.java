// Stand-in for the marketing SDK's network callback (null connection: the request failed).
package com.adobe.marketing.mobile.services;

public interface NetworkCallback {
    void call(HttpConnecting connection);
}
