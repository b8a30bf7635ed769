package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * The shared port-in fields plus a postal code. EcomCarrierNumberPortPayload4 uses this shape for
 * its "att" entry.
 */
public class EcomCarrierNumberPortPayload extends EcomCarrierNumberPortPayload2 {
    @c_2("postal_code")
    public String postalCode;
}
