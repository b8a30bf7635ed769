/*
 * A non-persistent event named "heartbeat" that reports the OS version given at construction as
 * its one attribute.
 */
package co.ixleza.sdk;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class HeartbeatEvent implements AnalyticsEvent {

    private final String osVersion;

    public HeartbeatEvent(String osVersion){
        this.osVersion = osVersion;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public HashMap<String, String> getAttributes() {
        Pair[] pairs = new Pair[1];
        // A null version is sent as the text "undefined", so the attribute is always present and
        // its value is never null.
        pairs[0] = TuplesKt.to("device_metrics:unsupportedosversion", osVersion == null ? "undefined" : osVersion);
        return MapsKt.hashMapOf(pairs);
    }

    @Override
    public String name() {
        return "heartbeat";
    }
}
