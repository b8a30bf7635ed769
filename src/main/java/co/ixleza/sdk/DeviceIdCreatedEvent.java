/*
 * A non-persistent event named "debug" whose single attribute tags it as the device-id-created
 * debug event.
 */
package co.ixleza.sdk;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DeviceIdCreatedEvent implements AnalyticsEvent {
    @Override
    public HashMap<String, String> getAttributes() {
        // hashMapOf builds a new map on each call, so a caller can change the result without
        // affecting later calls.
        return MapsKt.hashMapOf(TuplesKt.to("debug_event", "device_id_created"));
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public String name() {
        return "debug";
    }
}
