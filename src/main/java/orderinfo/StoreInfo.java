package orderinfo;

/**
 * The store an order is picked up at.
 */
public class StoreInfo {
    public String storeId;
    public String displayName;
    public String address;
    public String phone;
    public int pickupExpiryDays;
}
