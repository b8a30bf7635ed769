package com.samsung.ecom.net.radon.api.model.wrapper;

import com.samsung.ecom.net.ecom.api.model.EcomCartAddRequestBody;

import ra.c_2;

/**
 * Holder for one cart add request body; body stays null until assigned.
 */
public class RadonCartLineItemsInputWrapper {

    @c_2("line_items")
    public EcomCartAddRequestBody body;

    public RadonCartLineItemsInputWrapper() {
    }
}
