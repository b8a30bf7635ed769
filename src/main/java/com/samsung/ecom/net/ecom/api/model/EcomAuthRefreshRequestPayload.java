package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomAuthRefreshRequestPayload {

    @c_2("radon_auth")
    public String jwt;

    /**
     * toString includes the complete jwt string.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "jwt='" + jwt + '\'' +
                '}';
    }
}
