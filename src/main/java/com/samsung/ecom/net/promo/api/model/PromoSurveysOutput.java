/*
 * Holds a survey as received from the server: a description, a required flag for the survey as a
 * whole, and its questions as PromoSurveyQuestionOutput objects. Each field is optional and final.
 * The class has no no-argument constructor, so the values come from the public constructor or from
 * Gson setting the fields by reflection.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromoSurveysOutput implements OptionalAttribute {

    @Optional
    @SerializedName("description")
    private final String mDescription;
    @Optional
    @SerializedName("required")
    private final Boolean mIsRequired;
    // mandatory means that the question is required
    @Optional
    @SerializedName("questions")
    private final List<PromoSurveyQuestionOutput> mQuestions;

    public PromoSurveysOutput(String description, Boolean isRequired, List<PromoSurveyQuestionOutput> questions) {
        mDescription = description;
        mIsRequired = isRequired;
        mQuestions = questions;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<PromoSurveyQuestionOutput> getQuestions() {
        return mQuestions;
    }

    /**
     * Returns the boxed value, which is null when the required key is absent.
     */
    public Boolean isRequired() {
        return mIsRequired;
    }

    @Override
    public String toString() {
        return "PromoSurveysOutput{" +
                "description='" + mDescription + '\'' +
                ", isRequired=" + mIsRequired +
                ", questions=" + mQuestions +
                '}';
    }
}
