// Stand-in for the marketing SDK's Event: an immutable message routed by the event hub by its type
// and source; a response names the request it answers (responseID), a chained event its parent.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Event {
    public final String name;
    public final String type;
    public final String source;
    public final String uniqueIdentifier = UUID.randomUUID().toString();
    public final long timestamp = System.currentTimeMillis();
    public Map<String, Object> data;
    public String responseID;
    public String parentID;

    private Event(String name, String type, String source) {
        this.name = name;
        this.type = type;
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public String getResponseID() {
        return responseID;
    }

    public Map<String, Object> getEventData() {
        return data == null ? null : Collections.unmodifiableMap(data);
    }

    public static class Builder {
        private final Event event;

        public Builder(String name, String type, String source) {
            event = new Event(name, type, source);
        }

        /**
         * The mask is ignored here; the SDK keeps it to choose the data keys recorded in event
         * history.
         */
        public Builder(String name, String type, String source, String[] mask) {
            this(name, type, source);
        }

        public Builder setEventData(Map<String, ?> data) {
            event.data = data == null ? null : new HashMap<>(data);
            return this;
        }

        public Builder chainToParentEvent(Event parent) {
            event.parentID = parent.uniqueIdentifier;
            return this;
        }

        public Builder inResponseToEvent(Event request) {
            event.responseID = request.uniqueIdentifier;
            return chainToParentEvent(request);
        }

        /**
         * Reuse after build is allowed here; the SDK's builder throws once it has built.
         */
        public Event build() {
            return event;
        }
    }
}
