/*
 * Holds the promotion details read from the "promo" object of a GET response, which
 * PromoGetResponseModel nests. Fields are set once by the constructor or filled by Gson from their
 * @SerializedName keys, and plain getters return them as stored. The one public mutable field,
 * requestMacAddress, sits beside them. getSurveyQuestions is the one derived accessor and reaches
 * into the nested surveys object.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

public class PromoGetPromotionInformation implements OptionalAttribute {

    @Optional
    @SerializedName("status")
    private final String mStatus;

    @Optional
    @SerializedName("id")
    private final String mId;

    @Optional
    @SerializedName("receipt_info")
    private final List<PromoReceipt> mReceipt;

    @Optional
    @SerializedName("shippingAddress")
    private final PromoShippingAddress mShippingAddress;

    @Optional
    @SerializedName("surveys")
    private final PromoSurveysOutput mSurveys;

    @Optional
    @SerializedName("agreement")
    private final PromoGetAgreement mAgreement;

    @Optional
    @SerializedName("promotionCustomerSupport")
    private final String mPromotionCustomerSupport;

    @Optional
    @SerializedName("states")
    private final List<String> mStates;

    @Optional
    @SerializedName("alternateAsks")
    private final List<PromoAlternateAsk> mAlternateAsks;

    /**
     * Public and non-final, unlike the other fields. Being a primitive boolean, it reads false
     * whenever it is never assigned, while the other fields stay null.
     */
    @Expose
    @SerializedName("requestMacAddress")
    public boolean requestMacAddress;

    /**
     * Arguments are stored exactly as given, with no null checks and no copying of the lists.
     */
    public PromoGetPromotionInformation(String status, String id, List<PromoReceipt> receipt, PromoShippingAddress shippingAddress,
                                        PromoSurveysOutput surveys, PromoGetAgreement agreement, String promotionCustomerSupport,
                                        List<String> states, List<PromoAlternateAsk> alternateAsks) {
        mStatus = status;
        mId = id;
        mReceipt = receipt;
        mShippingAddress = shippingAddress;
        mSurveys = surveys;
        mAgreement = agreement;
        mPromotionCustomerSupport = promotionCustomerSupport;
        mStates = states;
        mAlternateAsks = alternateAsks;
    }

    public PromoGetAgreement getAgreement() {
        return mAgreement;
    }

    public List<PromoAlternateAsk> getAlternateAsks() {
        return mAlternateAsks;
    }

    public String getId() {
        return mId;
    }

    public String getPromotionCustomerSupport() {
        return mPromotionCustomerSupport;
    }

    public List<PromoReceipt> getReceiptInfo() {
        return mReceipt;
    }

    public PromoShippingAddress getShippingAddress() {
        return mShippingAddress;
    }

    public List<String> getStates() {
        return mStates;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * Null-safe shortcut that returns null when no surveys object is held. Otherwise it returns
     * the questions from that object.
     */
    public List<PromoSurveyQuestionOutput> getSurveyQuestions() {
        return getSurveys() != null ? getSurveys().getQuestions() : null;
    }

    public PromoSurveysOutput getSurveys() {
        return mSurveys;
    }

    /**
     * Leaves out states, alternateAsks and requestMacAddress, so logged output does not show them.
     */
    @Override
    public String toString() {
        return "PromoGetPromotionInformation{" +
                "status='" + mStatus + '\'' +
                ", id='" + mId + '\'' +
                ", receipt=" + mReceipt +
                ", shippingAddress=" + mShippingAddress +
                ", surveys=" + mSurveys +
                ", agreement=" + mAgreement +
                ", promotionCustomerSupport='" + mPromotionCustomerSupport + '\'' +
                '}';
    }
}
