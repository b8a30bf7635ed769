package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * Holds only the line item id, which may be null.
 */
public class EcomTriggeredInfo {

    @c_2("line_item_id")
    public String lineItemId;
}
