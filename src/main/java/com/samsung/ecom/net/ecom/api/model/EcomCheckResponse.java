package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * isSuccess is a boxed Boolean, so it stays null when no success value is set. Check for null
 * before unboxing it.
 */
public class EcomCheckResponse {

    @c_2("conversation_id")
    public String conversationId;

    @c_2("success")
    public Boolean isSuccess;

    @c_2("reason_code")
    public String reasonCode;

    @c_2("reason_details")
    public String reasonDetails;
}
