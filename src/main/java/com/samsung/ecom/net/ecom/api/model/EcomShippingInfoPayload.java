/*
 * Builds shipping payloads by copying fields from an address or a billing record, and wraps a
 * payload in the V3 request shape. fromBillingInfo reuses fromEcomBaseAddress to copy the six
 * address fields and then adds the four contact fields. Both factories return null for null input.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomShippingInfoPayload extends EcomBillingInfo {

    public static EcomShippingInfoPayload fromEcomBaseAddress(
            final EcomBaseAddress ecomBaseAddress) {
        if (ecomBaseAddress == null) {
            return null;
        }
        // Only the six address fields are copied here, so name, email and phone stay null.
        EcomShippingInfoPayload shippingInfoPayload = new EcomShippingInfoPayload();
        shippingInfoPayload.line1 = ecomBaseAddress.line1;
        shippingInfoPayload.line2 = ecomBaseAddress.line2;
        shippingInfoPayload.city = ecomBaseAddress.city;
        shippingInfoPayload.stateOrProvince = ecomBaseAddress.stateOrProvince;
        shippingInfoPayload.postalCode = ecomBaseAddress.postalCode;
        shippingInfoPayload.country = ecomBaseAddress.country;
        return shippingInfoPayload;
    }

    public static EcomShippingInfoPayload fromBillingInfo(
            final EcomBillingInfo ecomBillingInfo) {
        if (ecomBillingInfo == null) {
            return null;
        }
        // The result is non-null because ecomBillingInfo is non-null, so the field writes below
        // cannot throw. A billing record is accepted here as a base address.
        EcomShippingInfoPayload shippingInfoPayload = fromEcomBaseAddress(ecomBillingInfo);
        shippingInfoPayload.firstName = ecomBillingInfo.firstName;
        shippingInfoPayload.lastName = ecomBillingInfo.lastName;
        shippingInfoPayload.email = ecomBillingInfo.email;
        shippingInfoPayload.phone = ecomBillingInfo.phone;
        return shippingInfoPayload;
    }

    /**
     * Wraps this same object rather than a copy, so later edits to this payload show up in the V3
     * wrapper.
     */
    public EcomShippingInfoPayload_V3 convertToV3Payload() {
        EcomShippingInfoPayload_V3 ecomShippingInfoPayloadV3 = new EcomShippingInfoPayload_V3();
        ecomShippingInfoPayloadV3.shippingInfo = this;
        return ecomShippingInfoPayloadV3;
    }
}
