/*
 * Gson request body pairing a device identifier object with an ICCID string for activation.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomActivationPayload {

    @SerializedName("device_id")
    public EcomDeviceIdentifier deviceId;

    @SerializedName("iccid")
    public String iccId;
}
