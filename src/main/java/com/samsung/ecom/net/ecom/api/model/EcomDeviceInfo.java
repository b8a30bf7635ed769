/*
 * Device details: serial number, IMEI, ESN and MEID strings, a SIM id, an insurance key, a
 * replacement flag, a nested identifier object and a shipment id.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads the SIM id from either icc_id or iccid but always writes it as icc_id.
 */
public class EcomDeviceInfo {
    /**
     * Serial Number.
     */
    @SerializedName("serial_number")
    public String serialNumber;

    /**
     * IMEI.
     */
    @SerializedName("imei")
    public String imei;

    /**
     * ESN
     */
    @SerializedName("esn")
    public String esn;
    /**
     * MEID.
     */
    @SerializedName("meid")
    public String meid;

    /**
     * ICCID (sim card id).
     */
    @SerializedName(value = "icc_id", alternate = {"iccid"})
    public String iccid;

    /**
     * Insurance contract key.
     */
    @SerializedName("insurance_contract_key")
    public String insuranceContractKey;

    /**
     * Replacement device flag.
     */
    @SerializedName("is_replacement")
    public Boolean isReplacement;

    /**
     * Device identifier.
     */
    @SerializedName("device_identifier")
    public EcomDeviceIdentifier ecomDeviceIdentifier;
    /**
     * Shipment id.
     */
    @SerializedName("shipment_id")
    public String shipmentId;

    /**
     * Prints only the identifier object, iccid, the replacement flag and the insurance key; the
     * other fields are left out of the string.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "deviceIdentifier=" + ecomDeviceIdentifier +
                ", iccid='" + iccid + '\'' +
                ", isReplacement=" + isReplacement +
                ", insuranceContractKey='" + insuranceContractKey + '\'' +
                '}';
    }

}
