/*
 * Gson model of a check result: a conversation id, a success flag, and a reason code with details.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCheckResponse {

    @SerializedName("conversation_id")
    public String conversationId;

    /**
     * Boxed, so this stays null rather than false when the key is absent.
     */
    @SerializedName("success")
    public Boolean isSuccess;

    @SerializedName("reason_code")
    public String reasonCode;

    @SerializedName("reason_details")
    public String reasonDetails;
}
