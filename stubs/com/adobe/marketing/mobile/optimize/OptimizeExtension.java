// Stand-in for the marketing SDK's Optimize extension: turns an update request into an Edge
// personalization request for its decision scopes, keeps the propositions the Edge Network
// decides (personalization:decisions handles) and answers the request with them once the Edge
// request completes; answers get requests from the propositions it keeps; sends proposition
// interactions (trackpropositions) to the Edge Network.
package com.adobe.marketing.mobile.optimize;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.util.DataReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real extension, this stub does not clear its kept propositions on an identity reset
 * and dispatches no notification event to proposition-update listeners.
 */
final class OptimizeExtension extends Extension {
    /** Propositions by scope name. */
    private final Map<String, Map<String, Object>> cached = new HashMap<>();
    /** By Edge request event id: the update request and the propositions received for it. */
    private final Map<String, Object[]> updates = new HashMap<>();

    OptimizeExtension(ExtensionApi api) {
        super(api);
    }

    @Override
    protected String getName() {
        return "com.adobe.optimize";
    }

    @Override
    protected void onRegistered() {
        getApi().registerEventListener(EventType.OPTIMIZE, EventSource.REQUEST_CONTENT, this::handleRequest);
        getApi().registerEventListener(EventType.EDGE, EventSource.PERSONALIZATION_DECISIONS, this::handleDecisions);
        getApi().registerEventListener(EventType.EDGE, EventSource.CONTENT_COMPLETE, this::handleComplete);
    }

    private void handleRequest(Event event) {
        Map<String, Object> data = event.getEventData();
        String type = DataReader.optString(data, "requesttype", "");
        List<String> scopes = new ArrayList<>();
        List<Map<String, Object>> scopeList = DataReader.optTypedListOfMap("decisionscopes", data);
        if (scopeList != null) {
            for (Map<String, Object> scope : scopeList) {
                String name = DataReader.optString(scope, "name", null);
                if (name != null && !name.isEmpty()) {
                    scopes.add(name);
                }
            }
        }
        switch (type) {
            case "updatepropositions": {
                if (scopes.isEmpty()) {
                    respond(event, null, "invalid decision scopes");
                    return;
                }
                Map<String, Object> xdm = new HashMap<>();
                Object requestXdm = data.get("xdm");
                if (requestXdm instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) requestXdm).entrySet()) {
                        xdm.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
                xdm.put("eventType", "personalization.request");
                Map<String, Object> personalization = new HashMap<>();
                personalization.put("decisionScopes", scopes);
                Map<String, Object> query = new HashMap<>();
                query.put("personalization", personalization);
                Map<String, Object> edgeData = new HashMap<>();
                edgeData.put("xdm", xdm);
                edgeData.put("query", query);
                if (data.get("data") != null) {
                    edgeData.put("data", data.get("data"));
                }
                Event edgeEvent = new Event.Builder("Edge Optimize Personalization Request", EventType.EDGE,
                        EventSource.REQUEST_CONTENT).setEventData(edgeData).chainToParentEvent(event).build();
                updates.put(edgeEvent.uniqueIdentifier, new Object[] {event, new ArrayList<Map<String, Object>>()});
                getApi().dispatch(edgeEvent);
                return;
            }
            case "getpropositions": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (String scope : scopes) {
                    if (cached.containsKey(scope)) {
                        found.add(cached.get(scope));
                    }
                }
                respond(event, found, null);
                return;
            }
            case "trackpropositions": {
                Object interactions = data.get("propositioninteractions");
                if (!(interactions instanceof Map)) {
                    return;
                }
                Map<String, Object> edgeData = new HashMap<>();
                edgeData.put("xdm", interactions);
                getApi().dispatch(new Event.Builder("Edge Optimize Proposition Interaction Request", EventType.EDGE,
                        EventSource.REQUEST_CONTENT).setEventData(edgeData).chainToParentEvent(event).build());
                return;
            }
            default:
                respond(event, null, "unknown request type " + type);
        }
    }

    @SuppressWarnings("unchecked")
    private void handleDecisions(Event event) {
        Map<String, Object> data = event.getEventData();
        Object[] update = updates.get(DataReader.optString(data, "requestEventId", ""));
        List<Map<String, Object>> payload = DataReader.optTypedListOfMap("payload", data);
        if (payload == null) {
            return;
        }
        for (Map<String, Object> proposition : payload) {
            if (OptimizeProposition.fromEventData(proposition) == null) {
                continue;
            }
            cached.put((String) proposition.get("scope"), proposition);
            if (update != null) {
                ((List<Map<String, Object>>) update[1]).add(proposition);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void handleComplete(Event event) {
        Object[] update = updates.remove(event.getResponseID());
        if (update != null) {
            respond((Event) update[0], (List<Map<String, Object>>) update[1], null);
        }
    }

    private void respond(Event request, List<Map<String, Object>> propositions, String error) {
        Map<String, Object> data = new HashMap<>();
        if (error != null) {
            data.put("responseerror", error);
        } else {
            data.put("propositions", propositions);
        }
        getApi().dispatch(new Event.Builder("Optimize Response", EventType.OPTIMIZE, EventSource.RESPONSE_CONTENT)
                .setEventData(data).inResponseToEvent(request).build());
    }
}
