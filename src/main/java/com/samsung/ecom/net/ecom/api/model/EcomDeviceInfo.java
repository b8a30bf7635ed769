package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomDeviceInfo {
    /**
     * Serial Number.
     */
    @c_2("serial_number")
    public String serialNumber;

    /**
     * IMEI.
     */
    @c_2("imei")
    public String imei;

    /**
     * ESN
     */
    @c_2("esn")
    public String esn;
    /**
     * MEID.
     */
    @c_2("meid")
    public String meid;

    /**
     * ICCID (sim card id).
     */
    @c_2(value = "icc_id", alternate = {"iccid"})
    public String iccid;

    /**
     * Insurance contract key.
     */
    @c_2("insurance_contract_key")
    public String insuranceContractKey;

    /**
     * Replacement device flag.
     */
    @c_2("is_replacement")
    public Boolean isReplacement;

    /**
     * Device identifier.
     */
    @c_2("device_identifier")
    public EcomDeviceIdentifier ecomDeviceIdentifier;
    /**
     * Shipment id.
     */
    @c_2("shipment_id")
    public String shipmentId;

    /**
     * The output includes only the device identifier, iccid, the replacement flag and the
     * insurance key. The serial number, imei, esn, meid and shipment id are left out.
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
