/*
 * Address request body built from billing info, plus an address_overridden flag.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomIdentityAddressRequestPayload extends EcomBillingInfo {

    @SerializedName("address_overridden")
    public boolean addressOverridden;

    /**
     * Copies each listed field from billingInfo by plain assignment, so any referenced objects are
     * shared with the source. A null billingInfo leaves every inherited field at its default.
     * addressOverridden is never copied and stays false until set.
     */
    public EcomIdentityAddressRequestPayload(EcomBillingInfo billingInfo) {
        if (null != billingInfo) {
            this.firstName = billingInfo.firstName;
            this.lastName = billingInfo.lastName;
            this.middleInitial = billingInfo.middleInitial;
            this.phone = billingInfo.phone;
            this.email = billingInfo.email;
            this.line1 = billingInfo.line1;
            this.line2 = billingInfo.line2;
            this.country = billingInfo.country;
            this.city = billingInfo.city;
            this.postalCode = billingInfo.postalCode;
            this.stateOrProvince = billingInfo.stateOrProvince;
            this.type = billingInfo.type;
            this.relation = billingInfo.relation;
            this.isPrimaryAddress = billingInfo.isPrimaryAddress;
            this.customerComment = billingInfo.customerComment;
            this.addressId = billingInfo.addressId;
        }
    }
}
