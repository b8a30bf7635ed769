/*
 * Body for submitting a cart. It bundles rewards info, user info, an encrypted typed payment,
 * device info and encrypted Samsung Pay data, each under its own JSON key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartSubmitPayload implements SubmitCartPayload {

    /**
     * The field name and JSON key differ: samsungRewardsInfo travels as cart_info.
     */
    @SerializedName("cart_info")
    public EcomCartSamsungRewardsInfoPayload samsungRewardsInfo;

    @SerializedName("user_info")
    public EcomCartUserInfo userInfo;

    @SerializedName("payment")
    public EcomCartPaymentEncryptedWithType paymentInfo;

    @SerializedName("device_info")
    public EcomCartDeviceInfo deviceInfo;

    @SerializedName("samsung_pay_info")
    public EcomSamsungPayEncryptedInfo samsungPayInfo;

}
