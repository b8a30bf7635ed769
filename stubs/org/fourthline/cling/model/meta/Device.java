// Stand-in for Cling's org.fourthline.cling.model.meta.Device (not served): a device with its
// unique device name (UDN) and its description details.
package org.fourthline.cling.model.meta;

public class Device {
    private final String udn;
    private final DeviceDetails details;

    public Device(String udn, DeviceDetails details) {
        this.udn = udn;
        this.details = details;
    }

    public String getUdn() {
        return udn;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
