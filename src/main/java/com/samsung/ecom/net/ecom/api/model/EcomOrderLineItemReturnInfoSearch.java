package com.samsung.ecom.net.ecom.api.model;

/**
 * A Java class that represented the returns details of a particular line-item in an order.
 *
 */
public class EcomOrderLineItemReturnInfoSearch {

    /**
     * Unlike its sibling models, these fields carry no tag, and the dates are raw strings.
     */
    public String status;

    public String rma_initiated_date;

    public String shipping_label_format;

    public String returns_expiry_date;

    public String returns_authorization_expiry_date;

    public EcomOrderLineItemReturnInfo getEcomOrderLineItemReturnInfo() {

        return new EcomOrderLineItemReturnInfo();


    }
}
