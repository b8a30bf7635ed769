/*
 * Trade-in record that extends EcomExchangeDevicesBase with a label, valuation, charges, device
 * receipt, upgrade dates, tracking, a credit amount, service fees and multi-quantity devices.
 * Several JSON keys are capitalised, such as LabelGenerated, Received, Created, ChargeInProgress,
 * ChargeInitiated, Redeemed and PendingReceipt, and they sit beside snake_case keys.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeDevicesBase;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeMultiQuantityDevice;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangePendingReceipt;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeRedeemed;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeTradeInCharge;
import com.samsung.ecom.net.ecom.api.model.v4.EcomReceivedInfo;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Four fields share the EcomExchangeTradeInCharge type (charge, chargebackDetails,
 * chargeInProgress and chargeInitiated), and label and labelGenerated share EcomOrderTradeInLabel,
 * so only the JSON key tells them apart.
 */
public class EcomExchangeTradeInInfo extends EcomExchangeDevicesBase {
    @SerializedName("label")
    public EcomOrderTradeInLabel label;

    @SerializedName("LabelGenerated")
    public EcomOrderTradeInLabel labelGenerated;

    @SerializedName("valuation")
    public EcomOrderTradeInValuation valuation;

    @SerializedName("charge")
    public EcomExchangeTradeInCharge charge;

    @SerializedName("chargeback_details")
    public EcomExchangeTradeInCharge chargebackDetails;

    @SerializedName("upgrade_type")
    public String upgradeType;

    @SerializedName("Received")
    public EcomReceivedInfo receivedDeviceInfo;

    @SerializedName("upgrade_due_date")
    public String upgradeDueDate;

    @SerializedName("upgrade_expiry_date")
    public String upgradeExpiryDate;

    /**
     * Declared as a HashMap, so Gson builds a HashMap of string pairs from the Created object.
     */
    @SerializedName("Created")
    public HashMap<String, String> created;

    @SerializedName("ChargeInProgress")
    public EcomExchangeTradeInCharge chargeInProgress;

    @SerializedName("ChargeInitiated")
    public EcomExchangeTradeInCharge chargeInitiated;

    @SerializedName("Redeemed")
    public EcomExchangeRedeemed redeemed;

    @SerializedName("PendingReceipt")
    public EcomExchangePendingReceipt pendingReceipt;

    @SerializedName("tracking_id")
    public String trackingId;

    @SerializedName("estimated_delivery_date")
    public String estimatedDeliveryDate;

    @SerializedName("credit_amount")
    public EcomCurrency creditAmount;

    /**
     * Primitive, so this is false when the key is absent.
     */
    @SerializedName("delayed_gratification")
    public boolean delayedGratification;

    @SerializedName("service_fees")
    public EcomExchangeServiceFees serviceFees;

    @SerializedName("multi_quantity_devices")
    public List<EcomExchangeMultiQuantityDevice> multiQuantityDevices;

    @SerializedName("tenant_id")
    public String tenantID;
}
