/*
 * A persistent event named "debug" that records a session time interval and is tagged as the
 * mobile-inactive debug event.
 */
package co.ixleza.sdk;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class InactiveSessionEvent implements AnalyticsEvent{

    private final long sessionTimeInterval;

    public InactiveSessionEvent(long sessionTimeInterval){
      this.sessionTimeInterval = sessionTimeInterval;
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public HashMap<String, String> getAttributes() {
        // The interval becomes decimal text, so 1500 gives "1500". Its unit is whatever the caller
        // passed in.
        return MapsKt.hashMapOf(TuplesKt.to("session_timeinterval", String.valueOf(sessionTimeInterval)), TuplesKt.to("debug_event", "mobile_inactive"));
    }

    @Override
    public String name() {
        return "debug";
    }
}
