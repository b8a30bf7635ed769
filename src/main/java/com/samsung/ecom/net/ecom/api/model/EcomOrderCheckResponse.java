package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * A class representing a response from order-check
 */

public class EcomOrderCheckResponse
{

    /**
     * Each check is its own object, and any of them can be null, so test each before use.
     */
    @c_2("address_check")
    public EcomCheckResponse addressCheck;

    @c_2("credit_check")
    public EcomCheckResponse creditCheck;

    @c_2("coverage_check")
    public EcomCheckResponse coverageCheck;

    @c_2("port_check")
    public EcomCheckResponse portCheck;

    @c_2("upgrade_check")
    public EcomCheckResponse upgradeCheck;

    @c_2("conversation_id")
    public String conversationId;
}
