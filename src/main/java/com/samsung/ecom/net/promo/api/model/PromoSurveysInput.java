/*
 * Wraps the list of PromoSurveyQuestionInput answers sent to the server under the key questions.
 * The private no-argument constructor gives Gson a null list to fill, and toString prints each
 * answer through the list's own toString.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromoSurveysInput implements OptionalAttribute {
    @Optional
    @SerializedName("questions")
    private final List<PromoSurveyQuestionInput> mQuestions;

    public PromoSurveysInput(List<PromoSurveyQuestionInput> question) {
        this.mQuestions = question;
    }

    public List<PromoSurveyQuestionInput> getQuestions() {
        return mQuestions;
    }

    @Override
    public String toString() {
        return "PromoSurveysInput{" +
                "questions=" + mQuestions +
                '}';
    }

    private PromoSurveysInput() {
        this(null);
    }
}
