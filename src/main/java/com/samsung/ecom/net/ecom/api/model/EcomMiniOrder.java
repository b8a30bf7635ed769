/*
 * Gson-mapped summary of a submitted order, holding its ids, status, total, line items and
 * shipping details. getSearchPayload reads the shipping info to decide which contact fields go
 * into an EcomGuestSearchPayload for a guest order lookup.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomMiniOrder
{

    @SerializedName("po_id")
    public String poId;

    @SerializedName("cart_id")
    public String cartId;

    @SerializedName("submission_date")
    public String submissionDate;

    @SerializedName("status")
    public String status;

    @SerializedName("order_total")
    public Number orderTotal;

    @SerializedName("line_item_count")
    public int lineItemCount;

    @SerializedName("schema_version")
    public String schemaVersion;

    @SerializedName("line_items")
    public List<EcomMiniOrderLineItem> lineItems;

    @SerializedName("shipping_info")
    public EcomBillingInfo shippingInfo;

    /**
     * Builds a search payload keyed by poId. When shippingInfo is null, the email, postal code and
     * phone all stay null.
     */
    public EcomGuestSearchPayload getSearchPayload()
    {
        String email = null;
        String zipcode = null;
        String phone = null;

        if (shippingInfo != null) {
            // the phone number is only used when no postal code is available
            if (shippingInfo.postalCode != null) {
                zipcode = shippingInfo.postalCode;
            }
            else if (shippingInfo.phone != null) {
                phone = shippingInfo.phone;
            }

            // Email is copied whether the postal code or the phone was chosen, and may itself be
            // null.
            email = shippingInfo.email;
        }

        // The third constructor argument is passed as null.
        EcomGuestSearchPayload payload = new EcomGuestSearchPayload(poId, email, null, zipcode, phone);
        // mOrderId is also assigned poId directly, apart from what the constructor receives.
        payload.mOrderId = poId;

        return payload;
    }

}
