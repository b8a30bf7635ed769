/*
 * Gson request body for adding shipping details: a main address and a secondary address, both as
 * billing-info objects with name and contact fields, plus three flags.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomAddShippingInfoPayload {

    @SerializedName("address_overridden")
    public boolean addressOverridden;

    @SerializedName("secondary_address")
    public EcomBillingInfo secondaryAddress;

    @SerializedName("shipping_info")
    public EcomBillingInfo shippigInfo;

    @SerializedName("save_for_identity")
    public boolean saveForIdentity;

    /**
     * Boxed, unlike the other two flags, so it can be left null instead of always carrying a
     * value.
     */
    @SerializedName("skip_validation")
    public Boolean skipValidation;
}
