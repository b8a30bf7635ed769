package orderinfo;

/**
 * The shipment tracking of a line item.
 */
public class TrackingInfo {
    public String trackingNumber;
    public String trackingUrl;
    public String carrierId;
    public String shipDate;
    public String status;
    public String estimatedDeliveryDate;
}
