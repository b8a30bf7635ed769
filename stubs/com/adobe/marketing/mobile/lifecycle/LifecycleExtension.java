// Stand-in for the marketing SDK's Lifecycle extension: hears the app's lifecycle start and pause
// requests. A start begins a session, counting a launch, unless it resumes a session paused less
// than the configured session timeout (lifecycle.sessionTimeout, 300 s by default) ago; the
// session's data is its shared state and a lifecycle start event. Launches and the pause time are
// kept in its data store.
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.SharedStateResolution;
import com.adobe.marketing.mobile.services.NamedCollection;
import com.adobe.marketing.mobile.services.ServiceProvider;
import com.adobe.marketing.mobile.util.DataReader;

import java.util.HashMap;
import java.util.Map;

public final class LifecycleExtension extends Extension {
    static final String LAUNCHES = "Launches";
    static final String PAUSE_DATE = "PauseDate";
    static final String SESSION_START = "SessionStart";

    private NamedCollection store;
    private boolean running;

    LifecycleExtension(ExtensionApi api) {
        super(api);
    }

    @Override
    protected String getName() {
        return "com.adobe.module.lifecycle";
    }

    @Override
    protected void onRegistered() {
        store = ServiceProvider.getInstance().getDataStoreService().getNamedCollection("AdobeMobile_Lifecycle");
        getApi().registerEventListener(EventType.GENERIC_LIFECYCLE, EventSource.REQUEST_CONTENT, this::handle);
    }

    private void handle(Event event) {
        String action = DataReader.optString(event.getEventData(), "action", "");
        long now = event.timestamp;
        if ("pause".equals(action)) {
            if (running) {
                running = false;
                store.setLong(PAUSE_DATE, now);
            }
            return;
        }
        if (!"start".equals(action) || running) {
            return;
        }
        running = true;
        long pausedAt = store.getLong(PAUSE_DATE, 0);
        store.remove(PAUSE_DATE);
        long timeout = DataReader.optLong(getApi().getSharedState("com.adobe.module.configuration", event,
                SharedStateResolution.LAST_SET).getValue(), "lifecycle.sessionTimeout", 300);
        if (pausedAt > 0 && now - pausedAt < timeout * 1000) {
            return;
        }
        long launches = store.getLong(LAUNCHES, 0) + 1;
        store.setLong(LAUNCHES, launches);
        store.setLong(SESSION_START, now);

        // The real Lifecycle extension fills this map with many more keys, such as device, OS and
        // day-of-use details; this stub adds only the launch count, the launch and install events
        // and the caller's additional data.
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("launches", String.valueOf(launches));
        contextData.put("launchevent", "LaunchEvent");
        if (launches == 1) {
            contextData.put("installevent", "InstallEvent");
        }
        Object additional = event.getEventData().get("additionalcontextdata");
        if (additional instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) additional).entrySet()) {
                contextData.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        Map<String, Object> state = new HashMap<>();
        state.put("lifecyclecontextdata", contextData);
        state.put("sessionstarttimestamp", now / 1000);
        state.put("maxsessionlength", 604800L);
        getApi().createSharedState(state, event);
        Map<String, Object> data = new HashMap<>(state);
        data.put("sessionevent", "start");
        getApi().dispatch(new Event.Builder("LifecycleStart", EventType.LIFECYCLE, EventSource.RESPONSE_CONTENT)
                .setEventData(data).chainToParentEvent(event).build());
    }
}
