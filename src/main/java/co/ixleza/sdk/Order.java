/*
 * Holds an order's id, invoice, payment method, products, customer, coupon codes and goal in
 * package-private fields, which JsonSerializer.orderFromJSON fills reflectively starting from
 * empty(). Values are read through getters, and the one setter replaces the customer.
 */
package co.ixleza.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Order {

    String orderId;
    Invoice invoice;
    String paymentMethod;
    List<Product> products;
    Customer customer;
    List<String> coupons;
    String goal;

    public Order(String orderId,
                 Invoice invoice,
                 String paymentMethod,
                 List<Product> products,
                 Customer customer,
                 List<String> coupons, String goal) {
        this.orderId = orderId;
        this.invoice = invoice;
        this.paymentMethod = paymentMethod;
        this.products = products;
        this.customer = customer;
        this.coupons = coupons;
        this.goal = goal;
    }

    public List getCoupons() {
        return coupons;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getGoal() {
        return goal;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Builds a JSONObject per product with product_id, quantity, price and sku, the quantity and
     * price as text via toString. A product whose put throws JSONException is left out after its
     * trace is printed, so the result can be shorter than products.
     */
    public List getProductsJSON() {
        ArrayList array = new ArrayList();

        for (int i = 0; i < products.size(); i++) {
            try {
                Product product = products.get(i);
                JSONObject productJSON = new JSONObject();
                productJSON.put("product_id", product.product_id);
                productJSON.put("quantity", product.quantity.toString());
                productJSON.put("price", product.price.toString());
                productJSON.put("sku", product.sku);
                array.add(productJSON);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Placeholder with empty strings, empty Invoice and Customer, and immutable empty lists that
     * reject add, so code holding it must replace the lists rather than append to them.
     */
    public static Order empty() {
        return new Order(
                "",
                Invoice.empty(),
                "",
                Collections.emptyList(),
                Customer.empty(),
                Collections.emptyList(),
                ""
        );
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
