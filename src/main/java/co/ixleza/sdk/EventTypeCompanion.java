package co.ixleza.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * EventType's companion: finds a type by the event name sent to the back-end.
 */
public final class EventTypeCompanion {

    public EventTypeCompanion(DefaultConstructorMarker marker) {
    }

    /** Null for a name that no type has. */
    public final EventType getEventName(String eventName) {
        return EventType.getEventsByName().get(eventName);
    }
}
