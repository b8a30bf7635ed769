/*
 * Describes the outcome of a promotion call: a numeric code with a message and name, plus product,
 * image, status, fulfillment status and claim date for an entry. Every field is optional and
 * final. Gson fills them starting from the private no-argument constructor, which sets them all to
 * null, so any getter can return null when its key is absent. getCode() returns an Integer, so
 * comparing it with the int constants in Code unboxes it and throws NullPointerException when the
 * code was missing.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class PromoResult implements OptionalAttribute {

    @Optional
    @SerializedName("code")
    private final Integer mCode;
    @Optional
    @SerializedName("msg")
    private final String mMsg;
    @Optional
    @SerializedName("name")
    private final String mName;
    @Optional
    @SerializedName("image")
    private final String mImage;
    @Optional
    @SerializedName("product_name")
    private final String mProductName;
    @Optional
    @SerializedName("status")
    private final String mStatus;
    @Optional
    @SerializedName("fulfillment_status")
    private final String mFulfillmentStatus;
    @Optional
    @SerializedName("claim_date")
    private final String mClaimDate;

    /**
     * The parameter order (claimDate before productName, status and fulfillmentStatus) differs
     * from the field order, so positional calls must follow this signature.
     */
    public PromoResult(Integer code, String message, String name, String image, String claimDate,
                       String productName, String status, String fulfillmentStatus) {
        this.mCode = code;
        this.mMsg = message;
        this.mName = name;
        this.mImage = image;
        this.mClaimDate = claimDate;
        this.mProductName = productName;
        this.mStatus = status;
        this.mFulfillmentStatus = fulfillmentStatus;
    }

    public String getClaimDate() {
        return mClaimDate;
    }

    public Integer getCode() {
        return mCode;
    }

    public String getFulfillmentStatus() {
        return mFulfillmentStatus;
    }

    public String getImage() {
        return mImage;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getName() {
        return mName;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        // Only code, msg and name appear in the string; the product, image, status and date fields
        // are left out.
        return "PromoResult{" +
                "code=" + mCode +
                ", msg='" + mMsg + '\'' +
                ", name='" + mName + '\'' +
                '}';
    }

    private PromoResult() {
        this(null, null, null, null, null, null, null, null);
    }

    /**
     * Values of {@link #mCode} returned by the server
     */
    public interface Code {
        int SUCCESS_SUBMITTED = 1001;
        int SUCCESS_ELIGIBLE = 0;
        int FAIL_ALREADY_REGISTERED_FOR_DIFFERENT_PROMOTION = -108;
        int FAIL_ALREADY_REGISTERED_FOR_THIS_PROMOTION = -109;
        int FAIL_UNEXPECTED_ERROR_REG_SUBMISSION = -110;
        int FAIL_ADDRESS_IS_POBOX = -111;
        int FAIL_UNDERAGE = -112;
        int FAIL_INVALID_PURCHASE_LOCATION = -113;
        int FAIL_INVALID_DEVICE_OR_CARRIER = -114;
        int FAIL_UNEXPECTED_ERROR_ELIGIBILITY_CHECK = -115;
        int FAIL_PARTNER_LOCATION = -118;
    }
}
