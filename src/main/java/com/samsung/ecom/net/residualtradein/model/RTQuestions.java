/*
 * One survey question from the trade-in configuration, with its id, type, text, images, tooltip,
 * success and failure messages, and the options an answer can choose from.
 */
package com.samsung.ecom.net.residualtradein.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RTQuestions {
    @SerializedName("qId")
    public int qid;

    /**
     * String constants kept with the question; nothing in this class reads them, and none is given
     * to type by default.
     */
    public static final String TYPE_BLACKLIST_CHECK = "blacklist_check";
    public static final String TYPE_BATTERY_CHECK = "battery_check";
    public static final String TYPE_LOCK_CHECK = "lock_check";
    public static final String TYPE_CHOICE = "choice";
    public static final String DEVICE_WORKING = "device_working";
    public static final String DATA_WIPED = "data_wiped";
    public static final String SCREEN_WORKING = "screen_working";

    @SerializedName("type")
    public String type;

    @SerializedName("answers")
    public List<RTAnswerOptions> answerOptions;

    @SerializedName("question")
    public String question;

    @SerializedName("image_URL")
    public String imageUrl;

    @SerializedName("icon_URL")
    public String iconUrl;

    @SerializedName("tooltip")
    public String tooltip;

    @SerializedName("success_message")
    public String successMsg;

    @SerializedName("failure_message")
    public String failureMsg;

    /**
     * If the key is absent from the JSON, mandatory stays false.
     */
    @SerializedName("mandatory")
    public boolean mandatory;
}
