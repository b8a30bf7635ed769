package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartExternalAttr {
    /**
     * Holds a single payload, which may be null.
     */
    @c_2("payload")
    public EcomCartExternalPayload payload;
}
