/*
 * Holds only the line item id that an item refers to.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomTriggeredInfo {

    @SerializedName("line_item_id")
    public String lineItemId;
}
