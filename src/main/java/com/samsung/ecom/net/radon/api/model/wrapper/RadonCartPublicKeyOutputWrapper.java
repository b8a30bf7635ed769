package com.samsung.ecom.net.radon.api.model.wrapper;

import ra.c_2;

/**
 * Holder for a single key string; key is null until set.
 */
public class RadonCartPublicKeyOutputWrapper {

    @c_2("key")
    public String key;

    public RadonCartPublicKeyOutputWrapper() {
    }
}
