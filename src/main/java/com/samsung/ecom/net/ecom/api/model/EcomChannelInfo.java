package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Holds only the store id for a channel. It is a String here, while EcomChannel.channelId is an
 * Integer.
 */
public class EcomChannelInfo {
    @c_2("store_id")
    public String storeId;
}
