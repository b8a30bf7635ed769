package co.ixleza.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * EventField's companion: finds a field by its JSON key.
 */
public final class EventFieldCompanion {

    public EventFieldCompanion(DefaultConstructorMarker marker) {
    }

    /** Null for a key that no field has. */
    public final EventField getByKey(String key) {
        return EventField.getByKey().get(key);
    }
}
