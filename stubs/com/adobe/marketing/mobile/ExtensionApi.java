// Stand-in for the marketing SDK's ExtensionApi: an extension's handle on the event hub (its
// listeners, the events it dispatches and the shared states it publishes and reads).
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.internal.eventhub.EventHub;

import java.util.Map;

public class ExtensionApi {
    private final EventHub hub;
    /** Set by the hub once the extension made with this api has told its name. */
    public String extensionName;

    public ExtensionApi(EventHub hub) {
        this.hub = hub;
    }

    public void registerEventListener(String eventType, String eventSource, ExtensionEventListener listener) {
        hub.addListener(eventType, eventSource, listener);
    }

    public void dispatch(Event event) {
        hub.dispatch(event);
    }

    public void createSharedState(Map<String, Object> state, Event event) {
        hub.setSharedState(false, extensionName, state);
    }

    public void createXDMSharedState(Map<String, Object> state, Event event) {
        hub.setSharedState(true, extensionName, state);
    }

    public SharedStateResult getSharedState(String extensionName, Event event, SharedStateResolution resolution) {
        return hub.getSharedState(false, extensionName);
    }

    public SharedStateResult getXDMSharedState(String extensionName, Event event, boolean barrier) {
        return hub.getSharedState(true, extensionName);
    }
}
