/*
 * Requested new values for a subscription action: an event date string and a renewal SKU id.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionRequested {

    /**
     * Requested event date
     */
    @SerializedName("event_date")
    public String eventDate;

    /**
     * Requested renewal_sku_id
     */
    @SerializedName("renewal_sku_id")
    public String renewalSkuId;

}
