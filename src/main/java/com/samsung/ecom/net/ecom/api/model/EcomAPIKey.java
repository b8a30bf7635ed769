package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Single-constant enum; its annotation string equals the constant name.
 */
public enum EcomAPIKey {
    @c_2("purchase")
    purchase
}
