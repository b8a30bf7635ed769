/*
 * Holds every value for a registration POST to the prize service: partner id and secret, device
 * and user identifiers, the promotion id and form, the receipts to submit, a timestamp and an
 * additional-device string. Every field except the receipt list is final and set once by the
 * public constructor. clearUnsavedData nulls the receipt list and the inherited tag in place and
 * returns the same object, leaving the other fields intact. A private no-argument constructor
 * fills every field with null.
 */
package com.sec.android.milksdk.core.net.prizelogic.input;

import com.samsung.ecom.net.promo.api.model.PromoPromotionInformation;
import com.samsung.ecom.net.promo.api.model.PromoReceiptSubmission;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;

import java.util.List;

public class PrizeLogicRegisterPostInput extends PrizeLogicInput<Void> {
    private final String mPartnetId;
    private final String mSecret;
    private final String mAdditionalDevice;
    private final String mImei;
    private final String mEmailAddress;
    private final String mUserId;
    private final String mGoogleAdvertisingID;
    private final String mSamsungGuid;
    private final String mFirebaseId;
    private final String mMac;
    private final String mPromoId;
    private final PromoPromotionInformation mPromoForm;
    /**
     * Always null: the public constructor assigns null and nothing else writes it, so getFilePath
     * returns null and toString prints mFilePath='null'.
     */
    private final String mFilePath;
    private final String mTimestamp;

    /**
     * The only non-final field, because clearUnsavedData has to null it after construction.
     */
    private List<PromoReceiptSubmission> mReceipts;


    /**
     * Parameter order does not follow field order: imei comes before googleAdvertisingID and
     * emailAddress, and additionalDevice comes last after timestamp; with twelve String parameters
     * a misplaced argument compiles without error.
     */
    public PrizeLogicRegisterPostInput(String partnetId,
                                       String secret,
                                       String imei,
                                       String googleAdvertisingID,
                                       String emailAddress,
                                       String userId,
                                       String samsungGuid,
                                       String firebaseId,
                                       String mac,
                                       String promoId,
                                       PromoPromotionInformation promoForm,
                                       List<PromoReceiptSubmission> receipts,
                                       String timestamp,
                                       String additionalDevice) {
        super(null);
        mPartnetId = partnetId;
        mSecret = secret;
        mImei = imei;
        mGoogleAdvertisingID = googleAdvertisingID;
        mEmailAddress = emailAddress;
        mUserId = userId;
        mSamsungGuid = samsungGuid;
        mFirebaseId = firebaseId;
        mMac = mac;
        mPromoId = promoId;
        mPromoForm = promoForm;
        mFilePath = null;
        // The list reference is kept as passed, so later changes the caller makes to that list
        // show through getReceipts until clearUnsavedData runs.
        mReceipts = receipts;
        mTimestamp = timestamp;
        mAdditionalDevice = additionalDevice;
    }

    /**
     * Mutates this object rather than building a new one and returns this, so calls can be
     * chained; afterwards getReceipts returns null.
     */
    public PrizeLogicRegisterPostInput clearUnsavedData() {
        // mTag is inherited from PrizeLogicInput; this is the only place in the class that writes
        // it.
        mTag = null;
        mReceipts = null;
        return this;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getFirebaseId() {
        return mFirebaseId;
    }

    public String getGoogleAdvertisingID() {
        return mGoogleAdvertisingID;
    }

    public String getImei() {
        return mImei;
    }

    /**
     * Returns the additionalDevice constructor argument as a string, not a boolean.
     */
    public String getIsAdditionalDevice() {
        return mAdditionalDevice;
    }

    public String getMac() {
        return mMac;
    }

    public String getPartnetId() {
        return mPartnetId;
    }

    public PromoPromotionInformation getPromoForm() {
        return mPromoForm;
    }

    public String getPromoId() {
        return mPromoId;
    }

    public List<PromoReceiptSubmission> getReceipts() {
        return mReceipts;
    }

    public String getSamsungGuid() {
        return mSamsungGuid;
    }

    public String getSecret() {
        return mSecret;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getUserId() {
        return mUserId;
    }

    @Override
    public String toString() {
        // Prints every field except mReceipts, so the output is unchanged by clearUnsavedData;
        // mPromoForm is printed through its own toString without quotes.
        return "PrizeLogicRegisterPostInput{" +
                "mPartnetId='" + mPartnetId + '\'' +
                ", mSecret='" + mSecret + '\'' +
                ", mImei='" + mImei + '\'' +
                ", mEmailAddress='" + mEmailAddress + '\'' +
                ", mUserId='" + mUserId + '\'' +
                ", mSamsungGuid='" + mSamsungGuid + '\'' +
                ", mFirebaseId='" + mFirebaseId + '\'' +
                ", mMac='" + mMac + '\'' +
                ", mPromoId='" + mPromoId + '\'' +
                ", mPromoForm=" + mPromoForm +
                ", mFilePath='" + mFilePath + '\'' +
                ", mTimestamp='" + mTimestamp + '\'' +
                ", mAdditionalDevice='" + mAdditionalDevice + '\'' +
                '}';
    }

    /**
     * Delegates with fourteen nulls, one per public constructor parameter, so every field starts
     * as null.
     */
    private PrizeLogicRegisterPostInput() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
