// Stand-in for the marketing SDK's Edge internal: the Edge extension's state, guarded by mutex.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class EdgeState {
    public final Object mutex = new Object();
    public final EdgeProperties edgeProperties = new EdgeProperties();
    public final Map<String, Object> implementationDetails = new HashMap<>();

    public EdgeState() {
        implementationDetails.put("name", "https://ns.adobe.com/experience/mobilesdk/android");
        implementationDetails.put("environment", "app");
    }
}
