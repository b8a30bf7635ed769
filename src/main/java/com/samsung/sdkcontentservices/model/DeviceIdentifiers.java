/*
 * Holds four device identifiers as plain strings with getters and setters. Nothing is checked or
 * defaulted, so each value stays null until its setter is called, and any string, including an
 * empty one, is kept as given.
 */
package com.samsung.sdkcontentservices.model;

/**
 * The identifiers of this device sent to the registration service.
 */
public class DeviceIdentifiers {
    private String imei;
    private String macAddress;
    private String modelCode;
    private String serialNumber;

    /**
     * Each getter returns the stored reference unchanged, or null if its setter was never called.
     */
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
