// Stand-in for the marketing SDK's Optimize API: asks the Optimize extension (through the event
// hub) to fetch propositions for decision scopes from the Edge Network, or for the ones it holds.
package com.adobe.marketing.mobile.optimize;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.util.DataReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real API, there is no way to clear cached propositions or to register for proposition
 * updates.
 */
public final class Optimize {
    public static final Class<? extends Extension> EXTENSION = OptimizeExtension.class;
    static final long TIMEOUT_MS = 10000;

    private Optimize() {
    }

    public static void updatePropositions(List<DecisionScope> decisionScopes, Map<String, Object> xdm,
            Map<String, Object> data, AdobeCallback<Map<DecisionScope, OptimizeProposition>> callback) {
        Map<String, Object> eventData = request("updatepropositions", decisionScopes);
        if (xdm != null) {
            eventData.put("xdm", xdm);
        }
        if (data != null) {
            eventData.put("data", data);
        }
        send("Optimize Update Propositions Request", eventData, callback);
    }

    public static void getPropositions(List<DecisionScope> decisionScopes,
            AdobeCallback<Map<DecisionScope, OptimizeProposition>> callback) {
        send("Optimize Get Propositions Request", request("getpropositions", decisionScopes), callback);
    }

    private static Map<String, Object> request(String type, List<DecisionScope> decisionScopes) {
        List<Map<String, Object>> scopes = new ArrayList<>();
        for (DecisionScope scope : decisionScopes) {
            Map<String, Object> scopeData = new HashMap<>();
            scopeData.put("name", scope.getName());
            scopes.add(scopeData);
        }
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("requesttype", type);
        eventData.put("decisionscopes", scopes);
        return eventData;
    }

    /** Errors reach an AdobeCallbackWithError as fail, a plain AdobeCallback as a null result. */
    private static void send(String name, Map<String, Object> eventData,
            AdobeCallback<Map<DecisionScope, OptimizeProposition>> callback) {
        Event event = new Event.Builder(name, EventType.OPTIMIZE, EventSource.REQUEST_CONTENT).setEventData(eventData).build();
        MobileCore.dispatchEventWithResponseCallback(event, TIMEOUT_MS, new AdobeCallbackWithError<Event>() {
            @Override
            public void call(Event response) {
                String error = DataReader.optString(response.getEventData(), "responseerror", null);
                if (error != null) {
                    fail(AdobeError.UNEXPECTED_ERROR);
                    return;
                }
                Map<DecisionScope, OptimizeProposition> propositions = new HashMap<>();
                List<Map<String, Object>> list = DataReader.optTypedListOfMap("propositions", response.getEventData());
                if (list != null) {
                    for (Map<String, Object> data : list) {
                        OptimizeProposition proposition = OptimizeProposition.fromEventData(data);
                        if (proposition != null) {
                            propositions.put(new DecisionScope(proposition.getScope()), proposition);
                        }
                    }
                }
                callback.call(propositions);
            }

            @Override
            public void fail(AdobeError error) {
                if (callback instanceof AdobeCallbackWithError) {
                    ((AdobeCallbackWithError<?>) callback).fail(error);
                } else {
                    callback.call(null);
                }
            }
        });
    }
}
