/*
 * Describes the status of one program entry: its identifiers, a PromoSubmissionStatus, reason and
 * message texts, and the nested POST promotion details. It also holds fulfillment details and
 * resubmission data. Gson fills the final fields from JSON keys whose casing varies, and getters
 * return them as stored. The public constructor and the private no-argument one both use the
 * seventeen fields in one fixed order.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

public class PromoProgramEntryStatus implements OptionalAttribute {

    /**
     * Gson matches keys case-sensitively, so this field reads "IMEI" while promoId and
     * submissionId are camel case. The same holds for "Status", "Copy", "ContentGuid" and
     * "ResubmitUrl" below.
     */
    @Optional
    @SerializedName("IMEI")
    private final String mImei;

    @Optional
    @SerializedName("promoId")
    private final String mPromoId;

    @Optional
    @SerializedName("submissionId")
    private final String mSubmissionId;

    @Optional
    @SerializedName("Status")
    private final PromoSubmissionStatus mStatus;

    @Optional
    @SerializedName("reason")
    private final String mReason;

    @Optional
    @SerializedName("promo")
    private final PromoPostPromotionInformation mPromo;

    @Optional
    @SerializedName("Copy")
    private final String mCopy;

    @Optional
    @SerializedName("promotionCustomerSupport")
    private final String mPromotionCustomerSupport;

    /**
     * Boxed Long, so an absent claimDate stays null, and unboxing it without a check throws
     * NullPointerException. resubmissionEndDate below behaves the same way.
     */
    @Optional
    @SerializedName("claimDate")
    private final Long mClaimDate;

    @Optional
    @SerializedName("msg")
    private final String mMessage;

    /**
     * The JSON key is all lower case, "fulfillmentdetails", while the element class and the getter
     * spell the word with a double l.
     */
    @Optional
    @SerializedName("fulfillmentdetails")
    private final List<PromotionFullfillmentDetail> mPromotionFulfillmentDetails;

    @Optional
    @SerializedName("ContentGuid")
    private final String mContentGuid;

    @Optional
    @SerializedName("ResubmitUrl")
    private final String mResubmitUrl;

    @Optional
    @SerializedName("offerName")
    private final String mOfferName;

    @Optional
    @SerializedName("resubmissionEndDate")
    private final Long mResubmissionEndDate;

    @Optional
    @SerializedName("resubmitExpirationMessage")
    private final String mResubmitExpirationMessage;

    /**
     * Uses the snake-case key "image_url", unlike the "imageUrl" key in
     * PromoPostPromotionInformation, so the two classes read image URLs from different keys.
     */
    @Optional
    @SerializedName("image_url")
    private final String mImageUrl;

    /**
     * Seventeen positional parameters with many Strings in a row, so swapping two still compiles.
     * Keep this exact order, which the private constructor mirrors.
     */
    public PromoProgramEntryStatus(String imei, String promoId, String submissionId, PromoSubmissionStatus status,
                                   String reason, PromoPostPromotionInformation promo, String copy,
                                   String promotionCustomerSupport, Long claimDate, String message,
                                   List<PromotionFullfillmentDetail> promotionFulfillmentDetails,
                                   String contentGuid, String resubmitUrl, String offerName,
                                   Long resubmissionEndDate, String resubmitExpirationMessage, String imageUrl) {
        mImei = imei;
        mPromoId = promoId;
        mSubmissionId = submissionId;
        mStatus = status;
        mReason = reason;
        mPromo = promo;
        mCopy = copy;
        mPromotionCustomerSupport = promotionCustomerSupport;
        mClaimDate = claimDate;
        mMessage = message;
        mPromotionFulfillmentDetails = promotionFulfillmentDetails;
        mContentGuid = contentGuid;
        mResubmitUrl = resubmitUrl;
        mOfferName = offerName;
        mResubmissionEndDate = resubmissionEndDate;
        mResubmitExpirationMessage = resubmitExpirationMessage;
        mImageUrl = imageUrl;
    }

    public Long getClaimDate() {
        return mClaimDate;
    }

    public String getContentGuid() {
        return mContentGuid;
    }

    public String getCopy() {
        return mCopy;
    }

    /**
     * Named differently from its field and from the JSON key promotionCustomerSupport.
     */
    public String getCustomerSupport() {
        return mPromotionCustomerSupport;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getImei() {
        return mImei;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getOfferName() {
        return mOfferName;
    }

    public PromoPostPromotionInformation getPromo() {
        return mPromo;
    }

    public String getPromoId() {
        return mPromoId;
    }

    public List<PromotionFullfillmentDetail> getPromotionFullfillmentDetails() {
        return mPromotionFulfillmentDetails;
    }

    public String getReason() {
        return mReason;
    }

    public Long getResubmissionEndDate() {
        return mResubmissionEndDate;
    }

    public String getResubmitExpirationMessage() {
        return mResubmitExpirationMessage;
    }

    public String getResubmitUrl() {
        return mResubmitUrl;
    }

    public PromoSubmissionStatus getStatus() {
        return mStatus;
    }

    public String getSubmissionId() {
        return mSubmissionId;
    }

    /**
     * Wraps the numeric resubmission end date in quotes as if it were text. promoId, submissionId,
     * reason, the support text, claimDate, message, the fulfillment details and imageUrl are left
     * out.
     */
    @Override
    public String toString() {
        return "PromoProgramEntryStatus{" +
                "mImei='" + mImei + '\'' +
                ", mStatus=" + mStatus +
                ", mContentGuid='" + mContentGuid + '\'' +
                ", mCopy='" + mCopy + '\'' +
                ", mResubmitUrl='" + mResubmitUrl + '\'' +
                ", mOfferName='" + mOfferName + '\'' +
                ", mResubmissionEndDate='" + mResubmissionEndDate + '\'' +
                ", mResubmitExpirationMessage='" + mResubmitExpirationMessage + '\'' +
                ", mPromo=" + mPromo +
                '}';
    }

    /**
     * Private no-argument constructor for Gson that passes null for all seventeen parameters.
     */
    private PromoProgramEntryStatus() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
