/*
 * Lists the keys of an event record and builds a lookup from each key string back to its constant.
 * The lookup is filled once in the static initializer, after every constant exists, and it keeps
 * declaration order.
 */
package co.ixleza.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public enum EventField {
    NAME("name"),

    WEBSITE_ID("websiteid"),

    TIMESTAMP("clienttimestamp"),

    DEVICE_ID("deviceid"),

    PAGE_VIEW_ID("pageviewid"),

    SEQUENCE_ID("sequenceid"),

    ATTRIBUTES("attributes");

    public static final EventFieldCompanion Companion = new EventFieldCompanion(null);

    private static final Map<String, EventField> byKey;

    private final String key;

    static {
        EventField[] fields = values();
        // The capacity is the library's estimate for seven entries, raised to at least 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(fields.length), 16);

        LinkedHashMap<String, EventField> destination = new LinkedHashMap<>(capacity);
        for (EventField element : fields) {
            // All seven keys differ, so no entry replaces another; a repeated key would keep only
            // the later constant.
            destination.put(element.key, element);
        }

        byKey = destination;
    }

    EventField(String key){
        this.key = key;
    }

    public static final Map<String, EventField> getByKey(){
        return byKey;
    }

    public final String getKey(){
        return this.key;
    }
}
