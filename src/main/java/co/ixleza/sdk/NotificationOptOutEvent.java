/*
 * A persistent event named "notification_opt_out" with no attributes; each getAttributes call
 * returns a new empty map.
 */
package co.ixleza.sdk;

import java.util.HashMap;

public final class NotificationOptOutEvent implements AnalyticsEvent {
    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public HashMap<String, String> getAttributes() {
        return new HashMap<>();
    }

    @Override
    public String name() {
        return "notification_opt_out";
    }
}
