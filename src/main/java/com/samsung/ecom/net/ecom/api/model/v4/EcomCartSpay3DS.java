package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartSpay3DS {
    /**
     * All three values stay strings, parsed nowhere here.
     */
    @c_2("type")
    public String type;

    @c_2("version")
    public String version;

    @c_2("data")
    public String data;
}
