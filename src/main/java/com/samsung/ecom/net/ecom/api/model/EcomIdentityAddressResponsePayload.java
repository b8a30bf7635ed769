package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Adds the server-side id, the timestamps and the override flag to the inherited billing fields.
 */
public class EcomIdentityAddressResponsePayload extends EcomBillingInfo {

    @c_2("id")
    public String id;

    @c_2("created_date")
    public String createdDate;

    @c_2("modified_date")
    public String modifiedDate;

    @c_2("address_overridden")
    public boolean addressOverridden;

    /**
     * Own fields come first, followed by whatever EcomBillingInfo's toString returns.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                ", id='" + id + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", modifiedDate='" + modifiedDate + '\'' +
                ", addressOverridden='" + addressOverridden + "' " + super.toString() +
                '}';
    }
}
