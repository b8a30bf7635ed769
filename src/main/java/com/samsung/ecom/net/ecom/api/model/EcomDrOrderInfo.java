/*
 * Order record linking a cart id to a requisition id, two access tokens and a string-to-string map
 * of line item mappings, with created and modified dates held as strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomDrOrderInfo {

    @SerializedName("cart_id")
    public String cartId;

    @SerializedName("dr_requisition_id")
    public String drRequisitionId;

    @SerializedName("dr_limited_token")
    public String drLimitedToken;

    @SerializedName("dr_full_access_token")
    public String drFullAccessToken;

    @SerializedName("dr_line_items_mappings")
    public Map<String, String> drLineItemsMappings;

    @SerializedName("created_date")
    public String createdDate;

    @SerializedName("modified_date")
    public String modifiedDate;

    /**
     * Prints all seven fields in declaration order, with strings in single quotes, so a null
     * cartId shows as cartId='null'.
     */
    @Override
    public String toString() {
        return "DrOrderInfo{" +
                "cartId='" + cartId + '\'' +
                ", drRequisitionId='" + drRequisitionId + '\'' +
                ", drLimitedToken='" + drLimitedToken + '\'' +
                ", drFullAccessToken='" + drFullAccessToken + '\'' +
                ", drLineItemsMappings=" + drLineItemsMappings +
                ", createdDate='" + createdDate + '\'' +
                ", modifiedDate='" + modifiedDate + '\'' +
                '}';
    }
}
