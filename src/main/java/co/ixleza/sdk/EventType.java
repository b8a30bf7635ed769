/*
 * Lists event types. Each constant takes a value and an event name from a pair supplied by
 * EventTypes, and the class indexes the constants by event name. Each constant reads its pair
 * twice, once for the first element and once for the second, and casts both to String. The index
 * is built in the static initializer after every constant is constructed, in declaration order.
 */
package co.ixleza.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public enum EventType {
    /**
     * Constant names need not match their pair getters: PAGE_VIEW uses the screen-view pair,
     * SEARCH the view-search pair, and APP_PUSH_OPENED the click pair. If a pair element is not a
     * String, the cast throws while the class loads, and the enum cannot be used.
     */
    PAGE_VIEW((String) EventTypes.getScreenViewPair().getFirst(), (String) EventTypes.getScreenViewPair().getSecond()),
    START_VISIT((String) EventTypes.getStartVisitPair().getFirst(), (String) EventTypes.getStartVisitPair().getSecond()),
    VIEW_ITEM((String) EventTypes.getViewItemPair().getFirst(), (String) EventTypes.getViewItemPair().getSecond()),
    ADD_TO_CART((String) EventTypes.getAddToCartPair().getFirst(), (String) EventTypes.getAddToCartPair().getSecond()),
    EMPTY_CART((String) EventTypes.getEmptyCartPair().getFirst(), (String) EventTypes.getEmptyCartPair().getSecond()),
    VIEW_CATEGORY((String) EventTypes.getViewCategoryPair().getFirst(), (String) EventTypes.getViewCategoryPair().getSecond()),
    LOGGED_IN((String) EventTypes.getLoggedInPair().getFirst(), (String) EventTypes.getLoggedInPair().getSecond()),
    END_VISIT((String) EventTypes.getEndVisitPair().getFirst(), (String) EventTypes.getEndVisitPair().getSecond()),
    SELECT_SKU((String) EventTypes.getSelectSkuPair().getFirst(), (String) EventTypes.getSelectSkuPair().getSecond()),
    SEARCH((String) EventTypes.getViewSearchPair().getFirst(), (String) EventTypes.getViewSearchPair().getSecond()),
    CONVERSION((String) EventTypes.getConversionPair().getFirst(), (String) EventTypes.getConversionPair().getSecond()),
    ACTIVE((String) EventTypes.getActivePair().getFirst(), (String) EventTypes.getActivePair().getSecond()),
    INACTIVE((String) EventTypes.getInactivePair().getFirst(), (String) EventTypes.getInactivePair().getSecond()),
    APP_PUSH_TOKEN_SET((String) EventTypes.getPushTokenSetPair().getFirst(), (String) EventTypes.getPushTokenSetPair().getSecond()),
    APP_PUSH_OPT_OUT((String) EventTypes.getPushOptOutPair().getFirst(), (String) EventTypes.getPushOptOutPair().getSecond()),
    APP_PUSH_OPT_IN((String) EventTypes.getPushOptInPair().getFirst(), (String) EventTypes.getPushOptInPair().getSecond()),
    APP_PUSH_DELIVERED((String) EventTypes.getPushDeliveredPair().getFirst(), (String) EventTypes.getPushDeliveredPair().getSecond()),
    APP_PUSH_OPENED((String) EventTypes.getClickPair().getFirst(), (String) EventTypes.getClickPair().getSecond());

    public static final EventTypeCompanion Companion = new EventTypeCompanion(null);

    /**
     * Keyed by each constant's eventName, the second element of its pair, not by its value.
     */
    private static final Map<String, EventType> eventsByName;

    private final String value;

    private final String eventName;

    static {
        EventType[] types = values();
        // The capacity is the library's estimate for eighteen entries, raised to at least 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(types.length), 16);

        LinkedHashMap<String, EventType> destination = new LinkedHashMap<>(capacity);
        for (EventType element : types) {
            // If two constants share an event name, put keeps the one declared later, so a lookup
            // by that name returns the later constant.
            destination.put(element.eventName, element);
        }

        eventsByName = destination;
    }

    /**
     * value is stored here, but only eventName has a getter in this enum.
     */
    EventType(String value, String eventName){
        this.value = value;
        this.eventName = eventName;
    }

    /**
     * Returns the map built when the class loads, not a copy.
     */
    public static final Map<String, EventType> getEventsByName(){
        return eventsByName;
    }

    public final String getEventName(){
        return eventName;
    }
}
