package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.radon.api.model.RadonCartAlert;

import java.util.List;

import ra.c_2;

public class EcomCartUserAlert {

    /**
     * Cart-level and line-item alerts are separate lists; either may be null.
     */
    @c_2("cart_alerts")
    public List<RadonCartAlert> cartAlerts;

    @c_2("line_items_alerts")
    public List<RadonCartAlert> lineItemAlerts;
}
