/*
 * Request event carrying a POST target URL, a header map and a body map. The constructor keeps the
 * caller's own maps, so later changes to them show through.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import java.util.Map;

public class KryptonEppAttInvokeApiRequestEvent extends KryptonRequestEvent {

    public String postUrl;
    public Map<String, String> headers;
    public Map<String, String> body;

    public KryptonEppAttInvokeApiRequestEvent(String postUrl, Map<String, String> headers, Map<String, String> body) {
        this.postUrl = postUrl;
        this.headers = headers;
        this.body = body;
    }
}
