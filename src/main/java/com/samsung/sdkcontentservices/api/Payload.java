package com.samsung.sdkcontentservices.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Extra data of a platform error body.
 */
public class Payload {
    @SerializedName("message")
    @Expose
    public String message;
}
