// Stand-in for Cling's org.fourthline.cling.model.meta.RemoteDevice (not served): a device found on
// the network, with the address of its description.
package org.fourthline.cling.model.meta;

public class RemoteDevice extends Device {
    private final String descriptorUrl;

    public RemoteDevice(String udn, DeviceDetails details, String descriptorUrl) {
        super(udn, details);
        this.descriptorUrl = descriptorUrl;
    }

    public String getDescriptorUrl() {
        return descriptorUrl;
    }
}
