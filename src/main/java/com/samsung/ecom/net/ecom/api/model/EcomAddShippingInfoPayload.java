package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomAddShippingInfoPayload {

    @c_2("address_overridden")
    public boolean addressOverridden;

    @c_2("secondary_address")
    public EcomBillingInfo secondaryAddress;

    @c_2("shipping_info")
    public EcomBillingInfo shippigInfo;

    @c_2("save_for_identity")
    public boolean saveForIdentity;

    /**
     * Boxed Boolean, so it can stay null, unlike the two primitive flags.
     */
    @c_2("skip_validation")
    public Boolean skipValidation;
}
