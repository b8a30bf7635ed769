/*
 * Holds a carrier name and a whole number of transit days that Gson fills from the carrier and
 * days keys. The fields are private with getters only, so deserialization is the only way they get
 * values here.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomBopisTransitDurationResponse {

    @SerializedName(value = "carrier")
    private String carrier;

    @SerializedName(value = "days")
    private int days;

    public String getCarrier() {
        return carrier;
    }

    public int getDays() {
        return days;
    }

    /**
     * Prints both values in single quotes, so carrier ground with 3 days gives
     * TransitDuration{carrier = 'ground',days = '3'}; a missing carrier prints as null and missing
     * days as 0.
     */
    @Override
    public String toString(){
        StringBuilder ecomBopisTransitDurationResponse = new StringBuilder();

        ecomBopisTransitDurationResponse.append("TransitDuration{");
        ecomBopisTransitDurationResponse.append("carrier = '").append(carrier).append('\'');
        ecomBopisTransitDurationResponse.append(",days = '").append(days).append('\'');
        ecomBopisTransitDurationResponse.append("}");

        return ecomBopisTransitDurationResponse.toString();
    }
}
