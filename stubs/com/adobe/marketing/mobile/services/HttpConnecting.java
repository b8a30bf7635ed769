// Stand-in for the marketing SDK's open HTTP response.
package com.adobe.marketing.mobile.services;

import java.io.InputStream;

public interface HttpConnecting {
    InputStream getInputStream();

    InputStream getErrorStream();

    int getResponseCode();

    String getResponseMessage();

    String getResponsePropertyValue(String name);

    void close();
}
