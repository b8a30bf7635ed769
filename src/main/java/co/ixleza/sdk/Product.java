package co.ixleza.sdk;

/**
 * One product line of an order. Field names double as JSON keys in JsonSerializer.
 */
public class Product {
    String product_id;
    String sku;
    Double price;
    Long quantity;

    public Product(String productId, String skuId, Double price, Long quantity) {
        this.product_id = productId;
        this.sku = skuId;
        this.price = price;
        this.quantity = quantity;
    }

    /** Placeholder for JsonSerializer to overwrite. */
    public static Product empty() {
        return new Product("", "", 0.0, 0L);
    }

    public String getProductId() {
        return product_id;
    }

    public String getSkuId() {
        return sku;
    }

    public Double getPrice() {
        return price;
    }

    public Long getQuantity() {
        return quantity;
    }
}
