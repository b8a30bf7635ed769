/*
 * Tells whether an order is a parent order and lists the subscription id pairs tied to it.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionDetails {

    @SerializedName("is_parent_order")
    public boolean isParentOrder;
    @SerializedName("subscriptions")
    public List<EcomSubscriptionDetailId> subscriptions;
}
