package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Groups line item ids with a string saying what associates them.
 */
public class EcomAssociatedLineItems {

    @c_2("associated_by")
    public String associatedBy;

    @c_2("line_item_ids")
    public List<String> lineItemIds;
}
