/*
 * Address response that adds an id, created and modified dates, and an override flag to the
 * inherited billing fields.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomIdentityAddressResponsePayload extends EcomBillingInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("created_date")
    public String createdDate;

    @SerializedName("modified_date")
    public String modifiedDate;

    @SerializedName("address_overridden")
    public boolean addressOverridden;

    /**
     * Starts with the runtime class name, so a subclass prints its own name. It then prints these
     * four fields followed by the inherited toString output.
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
