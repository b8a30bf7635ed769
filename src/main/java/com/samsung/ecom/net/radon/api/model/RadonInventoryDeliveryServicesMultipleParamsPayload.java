/*
 * Parameters for a delivery services lookup that covers several skus at once, with the postal code
 * to check.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;

public class RadonInventoryDeliveryServicesMultipleParamsPayload {

    public List<String> skus;
    public String zipCode;

    public RadonInventoryDeliveryServicesMultipleParamsPayload( List<String> skus, String zipCode ) {
        this.skus = skus;
        this.zipCode = zipCode;
    }

}
