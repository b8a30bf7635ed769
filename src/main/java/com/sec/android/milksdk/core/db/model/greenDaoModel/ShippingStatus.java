/*
 * A plain mutable holder for one shipping record: a Long id plus six text fields, any of which may
 * be null. ShippingStatusDao fills it from a cursor through the seven-argument constructor, or
 * through the setters when refreshing an existing object. It reads it back through the getters
 * when binding insert and update statements.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

public class ShippingStatus {

    private String FufillmentShippingMethodName;
    private String deliveryDate;
    private String fufillmentCarrierId;
    /**
     * Null until the row is inserted. ShippingStatusDao.updateKeyAfterInsert then stores the
     * database row id here, and hasKey tests this field for null.
     */
    private Long id;
    /**
     * Kept as text and stored in a TEXT column. Nothing here parses it as a number, so a value
     * such as "2" round-trips unchanged.
     */
    private String Quantity;
    private String trackingNumber;
    private String trackingUrl;

    public ShippingStatus() {}

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getFufillmentCarrierId() {
        return fufillmentCarrierId;
    }

    public String getFufillmentShippingMethodName() {
        return FufillmentShippingMethodName;
    }

    public Long getId() {
        return id;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setFufillmentCarrierId(String fufillmentCarrierId) {
        this.fufillmentCarrierId = fufillmentCarrierId;
    }

    public void setFufillmentShippingMethodName(String FufillmentShippingMethodName) {
        this.FufillmentShippingMethodName = FufillmentShippingMethodName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public ShippingStatus(Long id) {
        this.id = id;
    }

    /**
     * The parameter order is id, method name, delivery date, carrier id, tracking number, tracking
     * URL, quantity. It differs from the field order but matches cursor positions 0 to 6 in
     * ShippingStatusDao.readEntity, so both must change together.
     */
    public ShippingStatus(
            Long id,
            String FufillmentShippingMethodName,
            String deliveryDate,
            String fufillmentCarrierId,
            String trackingNumber,
            String trackingUrl,
            String Quantity) {
        this.id = id;
        this.FufillmentShippingMethodName = FufillmentShippingMethodName;
        this.deliveryDate = deliveryDate;
        this.fufillmentCarrierId = fufillmentCarrierId;
        this.trackingNumber = trackingNumber;
        this.trackingUrl = trackingUrl;
        this.Quantity = Quantity;
    }

}
