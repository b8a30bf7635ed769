/*
 * Holds one network device. Eight of its values are stored by NetworkDeviceDao in the columns id
 * through deviceType and read back through the eight-argument constructor in that order. The
 * validation result and the registered flag are transient and have no column, so a device loaded
 * from the table starts with them null and false.
 */
package com.samsung.sdkcontentservices.model;

import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;

/**
 * A device found on the local network.
 */
public class NetworkDevice {

    /**
     * Null until the row is inserted, then set from the row id by
     * NetworkDeviceDao.updateKeyAfterInsert; the DAO binds it only when it is not null.
     */
    private Long id;
    private String name;
    private String serialNumber;
    private String manufacturer;
    private String description;
    private String modelName;
    private String modelNumber;
    private String deviceType;

    /**
     * Leaves every field null and the flag false, for code that fills the device with setters
     * afterwards.
     */
    public NetworkDevice() {
    }

    /**
     * The argument order matches the order in which NetworkDeviceDao.readEntity reads columns,
     * from id at offset 0 to deviceType at offset 7. Swapping two String parameters would still
     * compile but would put values in the wrong fields.
     */
    public NetworkDevice(Long id, String name, String serialNumber, String manufacturer, String description, String modelName, String modelNumber, String deviceType) {
        this.id = id;
        this.name = name;
        this.serialNumber = serialNumber;
        this.manufacturer = manufacturer;
        this.description = description;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
        this.deviceType = deviceType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /** the validation answer of the registration service (not stored) */
    private transient UserProfileValidateProductResult validateDeviceResponse;

    /** whether the user has registered this device already (not stored) */
    private transient boolean alreadyRegistered;

    public UserProfileValidateProductResult getValidateDeviceResponse() {
        return validateDeviceResponse;
    }

    public void setValidateDeviceResponse(UserProfileValidateProductResult validateDeviceResponse) {
        this.validateDeviceResponse = validateDeviceResponse;
    }

    public boolean isAlreadyRegistered() {
        return alreadyRegistered;
    }

    public void setAlreadyRegistered(boolean alreadyRegistered) {
        this.alreadyRegistered = alreadyRegistered;
    }
}
