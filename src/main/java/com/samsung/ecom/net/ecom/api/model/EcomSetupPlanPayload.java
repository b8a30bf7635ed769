/*
 * Request body that pairs order info with user info, serialized as order_info and user_info.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSetupPlanPayload {

    @SerializedName("order_info")
    public EcomSetupPlanOrderInfo orderInfo;

    @SerializedName("user_info")
    public EcomSetupPlanUserInfo userInfo;
}
