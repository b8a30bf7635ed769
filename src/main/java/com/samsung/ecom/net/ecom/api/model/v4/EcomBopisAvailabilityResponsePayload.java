/*
 * Gson model of an availability response. It holds a postal code, product lists keyed by string,
 * fastest-delivery entries keyed by string, and a public list of stores. The postal code and
 * fastest delivery have getters. Products has no getter and shows up only in toString.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomBopisAvailabilityResponsePayload {

    @SerializedName("postal_code")
    private String postalCode;

    @SerializedName("products")
    private HashMap<String,List<EcomBopisProductResponse>> products;

    @SerializedName("fastest_delivery")
    private HashMap<String,EcomBopisFastestDeliveryResponse> fastestDelivery;

    @SerializedName("stores")
    public List<EcomBopisStoreInfoResponse> stores;

    public HashMap<String,EcomBopisFastestDeliveryResponse> getFastestDelivery(){
        return this.fastestDelivery;
    }

    public String getPostalCode(){
        return this.postalCode;
    }

    /**
     * Stores are left out of the string form; maps print through their own toString.
     */
    @Override
    public String toString() {
        return "EcomBopisAvailability{" +
                "postal_code = '" + postalCode + '\'' +
                ",products = '" + products + '\'' +
                ",fastest_delivery = '" + fastestDelivery + '\'' +
                "}";
    }
}
