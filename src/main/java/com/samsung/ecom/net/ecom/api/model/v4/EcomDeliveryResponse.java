/*
 * Delivery group from EcomDeliveryGroups, extended with the list of delivery modes offered for it.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomDeliveryResponse extends EcomDeliveryGroups {

    public EcomDeliveryResponse() {
    }


    @SerializedName("delivery_modes")
    public List<EcomDeliveryModes> deliveryModes;

}
