/*
 * Value-proposition entries, each a ValuePropItem, parsed by Gson from the valueprop object;
 * categories nests more ValuePropData by key.
 */
package com.samsung.ecomm.api.krypton;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class ValuePropData {
    
    @SerializedName("free_shipping")
    public ValuePropItem freeShipping;
    
    @SerializedName("premium_care")
    public ValuePropItem premiumCare;

    @SerializedName("activation_ready")
    public ValuePropItem activationReady;

    @SerializedName("trade_in")
    public ValuePropItem tradeIn;

    /**
     * The upgrade_program key fills the field sup.
     */
    @SerializedName("upgrade_program")
    public ValuePropItem sup;

    @SerializedName("samsung_rewards")
    public ValuePropItem samsungRewards;

    @SerializedName("financing")
    public ValuePropItem financing;
    
    @SerializedName("reserve_online")
    public ValuePropItem reserveOnline;

    /**
     * Recursive: each category may hold its own items and its own categories, and missing keys
     * leave fields null.
     */
    @SerializedName("categories")
    public HashMap<String, ValuePropData> categories;
    
    @SerializedName("storepickuptooltip")
    public ValuePropItem storePickupTooltip;
    
}
