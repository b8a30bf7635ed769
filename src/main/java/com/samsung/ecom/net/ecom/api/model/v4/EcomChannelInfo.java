/*
 * A sales channel, given by its id and code.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomChannelInfo {
    @SerializedName("channel_id")
    public String channelId;

    @SerializedName("channel_code")
    public String channelCode;
}
