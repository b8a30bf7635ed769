/*
 * Device info for a cart, holding one IMEI string under the encrypted_imei key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartDeviceInfo {
    @SerializedName("encrypted_imei")
    public String encryptedImei;
}
