/*
 * Fulfillment state of one line item, as held in the values of
 * EcomOrderDetailedStatus.fulfillment. It has an int for each named fulfillment stage, plus
 * shipment tracking by key, backorder and sales-order details from the v4 model, shipment info and
 * a promised delivery date.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomBackorder;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSalesOrder;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemFulfillmentStatus {

    /**
     * Each stage is a primitive int, so a stage absent from the JSON reads as 0, the same as an
     * explicit 0.
     */
    @SerializedName("Refused")
    public int refused ;

    @SerializedName("Preorder")
    public int preorder ;

    @SerializedName("InTransit")
    public int inTransit ;

    @SerializedName("Backordered")
    public int backOrdered ;

    @SerializedName("SOSubmitted")
    public int sOSubmitted ;

    @SerializedName("ReturnInTransit")
    public int returnInTransit ;

    @SerializedName("ReadyForPickUp")
    public int readyForPickUp ;

    @SerializedName("RefundInitiated")
    public int refundInitiated ;

    @SerializedName("DOCancelled")
    public int dOCancelled ;

    @SerializedName("PartiallyDelivered")
    public int partiallyDelivered ;

    @SerializedName("AtHub")
    public int atHub ;

    @SerializedName("OutForDelivery")
    public int outForDelivery ;

    @SerializedName("PickedUp")
    public int pickedUp ;

    @SerializedName("Installed")
    public int installed ;

    @SerializedName("Delivered")
    public int delivered ;

    @SerializedName("DOCreated")
    public int dOCreated ;

    @SerializedName("ReplacementInitiated")
    public int replacementInitiated ;

    @SerializedName("Shipped")
    public int shipped ;

    @SerializedName("LabelGenerated")
    public int labelGenerated ;

    @SerializedName("PartiallyPickedUp")
    public int partiallyPickedUp ;

    /**
     * Tracking entries keyed by string. Unlike the cancellation, return and trade-in maps in
     * EcomOrderDetailedStatus, nothing shown copies these keys into the values.
     */
    @SerializedName("shipment")
    public HashMap<String, EcomOrderTrackingInfo> shipment;

    @SerializedName("backorder")
    public EcomBackorder backorder;

    @SerializedName("sales_order")
    public EcomSalesOrder salesOrder;

    @SerializedName("shipment_info")
    public EcomOrderLineItemShipmentInfo shipmentInfo;

    /**
     * Null when the JSON has no promise_delivery_date.
     */
    @SerializedName("promise_delivery_date")
    public EcomPromiseDeliveryDate promiseDeliveryDate;



}
