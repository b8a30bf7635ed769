/*
 * Groups one KryptonPromoLabel per promotion state: comingSoon, preRegister, register, verify,
 * ineligible and viewStatus. A field is left null when its state is absent, so callers must check
 * the state they read before using it.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonPromoLabels {

    @SerializedName("comingSoon")
    public KryptonPromoLabel comingSoon;
    @SerializedName("preRegister")
    public KryptonPromoLabel preRegister;
    @SerializedName("register")
    public KryptonPromoLabel register;
    @SerializedName("verify")
    public KryptonPromoLabel verify;
    @SerializedName("ineligible")
    public KryptonPromoLabel ineligible;
    @SerializedName("viewStatus")
    public KryptonPromoLabel viewStatus;
}
