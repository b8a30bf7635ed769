/*
 * Survey submission body: the device model, IMEI, a string timestamp and the list of RTAnswer
 * entries.
 */
package com.samsung.ecom.net.residualtradein.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RTSubmitPayload {
    @SerializedName("model")
    public String model;

    @SerializedName("imei")
    public String imei;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("answers")
    public List<RTAnswer> answers;
}
