package orderinfo;

/**
 * One trade-in of an order: the line item it belongs to, the state of its shipping label and of
 * its valuation.
 */
public class EcomTradeIn {
    public String lineItemId;
    public String skuId;
    public String displayName;
    public String labelStatus;
    public String shipmentId;
    public String shipByDate;
    public String valuationStatus;
    public boolean returnToCustomerEnabled;
}
