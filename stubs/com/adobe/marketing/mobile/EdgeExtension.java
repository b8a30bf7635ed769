// Stand-in for the marketing SDK's Edge Network extension: sends each Edge request event (its xdm,
// data and query, with the identity map and the store payloads) to the configured datastream's
// interact endpoint, and dispatches each handle of the response as an Edge event chained to the
// request (its source the handle's type), then a content-complete response to the request.
// Device attributes requests go through DeviceAttributesHitProcessor. Requests wait for the
// configuration.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.services.DataEntity;
import com.adobe.marketing.mobile.services.Log;
import com.adobe.marketing.mobile.services.NamedCollection;
import com.adobe.marketing.mobile.services.ServiceProvider;
import com.adobe.marketing.mobile.util.DataReader;
import com.adobe.marketing.mobile.util.JSONUtils;
import com.adobe.marketing.mobile.util.StreamUtils;
import com.adobe.marketing.mobile.util.StringUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class EdgeExtension extends Extension {
    public interface EdgeExtensionStateCallback {
        EdgeState getState();
    }

    static final String CONFIGURATION = "com.adobe.module.configuration";
    static final String EDGE_IDENTITY = "com.adobe.edge.identity";

    public final ExtensionApi extensionApi;
    final EdgeState state = new EdgeState();
    private final List<Event> waiting = new ArrayList<>();
    private NamedCollection dataStore;
    private StoreResponsePayloadManager storePayloads;
    private EdgeNetworkService networkService;
    private DeviceAttributesHitProcessor deviceAttributes;

    EdgeExtension(ExtensionApi api) {
        super(api);
        extensionApi = api;
    }

    @Override
    protected String getName() {
        return "com.adobe.edge";
    }

    @Override
    protected void onRegistered() {
        dataStore = ServiceProvider.getInstance().getDataStoreService().getNamedCollection("EdgeDataStorage");
        storePayloads = new StoreResponsePayloadManager(dataStore);
        networkService = new EdgeNetworkService(ServiceProvider.getInstance().getNetworkService());
        deviceAttributes = new DeviceAttributesHitProcessor(
                new DeviceAttributesNetworkService(ServiceProvider.getInstance().getNetworkService()),
                new EdgeSharedStateCallback(this), () -> state, dataStore, new EdgeIdentityMapProvider(this),
                extensionApi::dispatch);
        extensionApi.registerEventListener(EventType.EDGE, EventSource.REQUEST_CONTENT, this::handle);
        extensionApi.registerEventListener("com.adobe.eventType.edgeDeviceAttributes", EventSource.REQUEST_CONTENT, this::handle);
        extensionApi.registerEventListener(EventType.HUB, EventSource.SHARED_STATE, event -> {
            if (CONFIGURATION.equals(DataReader.optString(event.getEventData(), "stateowner", null))) {
                List<Event> ready = new ArrayList<>(waiting);
                waiting.clear();
                for (Event request : ready) {
                    handle(request);
                }
            }
        });
    }

    /**
     * Unlike the SDK's Edge extension, this stub checks no collect consent before sending; the SDK
     * drops Edge requests when consent is no and holds them while it is pending.
     */
    private void handle(Event event) {
        SharedStateResult config = extensionApi.getSharedState(CONFIGURATION, event, SharedStateResolution.LAST_SET);
        if (config.getStatus() != SharedStateStatus.SET) {
            waiting.add(event);
            return;
        }
        SharedStateResult identity = extensionApi.getXDMSharedState(EDGE_IDENTITY, event, false);
        if (!EventType.EDGE.equals(event.type)) {
            EdgeDataEntity hit = new EdgeDataEntity(event, config.getValue(), identity.getValue());
            DataEntity entity = hit.toDataEntity();
            deviceAttributes.processHit(entity, processed -> Log.debug("Edge", "EdgeExtension",
                    "Device attributes hit %s %s", entity.getUniqueIdentifier(), processed ? "done" : "kept for a retry"));
            return;
        }
        String configId = DataReader.optString("edge.configId", null, config.getValue());
        if (StringUtils.isNullOrEmpty(configId)) {
            Log.warning("Edge", "EdgeExtension", "No edge.configId in the configuration, dropping event %s", event.name);
            complete(event);
            return;
        }
        String domain = DataReader.optString("edge.domain", "edge.adobedc.net", config.getValue());
        String requestId = UUID.randomUUID().toString();
        // The endpoint ignores edge.environment and any location hint; the SDK's Edge extension
        // picks the pre-prod or int host from edge.environment and puts a stored location hint
        // into the path.
        String url = "https://" + domain + "/ee/v1/interact?configId=" + configId + "&requestId=" + requestId;

        Map<String, Object> eventJson = new HashMap<>();
        Map<String, Object> xdm = new HashMap<>();
        Object eventXdm = event.data == null ? null : event.data.get("xdm");
        if (eventXdm instanceof Map) {
            xdm.putAll(castMap(eventXdm));
        }
        xdm.put("_id", event.uniqueIdentifier);
        xdm.put("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", java.util.Locale.US)
                .format(new java.util.Date(event.timestamp)));
        eventJson.put("xdm", xdm);
        for (String key : new String[] {"data", "query"}) {
            if (event.data != null && event.data.get(key) != null) {
                eventJson.put(key, event.data.get(key));
            }
        }
        Map<String, Object> requestXdm = new HashMap<>();
        synchronized (state.mutex) {
            requestXdm.put("implementationDetails", new HashMap<>(state.implementationDetails));
        }
        Object identityMap = identity.getValue() == null ? null : identity.getValue().get("identityMap");
        if (identityMap != null) {
            requestXdm.put("identityMap", identityMap);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("xdm", requestXdm);
        List<Object> events = new ArrayList<>();
        events.add(eventJson);
        body.put("events", events);
        Map<String, Object> meta = new HashMap<>();
        try {
            meta.put("state", JSONUtils.toMap(new StateMetadata(storePayloads.getActiveStores()).metadataPayload));
        } catch (Exception ignored) {
            // no state sent
        }
        body.put("meta", meta);

        // Sends at once with no persistent queue, and a failed request is only logged, not
        // retried; the SDK queues hits on disk and retries recoverable response codes.
        networkService.doRequest(url, new JSONObject(body).toString(), connection -> {
            try {
                // The SDK also dispatches error response events for a failed request; this stub
                // dispatches none here.
                if (connection == null || connection.getResponseCode() != 200) {
                    Log.warning("Edge", "EdgeExtension", "Edge request %s failed (%s)", requestId,
                            connection == null ? "no connection" : connection.getResponseCode());
                    return;
                }
                Map<String, Object> response = JSONUtils.toMap(new JSONObject(StreamUtils.readAsString(connection.getInputStream())));
                List<Map<String, Object>> handles = DataReader.optTypedListOfMap("handle", response);
                for (Map<String, Object> handle : handles == null ? new ArrayList<Map<String, Object>>() : handles) {
                    String type = DataReader.optString(handle, "type", null);
                    List<Map<String, Object>> payload = DataReader.optTypedListOfMap("payload", handle);
                    if ("state:store".equals(type) && payload != null) {
                        storePayloads.saveStorePayloads(payload);
                    } else if ("locationHint:result".equals(type) && payload != null && !payload.isEmpty()) {
                        synchronized (state.mutex) {
                            state.edgeProperties.setLocationHint(DataReader.optString(payload.get(0), "hint", null));
                        }
                    }
                    Map<String, Object> data = new HashMap<>(handle);
                    data.put("requestId", requestId);
                    data.put("requestEventId", event.uniqueIdentifier);
                    extensionApi.dispatch(new Event.Builder("AEP Response Event Handle", EventType.EDGE,
                            type == null ? EventSource.RESPONSE_CONTENT : type).setEventData(data).chainToParentEvent(event).build());
                }
            } catch (Exception e) {
                Log.warning("Edge", "EdgeExtension", "Edge response of %s unreadable: %s", requestId, e);
            } finally {
                DeviceAttributesNetworkService.close(connection);
                complete(event);
            }
        });
    }

    private void complete(Event request) {
        Map<String, Object> data = new HashMap<>();
        data.put("requestId", request.uniqueIdentifier);
        extensionApi.dispatch(new Event.Builder("AEP Response Complete", EventType.EDGE, EventSource.CONTENT_COMPLETE)
                .setEventData(data).inResponseToEvent(request).build());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object map) {
        return (Map<String, Object>) map;
    }
}
