/*
 * Request body sent to the cart service: cart id, line items, coupon codes, shipping and billing
 * info, shipping method, store, channel, parent order links, chosen payments and trigger tags.
 * Callers fill only the fields a given call needs. Under Gson's default settings null fields are
 * omitted, while the primitive flush is always written, as false when unset.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomChoosenPayment;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartServicePayload {
    @SerializedName("cart_id")
    public String cartId;
    @SerializedName("line_items")
    public List<EcomCartLineItemPayload> lineItems;
    /**
     * The Java name is promoCodes, but it is written as coupon_codes.
     */
    @SerializedName("coupon_codes")
    public List<String> promoCodes;
    @SerializedName("shipping_info")
    public EcomBillingInfo shippingInfo;
    @SerializedName("billing_info")
    public EcomBillingInfo billingInfo;
    /**
     * Fully qualified because a different class with the simple name EcomShippingMethod exists in
     * this package.
     */
    @SerializedName("shipping_method")
    public com.samsung.ecom.net.ecom.api.model.v4.EcomShippingMethod shippingMethod;
    @SerializedName("renewal_id")
    public String renewalId;
    @SerializedName("chargeback_id")
    public String chargeBackId;
    @SerializedName("postal_code")
    public String postalCode;
    @SerializedName("store_id")
    public String storeId;

    @SerializedName("original_sku")
    public String originalSku;
    public String type;
    @SerializedName("leasing_plan_id")
    public String leasingPlanId;
    public boolean flush;

    @SerializedName("channel_code")
    public String channelCode;
    @SerializedName("channel_info")
    public EcomChannelInfo channelInfo;

    @SerializedName("parent_po_id")
    public String parentPoId;

    @SerializedName("parent_order_id")
    public String parentOrderId;

    @SerializedName("parent_line_item_id")
    public String parentLineItemId;

    @SerializedName("chosen_payments")
    public List<EcomChoosenPayment> choosenPayment;

    @SerializedName("trigger_tags")
    public List<String> triggerTags;

    public EcomShoppingCartServicePayload() {
    }

    /**
     * Prints only line items and promo codes.
     */
    @Override
    public String toString() {
        return "ShoppingCartServicePayload{" +
                "" +
                ", lineItems=" + lineItems +
                ", promoCodes=" + promoCodes +
                '}';
    }
}
