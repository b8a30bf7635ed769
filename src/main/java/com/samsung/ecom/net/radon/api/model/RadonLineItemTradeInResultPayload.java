package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

/**
 * Wrapper for one trade-in record, with its id and created and modified date strings.
 */
public class RadonLineItemTradeInResultPayload {

    @c_2( "id" )
    public String id;

    @c_2( "data" )
    public RadonLineItemTradeInResultDataPayload data;

    @c_2( "created_date" )
    public String createdDate;

    @c_2( "modified_date" )
    public String modifiedDate;

}
