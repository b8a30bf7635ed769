/*
 * A debug event that is marked persistent and carries one attribute, "debug_event" set to
 * "mobile_active", the same code EventTypes pairs with "Active".
 */
package co.ixleza.sdk;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DebugEvent implements AnalyticsEvent {
    @Override
    public String name() {
        return "debug";
    }

    @Override
    public HashMap getAttributes() {
        return MapsKt.hashMapOf(TuplesKt.to("debug_event", "mobile_active"));
    }

    @Override
    public boolean isPersistent() {
        return true;
    }
}
