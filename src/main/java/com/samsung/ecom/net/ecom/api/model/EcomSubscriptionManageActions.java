/*
 * One management action on a subscription: its id, kind and status, the values held before it, and
 * the requested new values.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson matches keys by exact case, so the nested object must arrive under the capitalised key
 * Requested; an absent previous_quantity reads as 0.
 */
public class EcomSubscriptionManageActions {

    /**
     * Action id
     */
    @SerializedName("action_id")
    public String actionId;

    /**
     * Action
     */
    @SerializedName("action")
    public String action;

    /**
     * Status
     */
    @SerializedName("status")
    public String status;

    /**
     * Previous renewal_sku_id
     */
    @SerializedName("previous_renewal_sku_id")
    public String previousRenewalSkuId;

    /**
     * Previous quantity
     */
    @SerializedName("previous_quantity")
    public int previousQuantity;

    /**
     * Previous next renewal date
     */
    @SerializedName("previous_next_renewal_date")
    public String previousNextRenewalDate;

    /**
     * The Requested json object
     */
    @SerializedName("Requested")
    public EcomSubscriptionRequested requested;
}
