package orderinfo;

/**
 * One line item of an order as both order versions present it.
 */
public class EcomLineItem {
    public String lineItemId;
    public String parentLineItemId;
    public String skuId;
    public String displayName;
    public String imageUrl;
    public String productType;
    public String productFamily;
    public int quantity;
    public String status;
    /** what the item sells for (sale price, else the regular price) */
    public Float price;
    public Float regularPrice;

    public String getSkuId() {
        return skuId;
    }

    /** the line item's sku (its sku id) */
    public String getSku() {
        return skuId;
    }
}
