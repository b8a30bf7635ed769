package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * The IMEI appears only in encrypted form; this class has no plain IMEI field.
 */
public class EcomCartDeviceInfo {
    @c_2("encrypted_imei")
    public String encryptedImei;
}
