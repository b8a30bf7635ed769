// Stand-in for the marketing SDK's Edge Consent extension: publishes, as its XDM shared state, the
// consents the configuration names as default (consent.default) once the configuration is set.
package com.adobe.marketing.mobile.edge.consent;

import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.util.DataReader;

import java.util.Map;

final class ConsentExtension extends Extension {
    ConsentExtension(ExtensionApi api) {
        super(api);
    }

    @Override
    protected String getName() {
        return "com.adobe.edge.consent";
    }

    @Override
    protected void onRegistered() {
        getApi().registerEventListener(EventType.CONFIGURATION, EventSource.RESPONSE_CONTENT, event -> {
            Map<String, Object> defaults = DataReader.optTypedMap(Object.class, event.getEventData(), "consent.default", null);
            if (defaults != null) {
                getApi().createXDMSharedState(defaults, event);
            }
        });
    }
}
