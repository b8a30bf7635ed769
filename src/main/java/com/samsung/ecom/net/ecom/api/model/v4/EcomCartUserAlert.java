/*
 * Alerts returned with a cart, split into cart-wide alerts and line-item alerts; both lists use
 * the same alert type.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.radon.api.model.RadonCartAlert;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCartUserAlert {

    @SerializedName("cart_alerts")
    public List<RadonCartAlert> cartAlerts;

    @SerializedName("line_items_alerts")
    public List<RadonCartAlert> lineItemAlerts;
}
