// Stand-in for the marketing SDK's Optimize offer: one item of a proposition; its content as text
// (JSON content as its JSON text).
package com.adobe.marketing.mobile.optimize;

import com.adobe.marketing.mobile.util.DataReader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real Offer, there is no offer type, language or characteristics, and no displayed or
 * tapped calls for tracking.
 */
public final class Offer {
    private final String id;
    private final String schema;
    private final String format;
    private final String content;
    SoftReference<OptimizeProposition> propositionReference;

    private Offer(String id, String schema, String format, String content) {
        this.id = id;
        this.schema = schema;
        this.format = format;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getSchema() {
        return schema;
    }

    public String getFormat() {
        return format;
    }

    public String getContent() {
        return content;
    }

    public SoftReference<OptimizeProposition> getPropositionReference() {
        return propositionReference;
    }

    /** The offer of an item {id, schema, data: {id, format, content}}, or null without an id. */
    @SuppressWarnings("unchecked")
    static Offer fromEventData(Map<String, Object> item) {
        String id = DataReader.optString(item, "id", null);
        if (id == null) {
            return null;
        }
        Object dataValue = item.get("data");
        Map<String, Object> data = dataValue instanceof Map ? (Map<String, Object>) dataValue : null;
        Object content = data == null ? null : data.get("content");
        String text;
        if (content instanceof Map) {
            text = new JSONObject((Map<String, Object>) content).toString();
        } else if (content instanceof List) {
            text = new JSONArray((List<Object>) content).toString();
        } else {
            text = content == null ? null : content.toString();
        }
        return new Offer(id, DataReader.optString(item, "schema", null),
                DataReader.optString(data, "format", null), text);
    }
}
