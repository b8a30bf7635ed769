/*
 * Models one selectable answer to a survey question as sent by the server. It holds an id and
 * text, a rejection reason, display data such as an image URL, product, subtext and two prices,
 * and an optional nested PromoSurveyDetails. Prices arrive as strings and are passed through
 * unparsed. The class has no no-argument constructor, and every field except mDetails is final.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

/**
 * Possible answer to a {@link PromoSurveyQuestionOutput}
 */
public class PromoSurveyAnswer implements OptionalAttribute {

    /**
     * A boxed Integer, so an absent aId key stays null rather than becoming 0.
     */
    @Optional
    @SerializedName("aId")
    private final Integer mAnswerId;

    @Optional
    @SerializedName("answer")
    private final String mAnswer;

    @Optional
    @SerializedName("rejection_reason")
    private final String mRejection;

    @Optional
    @SerializedName("image_url")
    private final String mImageUrl;

    @Optional
    @SerializedName("product")
    private final String mProduct;

    @Optional
    @SerializedName("subtext")
    private final String mSubtext;

    @Optional
    @SerializedName("retail_price")
    private final String mRetailPrice;

    @Optional
    @SerializedName("sale_price")
    private final String mSalePrice;

    /**
     * The only non-final field, though no method in this class changes it after construction.
     */
    @Optional
    @SerializedName("details")
    private PromoSurveyDetails mDetails;

    /**
     * Several parameters share their field's name, so those assignments need the this. prefix.
     * Without it, each line would assign the parameter to itself and leave the final field unset,
     * which does not compile.
     */
    public PromoSurveyAnswer(Integer answerId, String answer, String rejection, String mImageUrl, String mProduct, String mSubtext, String mRetailPrice, String mSalePrice, PromoSurveyDetails details){
        mAnswerId = answerId;
        mAnswer = answer;
        mRejection = rejection;
        this.mImageUrl = mImageUrl;
        this.mProduct = mProduct;
        this.mSubtext = mSubtext;
        this.mRetailPrice = mRetailPrice;
        this.mSalePrice = mSalePrice;
        this.mDetails = details;
    }

    public String getAnswer() {
        return mAnswer;
    }

    public Integer getAnswerId() {
        return mAnswerId;
    }

    public PromoSurveyDetails getDetails() {
        return mDetails;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getProduct() {
        return mProduct;
    }

    public String getRejection() {
        return mRejection;
    }

    public String getRetailPrice() {
        return mRetailPrice;
    }

    public String getSalePrice() {
        return mSalePrice;
    }

    public String getSubtext() {
        return mSubtext;
    }

    @Override
    public String toString() {
        // mDetails is not included in the string.
        return "PromoSurveyAnswer{" +
                "mAnswerId=" + mAnswerId +
                ", mAnswer='" + mAnswer + '\'' +
                ", mRejection='" + mRejection + '\'' +
                ", mImageUrl='" + mImageUrl + '\'' +
                ", mProduct='" + mProduct + '\'' +
                ", mSubtext='" + mSubtext + '\'' +
                ", mRetailPrice='" + mRetailPrice + '\'' +
                ", mSalePrice='" + mSalePrice + '\'' +
                '}';
    }
}
