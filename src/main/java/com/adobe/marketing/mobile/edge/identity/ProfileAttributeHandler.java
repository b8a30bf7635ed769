package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.Event;

import java.util.Map;

/**
 * Extracts profile attributes from different sources:
 * <ul>
 *   <li>Event data</li>
 *   <li>Local storage</li>
 * </ul>
 */
public interface ProfileAttributeHandler {

    /**
     * Extracts profile attributes from event data.
     *
     * @param data the inbound Event
     * @return profile attributes found in the event
     */
    Map<String, Object> collectFromEvent(Event data);

    /**
     * Extracts profile attributes from local storage.
     *
     * @return profile attributes from local storage
     */
    Map<String, Object> collectFromStorage();
}
