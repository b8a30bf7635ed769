/*
 * Identifies the cart user by guid, uuid and email; EcomCartSubmitPayload sends it as user_info.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartUserInfo {

    @SerializedName("guid")
    public String guid;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("email")
    public String email;
}
