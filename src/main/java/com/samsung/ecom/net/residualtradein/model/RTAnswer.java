/*
 * One answer in a survey submission: the question id, the chosen answer option id and free-form
 * string extras.
 */
package com.samsung.ecom.net.residualtradein.model;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class RTAnswer {
    @SerializedName("qId")
    public int qid;

    @SerializedName("aId")
    public int aid;

    @SerializedName("extras")
    public HashMap<String, String> extras;
}
