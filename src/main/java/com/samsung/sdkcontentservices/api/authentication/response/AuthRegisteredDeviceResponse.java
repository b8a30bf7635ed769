package com.samsung.sdkcontentservices.api.authentication.response;

/** The answer to a device registration. */
public class AuthRegisteredDeviceResponse {
    public String deviceId;
}
