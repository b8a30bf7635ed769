/*
 * Carries the service parameters of one browser request as private strings that only setters fill,
 * and there are no getters. The values leave the object only when it is serialized by field name.
 * Several fields keep underscores or lower-case starts, and their setters copy that spelling,
 * because each field name becomes the JSON key. Renaming a field therefore changes the key the
 * server receives.
 */
package com.sybebex.app.signin.sasdk.server;

/**
 * The service parameters of a browser sign-in, sign-up or account page request. Encryption turns it
 * into JSON (field names as the keys) and encrypts it into the svcParam query parameter.
 */
public class SvcParamVO {
    private String countryCode;
    private String clientId;
    /**
     * The JSON key is redirect_uri exactly as the field is spelled here.
     */
    private String redirect_uri;
    /**
     * SaSDKManager.decrypt must be given this same state string, because the key for the values
     * returned on the redirect is derived from it.
     */
    private String state;
    /**
     * This flag is held as a string like every other field, so the JSON carries a string value
     * rather than a boolean.
     */
    private String responseEncryptionYNFlag;
    private String responseEncryptionType;
    private String deviceInfo;
    private String deviceName;
    private String replaceableClientId;
    private String replaceableDevicePhysicalAddressText;
    private String scope;
    private String deviceType;
    private String deviceModelID;
    private String deviceUniqueID;
    private String devicePhysicalAddressText;
    private String deviceOSVersion;
    private String competitorDeviceYNFlag;
    /**
     * The underscores are part of the key, so the JSON holds code_challenge and
     * code_challenge_method as written.
     */
    private String code_challenge;
    private String code_challenge_method;
    private String svcIptLgnID;
    private String birthDate;
    private String firstName;
    private String lastName;
    /**
     * The last field is still a plain string setter, and nothing here validates or trims any
     * value.
     */
    private String replaceableClientConnectYN;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * The setter's lower-case name follows the field's spelling, so callers must write
     * setredirect_uri as it stands.
     */
    public void setredirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setResponseEncryptionYNFlag(String responseEncryptionYNFlag) {
        this.responseEncryptionYNFlag = responseEncryptionYNFlag;
    }

    public void setResponseEncryptionType(String responseEncryptionType) {
        this.responseEncryptionType = responseEncryptionType;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setReplaceableClientId(String replaceableClientId) {
        this.replaceableClientId = replaceableClientId;
    }

    public void setReplaceableDevicePhysicalAddressText(String replaceableDevicePhysicalAddressText) {
        this.replaceableDevicePhysicalAddressText = replaceableDevicePhysicalAddressText;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceModelID(String deviceModelID) {
        this.deviceModelID = deviceModelID;
    }

    public void setDeviceUniqueID(String deviceUniqueID) {
        this.deviceUniqueID = deviceUniqueID;
    }

    public void setDevicePhysicalAddressText(String devicePhysicalAddressText) {
        this.devicePhysicalAddressText = devicePhysicalAddressText;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    public void setCompetitorDeviceYNFlag(String competitorDeviceYNFlag) {
        this.competitorDeviceYNFlag = competitorDeviceYNFlag;
    }

    /**
     * This follows the same lower-case pattern as setredirect_uri, and so does
     * setcode_challenge_method below it.
     */
    public void setcode_challenge(String code_challenge) {
        this.code_challenge = code_challenge;
    }

    public void setcode_challenge_method(String code_challenge_method) {
        this.code_challenge_method = code_challenge_method;
    }

    public void setSvcIptLgnID(String svcIptLgnID) {
        this.svcIptLgnID = svcIptLgnID;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setReplaceableClientConnectYN(String replaceableClientConnectYN) {
        this.replaceableClientConnectYN = replaceableClientConnectYN;
    }
}
