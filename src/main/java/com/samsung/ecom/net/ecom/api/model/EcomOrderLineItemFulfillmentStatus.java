package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomBackorder;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSalesOrder;

import java.util.HashMap;

import ra.c_2;

/**
 * Each int field is tagged with a status name. Being primitive, an absent one reads 0, so 0 cannot
 * be told apart from missing.
 */
public class EcomOrderLineItemFulfillmentStatus {

    @c_2("Refused")
    public int refused ;

    @c_2("Preorder")
    public int preorder ;

    @c_2("InTransit")
    public int inTransit ;

    @c_2("Backordered")
    public int backOrdered ;

    @c_2("SOSubmitted")
    public int sOSubmitted ;

    @c_2("ReturnInTransit")
    public int returnInTransit ;

    @c_2("ReadyForPickUp")
    public int readyForPickUp ;

    @c_2("RefundInitiated")
    public int refundInitiated ;

    @c_2("DOCancelled")
    public int dOCancelled ;

    @c_2("PartiallyDelivered")
    public int partiallyDelivered ;

    @c_2("AtHub")
    public int atHub ;

    @c_2("OutForDelivery")
    public int outForDelivery ;

    @c_2("PickedUp")
    public int pickedUp ;

    @c_2("Installed")
    public int installed ;

    @c_2("Delivered")
    public int delivered ;

    @c_2("DOCreated")
    public int dOCreated ;

    @c_2("ReplacementInitiated")
    public int replacementInitiated ;

    @c_2("Shipped")
    public int shipped ;

    @c_2("LabelGenerated")
    public int labelGenerated ;

    @c_2("PartiallyPickedUp")
    public int partiallyPickedUp ;

    /**
     * HashMap keyed by string, with no iteration order.
     */
    @c_2("shipment")
    public HashMap<String, EcomOrderTrackingInfo> shipment;

    /**
     * backorder and salesOrder use the v4 model types.
     */
    @c_2("backorder")
    public EcomBackorder backorder;

    @c_2("sales_order")
    public EcomSalesOrder salesOrder;

    @c_2("shipment_info")
    public EcomOrderLineItemShipmentInfo shipmentInfo;

    @c_2("promise_delivery_date")
    public EcomPromiseDeliveryDate promiseDeliveryDate;



}
