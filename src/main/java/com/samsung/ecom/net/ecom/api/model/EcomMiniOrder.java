package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Order summary, with a helper that turns it into a guest order search payload.
 */
public class EcomMiniOrder
{

    @c_2("po_id")
    public String poId;

    @c_2("cart_id")
    public String cartId;

    @c_2("submission_date")
    public String submissionDate;

    @c_2("status")
    public String status;

    @c_2("order_total")
    public Number orderTotal;

    @c_2("line_item_count")
    public int lineItemCount;

    @c_2("schema_version")
    public String schemaVersion;

    @c_2("line_items")
    public List<EcomMiniOrderLineItem> lineItems;

    @c_2("shipping_info")
    public EcomBillingInfo shippingInfo;

    /**
     * With no shippingInfo, only poId is passed on. The third constructor argument is always null
     * here.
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

            // email is copied whether or not it is null, apart from the postal code or phone
            // choice above.
            email = shippingInfo.email;
        }

        EcomGuestSearchPayload payload = new EcomGuestSearchPayload(poId, email, null, zipcode, phone);
        // Set after construction as well, so both places carry poId.
        payload.mOrderId = poId;

        return payload;
    }

}
