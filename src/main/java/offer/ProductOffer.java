package offer;

import java.io.Serializable;

/**
 * A product a link offers to put in the cart: its SKU and the quantity.
 */
public class ProductOffer implements Serializable {

    public final String sku;
    public final int quantity;

    public ProductOffer(String sku, int quantity) {
        this.sku = sku;
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return "ProductOffer{sku=" + sku + ", quantity=" + quantity + "}";
    }
}
