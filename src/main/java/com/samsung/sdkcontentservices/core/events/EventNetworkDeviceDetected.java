package com.samsung.sdkcontentservices.core.events;

import com.samsung.sdkcontentservices.model.NetworkDevice;

/** A product found on (found = true) or gone from (false) the local network. */
public class EventNetworkDeviceDetected extends CSBaseEvent {
    public final NetworkDevice device;
    public final boolean found;

    public EventNetworkDeviceDetected(NetworkDevice device, boolean found) {
        super(EventNetworkDeviceDetected.class.getSimpleName(), null, null);
        this.device = device;
        this.found = found;
    }
}
