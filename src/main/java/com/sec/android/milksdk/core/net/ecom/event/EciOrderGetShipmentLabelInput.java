/*
 * Names one shipment label by order id and shipment id, along with guest search data and an API
 * version. Every field is final and assigned only in the constructor, so none of these references
 * can be replaced after creation. toString includes the two ids but not the guest data or the
 * version.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;

import sc.EcomApiVersion;

public class EciOrderGetShipmentLabelInput extends EcbInput {

    private final String mOrderId;
    private final String mShipmentId;
    private final EcomGuestSearchPayload mGuestInput;
    private final EcomApiVersion mVersion;

    public EciOrderGetShipmentLabelInput(String orderId, String shipmentId, EcomGuestSearchPayload guestInput, EcomApiVersion ecomApiVersion) {
        mOrderId = orderId;
        mShipmentId = shipmentId;
        mGuestInput = guestInput;
        mVersion = ecomApiVersion;
    }

    public EcomApiVersion getEcomApiVersion() {
        return mVersion;
    }

    public EcomGuestSearchPayload getGuestInput() {
        return mGuestInput;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getShipmentId() {
        return mShipmentId;
    }

    @Override
    public String toString() {
        return "EciOrderGetShipmentLabelInput{" + "mOrderId='" + mOrderId + "mShipmentId='" + mShipmentId + "}";
    }
}
