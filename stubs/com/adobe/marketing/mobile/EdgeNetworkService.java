// Stand-in for the marketing SDK's Edge internal: sends Edge Network requests (JSON over POST)
// and knows which response codes are worth a retry.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.services.HttpMethod;
import com.adobe.marketing.mobile.services.NetworkCallback;
import com.adobe.marketing.mobile.services.NetworkRequest;
import com.adobe.marketing.mobile.services.Networking;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class EdgeNetworkService {
    public static final Set<Integer> recoverableNetworkErrorCodes =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList(-1, 408, 429, 502, 503, 504)));

    private final Networking networkService;

    public EdgeNetworkService(Networking networkService) {
        this.networkService = networkService;
    }

    /**
     * Sends the request and passes the raw connection on; the SDK's doRequest also reads the
     * response and reports whether to retry.
     */
    public void doRequest(String url, String jsonBody, NetworkCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("accept", "application/json");
        headers.put("Content-Type", "application/json");
        networkService.connectAsync(new NetworkRequest(url, HttpMethod.POST,
                jsonBody.getBytes(StandardCharsets.UTF_8), headers, 5, 5), callback);
    }
}
