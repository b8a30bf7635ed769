/*
 * Gson model holding one secret question and its answer as plain strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSecretQuestionAnswer {
    @SerializedName("answer")
    public String answer;

    @SerializedName("question")
    public String question;

}
