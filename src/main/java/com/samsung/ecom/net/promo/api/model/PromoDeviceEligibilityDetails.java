/*
 * Adds a per-device list under "details" to the fields of PromoResubmitResponseModel.
 */
package com.samsung.ecom.net.promo.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromoDeviceEligibilityDetails extends PromoResubmitResponseModel {
    @SerializedName("details")
    public List<PromoDeviceEligibility> details;

    /**
     * Passes the code, message and status straight to the parent constructor. The details list is
     * left null until it is set separately.
     */
    public PromoDeviceEligibilityDetails(Integer code, String message, String status) {
        super(code, message, status);
    }
}
