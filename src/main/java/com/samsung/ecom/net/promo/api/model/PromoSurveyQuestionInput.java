/*
 * Carries one user answer back to the server: the question id, a chosen answer id, free answer
 * text and optional details, each under its own JSON key. The private no-argument constructor lets
 * Gson start from all-null fields.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

/**
 * Answers to {@link PromoSurveyQuestionOutput}s
 */
public class PromoSurveyQuestionInput implements OptionalAttribute {
    @Optional
    @SerializedName("aId")
    private final Integer mAnswerId;

    @Optional
    @SerializedName("answer")
    private final String mAnswers;

    @Optional
    @SerializedName("qId")
    private final Integer mQuestionId;

    @Optional
    @SerializedName("details")
    private final PromoSurveyDetails mDetails;

    /**
     * Arguments come in the order question id, answer id, text, details, which is not the field
     * order.
     */
    public PromoSurveyQuestionInput(Integer questionId, Integer answerId, String answers, PromoSurveyDetails details) {
        mQuestionId = questionId;
        mAnswerId = answerId;
        mAnswers = answers;
        mDetails = details;
    }

    public Integer getAnswerId() {
        return mAnswerId;
    }

    public String getAnswers() {
        return mAnswers;
    }

    public PromoSurveyDetails getDetails() {
        return mDetails;
    }

    /**
     * Returns the question id, not the question text.
     */
    public Integer getQuestion() {
        return mQuestionId;
    }

    @Override
    public String toString() {
        // The answer text and details are left out of the string.
        return "PromoSurveyQuestionInput{" +
                "questionId=" + mQuestionId +
                ", answerId=" + mAnswerId +
                '}';
    }

    private PromoSurveyQuestionInput() {
        this(null, null, null, null);
    }
}
