/*
 * Parameters for an available delivery dates lookup: the skus to check and the postal code to
 * deliver to.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;

public class RadonInventoryAvailableDeliveryDatesParamsPayload {

    public List<String> skus;
    public String postalCode;

    public RadonInventoryAvailableDeliveryDatesParamsPayload( List<String> skus, String postalCode ) {
        this.skus = skus;
        this.postalCode = postalCode;
    }

}
