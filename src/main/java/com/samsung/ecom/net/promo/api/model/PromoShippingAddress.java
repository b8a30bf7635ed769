/*
 * Holds the server's shipping-address settings for a promotion: whether an address is required, an
 * instruction, a disclaimer and a PO box flag. The disallowPOBoxes field has no setter and is not
 * a constructor argument, so it gets a value only when the JSON is parsed. The class has no
 * no-argument constructor.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class PromoShippingAddress implements OptionalAttribute {

    @SerializedName("disallowPOBoxes")
    private Boolean disallowPOBoxes;

    @Optional
    @SerializedName("disclaimer")
    private final String mDisclaimer;

    @Optional
    @SerializedName("instruction")
    private final String mInstruction;

    @Optional
    @SerializedName("required")
    private final Boolean mIsRequired;

    public PromoShippingAddress(Boolean isRequired, String instruction, String disclaimer) {
        this.mIsRequired = isRequired;
        this.mInstruction = instruction;
        this.mDisclaimer = disclaimer;
    }

    /**
     * Treats a missing flag as false: null gives false, Boolean.TRUE gives true and Boolean.FALSE
     * gives false.
     */
    public boolean disallowPOBoxes(){
        return disallowPOBoxes != null && disallowPOBoxes;
    }

    public String getDisclaimer() {
        return mDisclaimer;
    }

    public String getInstruction() {
        return mInstruction;
    }

    public Boolean isRequired() {
        return mIsRequired;
    }

    @Override
    public String toString() {
        return "PromoShippingAddress{" +
                "isRequired=" + mIsRequired +
                ", instruction='" + mInstruction + '\'' +
                ", disclaimer='" + mDisclaimer + '\'' +
                '}';
    }
}
