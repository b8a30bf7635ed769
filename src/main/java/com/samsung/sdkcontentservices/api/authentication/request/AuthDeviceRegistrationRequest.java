/*
 * Request body for device registration that can only be written: callers fill it through setters,
 * and it is sent as JSON under its field names, since it has no getters. String and object fields
 * left unset stay null, and numbers stay zero.
 */
package com.samsung.sdkcontentservices.api.authentication.request;

import com.samsung.sdkcontentservices.model.DeviceIdentifiers;

/** Registers this device with the user's account. */
public class AuthDeviceRegistrationRequest {
    private String androidVersion;
    private String carrier;
    private String deviceMake;
    /**
     * Defaults to false, so a device is reported as not Wi-Fi-only unless a caller sets this.
     */
    private boolean wifiOnly;
    private String phoneNumber;
    /**
     * Zero when unset, and nothing here checks the month's range.
     */
    private int purchaseMonth;
    private int purchaseYear;
    private String systemVersion;
    private DeviceIdentifiers deviceIdentifiers;

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPurchaseMonth(int purchaseMonth) {
        this.purchaseMonth = purchaseMonth;
    }

    public void setPurchaseYear(int purchaseYear) {
        this.purchaseYear = purchaseYear;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setDeviceIdentifiers(DeviceIdentifiers deviceIdentifiers) {
        this.deviceIdentifiers = deviceIdentifiers;
    }
}
