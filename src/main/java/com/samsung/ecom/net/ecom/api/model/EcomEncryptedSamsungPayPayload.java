/*
 * SubmitCartPayload implementation whose only field is an EcomSamsungPayEncryptedInfo object.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomEncryptedSamsungPayPayload implements SubmitCartPayload {
    @SerializedName("samsung_pay_info")
    public EcomSamsungPayEncryptedInfo samsungPayInfo;
}
