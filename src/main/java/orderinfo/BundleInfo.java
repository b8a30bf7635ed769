package orderinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A bundle of an order: its sku, the offer that made it and the line items in it.
 */
public class BundleInfo {
    public String bundleSku;
    public String offerId;
    public List<String> lineItemIds = new ArrayList<>();
}
