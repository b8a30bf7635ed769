package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Record of one channel. The dates are kept as the strings received, so no date parsing happens
 * here.
 */
public class EcomChannel {
    @c_2("channel_id")
    public Integer channelId;

    @c_2("created_date")
    public String createdDate;

    @c_2("description")
    public String description;

    @c_2("modified_date")
    public String modifiedDate;

}
