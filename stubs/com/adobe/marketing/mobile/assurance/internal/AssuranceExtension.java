// Stand-in for the marketing SDK's Assurance extension. A plain stand-in for the debug service: it
// opens no session socket; a start-session request publishes the session id its URL names
// (adb_validation_sessionid) as the com.adobe.assurance shared state.
package com.adobe.marketing.mobile.assurance.internal;

import android.net.Uri;

import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.util.DataReader;

import java.util.HashMap;
import java.util.Map;

public final class AssuranceExtension extends Extension {
    AssuranceExtension(ExtensionApi api) {
        super(api);
    }

    @Override
    protected String getName() {
        return "com.adobe.assurance";
    }

    @Override
    protected void onRegistered() {
        getApi().registerEventListener(EventType.ASSURANCE, EventSource.REQUEST_CONTENT, event -> {
            String url = DataReader.optString(event.getEventData(), "startSessionURL", null);
            String sessionId = url == null ? null : Uri.parse(url).getQueryParameter("adb_validation_sessionid");
            if (sessionId != null) {
                Map<String, Object> state = new HashMap<>();
                state.put("sessionid", sessionId);
                getApi().createSharedState(state, event);
            }
        });
    }
}
