/*
 * Request body that sets requested delivery dates for TV and home appliance items, plus delivery
 * remarks.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSetDeliveryDateAndRemarksParamsPayload {

    @SerializedName("tv")
    public EcomRequestedDeliveryDate requestedDeliveryDateTv;

    /**
     * home-appliances is not a valid Java identifier, so SerializedName maps it onto this field.
     */
    @SerializedName("home-appliances")
    public EcomRequestedDeliveryDate requestedDeliveryDateHA;

    @SerializedName("delivery_remarks")
    public String deliveryRemarks;

}
