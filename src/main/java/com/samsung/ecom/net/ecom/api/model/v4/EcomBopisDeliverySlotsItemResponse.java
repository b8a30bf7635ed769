/*
 * Read-only Gson model of one delivery slot. It holds earliest ship and delivery dates in several
 * forms, order-by times, custom stock messages and a transit duration. All fields are private and
 * have getters but no setters, so values come only from Gson, which writes private fields through
 * reflection. Dates and times stay as raw strings; nothing here parses, converts or compares them.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomBopisDeliverySlotsItemResponse {

    /**
     * Fields follow the JSON key order rather than being grouped. The ship-date and delivery-date
     * families each have six forms, mapped one-to-one to fields: base, _local, _fincar,
     * _fincar_local, _fincar_child and _fincar_child_local.
     */
    @SerializedName("earliest_ship_date_fincar")
    private String earliestShipDateFincar;

    /**
     * Stock messages form edd and esd families, each with base, fincar and fincar-child forms, six
     * fields in all.
     */
    @SerializedName("edd_custom_stock_message")
    private String eddCustomStockMessage;

    @SerializedName("earliest_ship_date_local")
    private String earliestShipDateLocal;

    @SerializedName("edd_fincar_custom_stock_message")
    private String eddFincarCustomStockMessage;

    @SerializedName("esd_custom_stock_message")
    private String esdCustomStockMessage;

    @SerializedName("edd_fincar_child_custom_stock_message")
    private String eddFincarChildCustomStockMessage;

    /**
     * The only nested object; it is null when the key is absent and prints through its own
     * toString.
     */
    @SerializedName("transit_duration")
    private EcomBopisTransitDurationResponse transitDuration;

    @SerializedName("earliest_delivery_date_fincar_child_local")
    private String earliestDeliveryDateFincarChildLocal;

    @SerializedName("earliest_ship_date_fincar_local")
    private String earliestShipDateFincarLocal;

    @SerializedName("earliest_ship_date_fincar_child_local")
    private String earliestShipDateFincarChildLocal;

    @SerializedName("earliest_delivery_date_fincar_local")
    private String earliestDeliveryDateFincarLocal;

    @SerializedName("esd_fincar_child_custom_stock_message")
    private String esdFincarChildCustomStockMessage;

    @SerializedName("earliest_delivery_date_fincar_child")
    private String earliestDeliveryDateFincarChild;

    /**
     * Order-by times follow the same base/local pairing as the dates.
     */
    @SerializedName("order_by_local")
    private String orderByLocal;

    @SerializedName("earliest_ship_date_fincar_child")
    private String earliestShipDateFincarChild;

    @SerializedName("order_by")
    private String orderBy;

    @SerializedName("esd_fincar_custom_stock_message")
    private String esdFincarCustomStockMessage;

    @SerializedName("earliest_delivery_date_fincar")
    private String earliestDeliveryDateFincar;

    @SerializedName("earliest_delivery_date")
    private String earliestDeliveryDate;

    @SerializedName("earliest_ship_date")
    private String earliestShipDate;

    @SerializedName("earliest_delivery_date_local")
    private String earliestDeliveryDateLocal;

    /**
     * Getters return fields exactly as stored, with null for a missing key and no defaulting or
     * formatting.
     */
    public String getEarliestDeliveryDate() {
        return earliestDeliveryDate;
    }

    public String getEarliestDeliveryDateFincar() {
        return earliestDeliveryDateFincar;
    }

    public String getEarliestDeliveryDateFincarChild() {
        return earliestDeliveryDateFincarChild;
    }

    public String getEarliestDeliveryDateFincarChildLocal() {
        return earliestDeliveryDateFincarChildLocal;
    }

    public String getEarliestDeliveryDateFincarLocal() {
        return earliestDeliveryDateFincarLocal;
    }

    public String getEarliestDeliveryDateLocal() {
        return earliestDeliveryDateLocal;
    }

    /**
     * The ship-date getters match the delivery-date ones above, in the same six forms.
     */
    public String getEarliestShipDate() {
        return earliestShipDate;
    }

    public String getEarliestShipDateFincar() {
        return earliestShipDateFincar;
    }

    public String getEarliestShipDateFincarChild() {
        return earliestShipDateFincarChild;
    }

    public String getEarliestShipDateFincarChildLocal() {
        return earliestShipDateFincarChildLocal;
    }

    public String getEarliestShipDateFincarLocal() {
        return earliestShipDateFincarLocal;
    }

    public String getEarliestShipDateLocal() {
        return earliestShipDateLocal;
    }

    /**
     * The stock-message getters come next, then the order-by times and transit duration.
     */
    public String getEddCustomStockMessage() {
        return eddCustomStockMessage;
    }

    public String getEddFincarChildCustomStockMessage() {
        return eddFincarChildCustomStockMessage;
    }

    public String getEddFincarCustomStockMessage() {
        return eddFincarCustomStockMessage;
    }

    public String getEsdCustomStockMessage() {
        return esdCustomStockMessage;
    }

    public String getEsdFincarChildCustomStockMessage() {
        return esdFincarChildCustomStockMessage;
    }

    public String getEsdFincarCustomStockMessage() {
        return esdFincarCustomStockMessage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getOrderByLocal() {
        return orderByLocal;
    }

    public EcomBopisTransitDurationResponse getTransitDuration() {
        return transitDuration;
    }

    @Override
    public String toString()
    {
        // Prints every field under its JSON key name, in key order, with each value in single
        // quotes. A null value prints as 'null'.
        return
                "DeliverySlotsItem{" +
                        "earliest_ship_date_fincar = '" + earliestShipDateFincar + '\'' +
                        ",edd_custom_stock_message = '" + eddCustomStockMessage + '\'' +
                        ",earliest_ship_date_local = '" + earliestShipDateLocal + '\'' +
                        ",edd_fincar_custom_stock_message = '" + eddFincarCustomStockMessage + '\'' +
                        ",esd_custom_stock_message = '" + esdCustomStockMessage + '\'' +
                        ",edd_fincar_child_custom_stock_message = '" + eddFincarChildCustomStockMessage + '\'' +
                        ",transit_duration = '" + transitDuration + '\'' +
                        ",earliest_delivery_date_fincar_child_local = '" + earliestDeliveryDateFincarChildLocal + '\'' +
                        ",earliest_ship_date_fincar_local = '" + earliestShipDateFincarLocal + '\'' +
                        ",earliest_ship_date_fincar_child_local = '" + earliestShipDateFincarChildLocal + '\'' +
                        ",earliest_delivery_date_fincar_local = '" + earliestDeliveryDateFincarLocal + '\'' +
                        ",esd_fincar_child_custom_stock_message = '" + esdFincarChildCustomStockMessage + '\'' +
                        ",earliest_delivery_date_fincar_child = '" + earliestDeliveryDateFincarChild + '\'' +
                        ",order_by_local = '" + orderByLocal + '\'' +
                        ",earliest_ship_date_fincar_child = '" + earliestShipDateFincarChild + '\'' +
                        ",order_by = '" + orderBy + '\'' +
                        ",esd_fincar_custom_stock_message = '" + esdFincarCustomStockMessage + '\'' +
                        ",earliest_delivery_date_fincar = '" + earliestDeliveryDateFincar + '\'' +
                        ",earliest_delivery_date = '" + earliestDeliveryDate + '\'' +
                        ",earliest_ship_date = '" + earliestShipDate + '\'' +
                        ",earliest_delivery_date_local = '" + earliestDeliveryDateLocal + '\'' +
                        "}";
    }
}
