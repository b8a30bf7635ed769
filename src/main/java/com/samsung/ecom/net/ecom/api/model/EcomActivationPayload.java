package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Pairs a device identifier object with the SIM card's ICCID string.
 */
public class EcomActivationPayload {

    @c_2("device_id")
    public EcomDeviceIdentifier deviceId;

    @c_2("iccid")
    public String iccId;
}
