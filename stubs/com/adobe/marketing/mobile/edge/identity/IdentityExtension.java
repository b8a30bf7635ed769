// Stand-in for the marketing SDK's Edge Identity extension: keeps the app's Experience Cloud ID
// (made once, then kept in its data store), publishes it in its XDM shared state's identityMap,
// and answers identity requests with the identity map or the URL variables (the ECID, the
// configured Experience Cloud org and a timestamp).
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.SharedStateResolution;
import com.adobe.marketing.mobile.services.NamedCollection;
import com.adobe.marketing.mobile.services.ServiceProvider;
import com.adobe.marketing.mobile.util.DataReader;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class IdentityExtension extends Extension {
    private String ecid;

    IdentityExtension(ExtensionApi api) {
        super(api);
    }

    @Override
    protected String getName() {
        return "com.adobe.edge.identity";
    }

    @Override
    protected void onRegistered() {
        NamedCollection store = ServiceProvider.getInstance().getDataStoreService().getNamedCollection("com.adobe.edge.identity");
        ecid = store.getString("ecid", null);
        if (ecid == null) {
            SecureRandom random = new SecureRandom();
            // 38 digits: two non-negative 63-bit numbers of 19 digits each
            ecid = String.format("%019d%019d", random.nextLong() & Long.MAX_VALUE, random.nextLong() & Long.MAX_VALUE);
            store.setString("ecid", ecid);
        }
        getApi().createXDMSharedState(identityState(), null);
        // Only identity requests are heard; the SDK's Edge Identity extension also hears identity
        // updates, removals and identity resets.
        getApi().registerEventListener(EventType.EDGE_IDENTITY, EventSource.REQUEST_IDENTITY, this::handleRequest);
    }

    private Map<String, Object> identityState() {
        Map<String, Object> item = new HashMap<>();
        item.put("id", ecid);
        item.put("authenticatedState", "ambiguous");
        item.put("primary", false);
        Map<String, Object> identityMap = new HashMap<>();
        identityMap.put("ECID", Collections.singletonList(item));
        Map<String, Object> state = new HashMap<>();
        state.put("identityMap", identityMap);
        return state;
    }

    private void handleRequest(Event event) {
        Map<String, Object> data;
        if (DataReader.optBoolean("urlvariables", event.getEventData(), false)) {
            data = new HashMap<>();
            String orgId = DataReader.optString("experienceCloud.org", null,
                    getApi().getSharedState("com.adobe.module.configuration", event, SharedStateResolution.LAST_SET).getValue());
            String variables = null;
            if (orgId != null) {
                String value = "TS=" + System.currentTimeMillis() / 1000 + "|MCMID=" + ecid + "|MCORGID=" + orgId;
                try {
                    variables = "adobe_mc=" + URLEncoder.encode(value, "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    variables = null;
                }
            }
            data.put("urlvariables", variables);
        } else {
            data = identityState();
        }
        getApi().dispatch(new Event.Builder("Edge Identity Response Identities", EventType.EDGE_IDENTITY,
                EventSource.RESPONSE_IDENTITY).setEventData(data).inResponseToEvent(event).build());
    }
}
