/*
 * Delivery services lookup parameters holding a sku list, a single sku and a postal code, each set
 * as given.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;

public class RadonInventoryDeliveryServicesParamsPayload {
	
	public List<String> skus;
    public String sku;
    public String zipCode;
    
    public RadonInventoryDeliveryServicesParamsPayload( List<String> skus, String sku, String zipCode ) {
    	this.skus = skus;
        this.sku = sku;
        this.zipCode = zipCode;
    }

}
