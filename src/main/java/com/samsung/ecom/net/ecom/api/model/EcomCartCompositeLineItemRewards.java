package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * A rewards entry that also holds a list of per-line-item rewards.
 */
public class EcomCartCompositeLineItemRewards extends EcomCartLineItemRewards {

    @c_2("line_items")
    public List<EcomCartLineItemRewards> lineItems;
}
