/*
 * Lookup response pairing a postal code with a list of city/state pairs; the list stays null when
 * its key is absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCartCityStateLookupResponsePayload {
    @SerializedName("city_state_list")
    public List<EcomCityStatePair> cityStateList;

    @SerializedName("postal_code")
    public String postalCode;
}
