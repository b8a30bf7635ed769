// Stand-in for Cling's org.fourthline.cling.model.meta.DeviceDetails (the UPnP library is not served):
// the descriptive fields of a device description.
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String friendlyName;
    private final String serialNumber;
    private final ManufacturerDetails manufacturerDetails;
    private final ModelDetails modelDetails;

    /**
     * Keeps only these four fields; Cling's DeviceDetails also holds others, such as the base URL
     * and presentation URI.
     */
    public DeviceDetails(String friendlyName, String serialNumber, ManufacturerDetails manufacturerDetails,
                         ModelDetails modelDetails) {
        this.friendlyName = friendlyName;
        this.serialNumber = serialNumber;
        this.manufacturerDetails = manufacturerDetails;
        this.modelDetails = modelDetails;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public ManufacturerDetails getManufacturerDetails() {
        return manufacturerDetails;
    }

    public ModelDetails getModelDetails() {
        return modelDetails;
    }
}
