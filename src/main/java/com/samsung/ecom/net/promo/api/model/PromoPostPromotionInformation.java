/*
 * Holds the promotion details of a POST response, nested under "promo" in both
 * PromoPostResponseModel and PromoProgramEntryStatus. It groups status text, a check-status link,
 * a confirmation, a follow-up message, agreement terms, support text, an image URL, two Boolean
 * flags and a list of extra links. Fields are final and assigned once, by the constructor or by
 * Gson from the JSON keys. Getters return them as stored.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

public class PromoPostPromotionInformation implements OptionalAttribute {

    @Optional
    @SerializedName("status")
    private final String mStatus;

    @Optional
    @SerializedName("checkstatus")
    private final PromoTextWithLink mCheckStatus;

    @Optional
    @SerializedName("confirmation")
    private final PromoConfirmation mConfirmation;

    @Optional
    @SerializedName("followUpMsg")
    private final String mFollowUpMsg;

    @Optional
    @SerializedName("agreement")
    private final PromoPostAgreement mAgreement;

    @Optional
    @SerializedName("promotionCustomerSupport")
    private final String mPromotionCustomerSupport;

    @Optional
    @SerializedName("imageUrl")
    private final String mImageUrl;

    @Optional
    @SerializedName("stackable")
    private final Boolean mStackable;

    @Optional
    @SerializedName("enableb2b")
    private final Boolean mEnableb2b;

    @Expose
    @SerializedName("extendedLinks")
    private final List<PromoTextWithLink> mExtendedLinks;

    /**
     * Ten positional parameters, several sharing a type, so swapping two Strings or the two
     * Boolean arguments compiles without error.
     */
    public PromoPostPromotionInformation(String status, PromoTextWithLink checkStatus, PromoConfirmation confirmation,  String followUpMsg, PromoPostAgreement agreement, String promotionCustomerSupport, String imageUrl, Boolean stackable, Boolean enableb2b, List<PromoTextWithLink> extendedLinks) {
        mStatus = status;
        mCheckStatus = checkStatus;
        mConfirmation = confirmation;
        mFollowUpMsg = followUpMsg;
        mAgreement = agreement;
        mPromotionCustomerSupport = promotionCustomerSupport;
        mImageUrl= imageUrl;
        mStackable = stackable;
        mEnableb2b = enableb2b;
        mExtendedLinks = extendedLinks;
    }

    public PromoPostAgreement getAgreement() {
        return mAgreement;
    }

    public PromoTextWithLink getCheckStatus() {
        return mCheckStatus;
    }

    public PromoConfirmation getConfirmation() {
        return mConfirmation;
    }

    /**
     * Returns null when enableb2b was absent, and unboxing that result without a check throws
     * NullPointerException.
     */
    public Boolean getEnableb2b() {
        return mEnableb2b;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object.
     */
    public List<PromoTextWithLink> getExtendedLinks() {
        return mExtendedLinks;
    }

    public String getFollowUpMsg() {
        return mFollowUpMsg;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPromotionCustomerSupport() {
        return mPromotionCustomerSupport;
    }

    /**
     * Returns null when stackable was absent, so check before using it as a primitive boolean.
     */
    public Boolean getStackable() {
        return mStackable;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * imageUrl and extendedLinks are left out of this output.
     */
    @Override
    public String toString() {
        return "PromoPostPromotionInformation{" +
                "status='" + mStatus + '\'' +
                ", checkstatus=" + mCheckStatus +
                ", confirmation=" + mConfirmation +
                ", followUpMsg='" + mFollowUpMsg + '\'' +
                ", agreement=" + mAgreement +
                ", stackable=" + mStackable +
                ", enableb2b=" + mEnableb2b +
                ", promotionCustomerSupport='" + mPromotionCustomerSupport + '\'' +
                '}';
    }

    /**
     * Private no-argument constructor for Gson's reflective creation. It starts all ten fields at
     * null.
     */
    private PromoPostPromotionInformation() {
        this(null, null, null, null, null, null, null, null, null, null);
    }
}
