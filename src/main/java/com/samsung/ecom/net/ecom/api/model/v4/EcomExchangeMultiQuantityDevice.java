/*
 * One device in a multi-quantity trade-in. It adds device details, condition, received info,
 * charge records and valuation to the inherited exchange fields.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderTradeInValuation;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeMultiQuantityDevice extends EcomExchangeDevicesBase {

    @SerializedName("category")
    public String category;

    @SerializedName("name")
    public String name;

    @SerializedName("brand")
    public String brand;

    @SerializedName("grade")
    public String grade;

    @SerializedName("device_grade")
    public String deviceGrade;

    @SerializedName("state")
    public EcomExchangeDeviceState state;

    /**
     * Capitalised key "Received", the same as in EcomExchangeAttributes.
     */
    @SerializedName("Received")
    public EcomReceivedInfo receivedDeviceInfo;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("imei")
    public String imei;

    /**
     * The four charge fields share the type EcomExchangeTradeInCharge. ChargeInitiated and
     * ChargeInProgress use capitalised JSON keys.
     */
    @SerializedName("chargeback_details")
    public EcomExchangeTradeInCharge chargebackDetails;

    @SerializedName("charge")
    public EcomExchangeTradeInCharge charge;

    @SerializedName("ChargeInitiated")
    public EcomExchangeTradeInCharge chargeInitiated;

    @SerializedName("ChargeInProgress")
    public EcomExchangeTradeInCharge chargeInProgress;

    @SerializedName("valuation")
    public EcomOrderTradeInValuation valuation;

}
