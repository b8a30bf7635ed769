/*
 * Plain request fields: postal code, channel, store ID, group ID and SKU, with no serialization
 * annotations.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

public class EcomBopisAvailabilityRequestPayload {

    public String       postalCode;

    public String       channel;

    public String storeId;

    public String groupId;

    public String sku;
    /**
     * The string form prints only the class name and empty braces, with no field values.
     */
    @Override
    public String toString() {
        return "EcomBopisAvailabilityRequestPayload{" +
                "}";
    }
}
