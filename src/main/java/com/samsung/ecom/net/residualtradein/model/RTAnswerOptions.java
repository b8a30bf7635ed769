/*
 * A selectable answer to a question; its aId is the value RTAnswer.aid carries on submission.
 */
package com.samsung.ecom.net.residualtradein.model;

import com.google.gson.annotations.SerializedName;

public class RTAnswerOptions {
    @SerializedName("aId")
    public int aid;

    @SerializedName("answer")
    public String answer;
}
