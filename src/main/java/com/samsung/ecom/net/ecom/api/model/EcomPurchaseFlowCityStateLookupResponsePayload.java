/*
 * Gson-mapped reply to a postal-code lookup, giving the looked-up code and the list of matching
 * city and state pairs.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcomPurchaseFlowCityStateLookupResponsePayload
{
    @SerializedName("city_state_list")
    public List<EcomCityStatePair> cityStateList;

    @SerializedName("postal_code")
    public String postalCode;
}
