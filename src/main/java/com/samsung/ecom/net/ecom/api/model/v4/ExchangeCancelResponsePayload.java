package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * Wraps a single EcomOrderContainerV4 under the annotation name data.
 */
public class ExchangeCancelResponsePayload {

    @c_2("data")
    public EcomOrderContainerV4 data;

}
