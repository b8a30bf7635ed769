package com.samsung.ecom.net.ecom.api.model;

import java.util.Map;

import ra.c_2;

public class EcomDrOrderInfo {

    @c_2("cart_id")
    public String cartId;

    @c_2("dr_requisition_id")
    public String drRequisitionId;

    @c_2("dr_limited_token")
    public String drLimitedToken;

    @c_2("dr_full_access_token")
    public String drFullAccessToken;

    /**
     * Maps keys to values as strings. Nothing here checks that the keys match cart line item ids.
     */
    @c_2("dr_line_items_mappings")
    public Map<String, String> drLineItemsMappings;

    @c_2("created_date")
    public String createdDate;

    @c_2("modified_date")
    public String modifiedDate;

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
