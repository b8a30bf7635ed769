/*
 * Holds one outcome in immutable public fields: a category and an action naming the call, whether
 * it succeeded, and an optional code and detail. Instances come only from the static create
 * factory, because the constructor is private.
 */
package tracking;

/**
 * The outcome of a call to an outside service, for the app's tracking.
 */
public class TrackingEvent {
    public final String category;
    public final String action;
    public final boolean success;
    public final Integer code;
    public final String detail;

    private TrackingEvent(String category, String action, boolean success, Integer code, String detail) {
        this.category = category;
        this.action = action;
        this.success = success;
        this.code = code;
        this.detail = detail;
    }

    public static TrackingEvent create(String category, String action, boolean success, Integer code, String detail) {
        return new TrackingEvent(category, action, success, code, detail);
    }
}
