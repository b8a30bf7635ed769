// Stand-in for the marketing SDK's Edge Identity API: asks the Edge Identity extension (through
// the event hub) for the Experience Cloud ID or the URL variables that carry it to a web view.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.util.DataReader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Offers only two requests here; the SDK's Edge Identity class also offers getIdentities,
 * updateIdentities, removeIdentity and resetIdentities.
 */
public final class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;
    private static final long TIMEOUT_MS = 5000;

    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        request(new HashMap<>(), callback, data -> {
            Map<String, Object> identityMap = DataReader.optTypedMap(Object.class, data, "identityMap", null);
            List<Map<String, Object>> ecids = DataReader.optTypedListOfMap("ECID", identityMap);
            return ecids == null || ecids.isEmpty() ? null : DataReader.optString("id", null, ecids.get(0));
        });
    }

    public static void getUrlVariables(AdobeCallback<String> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("urlvariables", true);
        request(data, callback, response -> DataReader.optString(response, "urlvariables", null));
    }

    private interface Reader {
        String read(Map<String, Object> data);
    }

    /**
     * A null callback is not rejected here, unlike the SDK, which logs and returns; here it fails
     * at callback.call once the response arrives.
     */
    private static void request(Map<String, Object> data, AdobeCallback<String> callback, Reader reader) {
        Event event = new Event.Builder("Edge Identity Request Identities", EventType.EDGE_IDENTITY,
                EventSource.REQUEST_IDENTITY).setEventData(data).build();
        MobileCore.dispatchEventWithResponseCallback(event, TIMEOUT_MS, new AdobeCallbackWithError<Event>() {
            @Override
            public void call(Event response) {
                callback.call(reader.read(response.getEventData()));
            }

            @Override
            public void fail(AdobeError error) {
                if (callback instanceof AdobeCallbackWithError) {
                    ((AdobeCallbackWithError<String>) callback).fail(error);
                }
            }
        });
    }
}
