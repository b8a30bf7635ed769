package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Counts as a SubmitCartPayload and carries only the encrypted Samsung Pay info.
 */
public class EcomEncryptedSamsungPayPayload implements SubmitCartPayload {
    @c_2("samsung_pay_info")
    public EcomSamsungPayEncryptedInfo samsungPayInfo;
}
