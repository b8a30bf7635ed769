// Stand-in for the marketing SDK's Edge internal: a queued Edge hit, the request event with the
// configuration and identity map of its time, kept as JSON in a DataEntity.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.services.DataEntity;
import com.adobe.marketing.mobile.util.JSONUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class EdgeDataEntity {
    public final Event event;
    public final Map<String, Object> configuration;
    public final Map<String, Object> identityMap;

    public EdgeDataEntity(Event event, Map<String, Object> configuration, Map<String, Object> identityMap) {
        this.event = event;
        this.configuration = configuration != null ? configuration : new HashMap<>();
        this.identityMap = identityMap != null ? identityMap : new HashMap<>();
    }

    public DataEntity toDataEntity() {
        Map<String, Object> json = new HashMap<>();
        Map<String, Object> eventJson = new HashMap<>();
        eventJson.put("name", event.name);
        eventJson.put("type", event.type);
        eventJson.put("source", event.source);
        eventJson.put("data", event.data);
        json.put("event", eventJson);
        json.put("configuration", configuration);
        json.put("identityMap", identityMap);
        return new DataEntity(new JSONObject(json).toString());
    }

    /** The hit of a DataEntity, or null when its data is not a hit. */
    @SuppressWarnings("unchecked")
    public static EdgeDataEntity fromDataEntity(DataEntity entity) {
        try {
            Map<String, Object> json = JSONUtils.toMap(new JSONObject(entity.getData()));
            Map<String, Object> eventJson = (Map<String, Object>) json.get("event");
            Event event = new Event.Builder((String) eventJson.get("name"), (String) eventJson.get("type"),
                    (String) eventJson.get("source")).setEventData((Map<String, Object>) eventJson.get("data")).build();
            return new EdgeDataEntity(event, (Map<String, Object>) json.get("configuration"),
                    (Map<String, Object>) json.get("identityMap"));
        } catch (Exception e) {
            return null;
        }
    }
}
