package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeDevicesBase;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeMultiQuantityDevice;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangePendingReceipt;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeRedeemed;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeTradeInCharge;
import com.samsung.ecom.net.ecom.api.model.v4.EcomReceivedInfo;

import java.util.HashMap;
import java.util.List;

import ra.c_2;

/**
 * Trade-in data on top of EcomExchangeDevicesBase. Most fields are optional objects that stay null
 * when absent.
 */
public class EcomExchangeTradeInInfo extends EcomExchangeDevicesBase {
    /**
     * label and labelGenerated share a type but carry different keys, "label" and
     * "LabelGenerated". Either may be set without the other.
     */
    @c_2("label")
    public EcomOrderTradeInLabel label;

    @c_2("LabelGenerated")
    public EcomOrderTradeInLabel labelGenerated;

    @c_2("valuation")
    public EcomOrderTradeInValuation valuation;

    /**
     * charge, chargebackDetails, chargeInProgress and chargeInitiated all share
     * EcomExchangeTradeInCharge. Each one is filled only from its own key.
     */
    @c_2("charge")
    public EcomExchangeTradeInCharge charge;

    @c_2("chargeback_details")
    public EcomExchangeTradeInCharge chargebackDetails;

    @c_2("upgrade_type")
    public String upgradeType;

    @c_2("Received")
    public EcomReceivedInfo receivedDeviceInfo;

    @c_2("upgrade_due_date")
    public String upgradeDueDate;

    @c_2("upgrade_expiry_date")
    public String upgradeExpiryDate;

    /**
     * Declared as a HashMap rather than Map, so any value assigned here must be a HashMap.
     */
    @c_2("Created")
    public HashMap<String, String> created;

    @c_2("ChargeInProgress")
    public EcomExchangeTradeInCharge chargeInProgress;

    @c_2("ChargeInitiated")
    public EcomExchangeTradeInCharge chargeInitiated;

    @c_2("Redeemed")
    public EcomExchangeRedeemed redeemed;

    @c_2("PendingReceipt")
    public EcomExchangePendingReceipt pendingReceipt;

    @c_2("tracking_id")
    public String trackingId;

    @c_2("estimated_delivery_date")
    public String estimatedDeliveryDate;

    @c_2("credit_amount")
    public EcomCurrency creditAmount;

    /**
     * A primitive, so it reads false when absent.
     */
    @c_2("delayed_gratification")
    public boolean delayedGratification;

    @c_2("service_fees")
    public EcomExchangeServiceFees serviceFees;

    @c_2("multi_quantity_devices")
    public List<EcomExchangeMultiQuantityDevice> multiQuantityDevices;

    @c_2("tenant_id")
    public String tenantID;
}
