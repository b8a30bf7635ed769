package com.samsung.ecom.net.util.retro.model;

import ra.c_2;

/**
 * On error responses, a non-null msg overrides the HTTP status message.
 */
public class PromoResult {

    @c_2("name")
    public String name;

    @c_2("code")
    public Integer code;

    @c_2("msg")
    public String msg;

}
