package orderinfo;

/**
 * A subscription as both order versions present it (v3 EcomSubscriptionPayload, v4
 * EcomSubscriptionPayloadV4).
 */
public class EcomSubscription {
    public String id;
    public String orderId;
    public String lineItemId;
    public String skuId;
    public String renewalSkuId;
    public String status;
    public String startDate;
    public String nextRenewalDate;
    public String cancellationDate;
    public int renewalCount;
    public int quantity;
}
