package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomChannelInfo {
    /**
     * Both values are strings and may be null.
     */
    @c_2("channel_id")
    public String channelId;

    @c_2("channel_code")
    public String channelCode;
}
