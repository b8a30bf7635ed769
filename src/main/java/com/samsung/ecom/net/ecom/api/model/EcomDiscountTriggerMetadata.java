package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Only the cheaper store name is held, as a string.
 */
public class EcomDiscountTriggerMetadata {
    @c_2("cheaper_store")
    public String cheaperStore;
}
