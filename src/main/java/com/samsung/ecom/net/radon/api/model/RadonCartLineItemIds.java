package com.samsung.ecom.net.radon.api.model;

import java.util.List;

import ra.c_2;

public class RadonCartLineItemIds {

    @c_2("line_item_ids")
    public List<String> lineItemIds;

    public RadonCartLineItemIds(List<String> lineItemIdsList) {
        // Stores the caller's list itself, so later changes to that list are visible here.
        lineItemIds = lineItemIdsList;
    }
}
