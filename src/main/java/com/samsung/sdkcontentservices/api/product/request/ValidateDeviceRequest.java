/*
 * A plain mutable holder for the device identifiers and Wi-Fi-only flag sent with a device
 * validation request; wifiOnly stays false until its setter is called.
 */
package com.samsung.sdkcontentservices.api.product.request;

import com.samsung.sdkcontentservices.model.DeviceIdentifiers;

public class ValidateDeviceRequest {

    private DeviceIdentifiers deviceIdentifiers;
    private boolean wifiOnly;

    public DeviceIdentifiers getDeviceIdentifiers() {
        return deviceIdentifiers;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public void setDeviceIdentifiers(DeviceIdentifiers deviceIdentifiers) {
        this.deviceIdentifiers = deviceIdentifiers;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }
}
