// Stand-in for the marketing SDK's network service.
package com.adobe.marketing.mobile.services;

public interface Networking {
    void connectAsync(NetworkRequest request, NetworkCallback callback);
}
