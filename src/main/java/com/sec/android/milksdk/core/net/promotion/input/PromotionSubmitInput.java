/*
 * Carries everything needed to submit a promotion entry: user identifiers, device identifiers, the
 * promo ID and form, the receipts and a timestamp. PromotionSubmitTokenHandler reads each value
 * through its getter when it builds the register request. One constructor builds a one-receipt
 * list from a receipt number, proof-of-purchase bytes and a serial number, and leaves IMEI,
 * advertising ID and MAC null. The other takes a receipt list and those device identifiers
 * directly. Neither sets mSamsungGuid, which stays null unless setSamsungGuid() is called.
 */
package com.sec.android.milksdk.core.net.promotion.input;

import com.samsung.ecom.net.promo.api.model.PromoPromotionInformation;
import com.samsung.ecom.net.promo.api.model.PromoReceiptSubmission;
import com.sec.android.milksdk.core.net.promotion.base.PromotionInput;

import java.util.ArrayList;
import java.util.List;

public class PromotionSubmitInput extends PromotionInput<Void> {

    /**
     * Identifiers a constructor does not set keep these null defaults; only promo ID and form are
     * final.
     */
    private String mEmailAddress = null;
    private String mUserId = null;
    private String mSamsungGuid = null;
    private String mFirebaseId = null;
    private String mImei = null;
    private String mGoogleAdvertisingID = null;
    private String mWiFiMac = null;
    private final String mPromoId;
    private final PromoPromotionInformation mPromoForm;
    private List<PromoReceiptSubmission> mReceipts;
    private String mTimestamp =null;
    /**
     * Kept as a raw string and returned unchanged by getIsAdditionalDevice().
     */
    private String mAdditionalDevice = null;

    public PromotionSubmitInput(String emailAddress, String promoId, String userId, String firebaseId, PromoPromotionInformation promoForm, String receiptNumber, byte[] proofOfPurchase, String serialNumber, String timestamp, String additionalDevice) {
        super(null);
        // Builds the only receipt from the three raw values; the proof-of-purchase bytes are
        // passed as given.
        PromoReceiptSubmission receipt = new PromoReceiptSubmission(receiptNumber, proofOfPurchase, serialNumber);
        // A one-element list; setReceipts() may later replace it entirely.
        List<PromoReceiptSubmission> receipts = new ArrayList<>();
        receipts.add(receipt);
        this.mEmailAddress = emailAddress;
        this.mPromoId = promoId;
        this.mPromoForm = promoForm;
        this.mUserId = userId;
        this.mFirebaseId = firebaseId;
        this.mReceipts = receipts;
        this.mTimestamp = timestamp;
        this.mAdditionalDevice = additionalDevice;
    }

    public PromotionSubmitInput(String emailAddress, String promoId, String userId, String firebaseId, PromoPromotionInformation promoForm, List<PromoReceiptSubmission> receipts, String timestamp, String imei, String googleAdvertisingID, String wifiMac, String additionalDevice) {
        super(null);
        this.mEmailAddress = emailAddress;
        this.mPromoId = promoId;
        this.mPromoForm = promoForm;
        this.mUserId = userId;
        this.mFirebaseId = firebaseId;
        // The list is stored by reference, so later changes made by the caller are visible through
        // getReceipts().
        this.mReceipts = receipts;
        this.mTimestamp = timestamp;
        this.mImei = imei;
        this.mGoogleAdvertisingID = googleAdvertisingID;
        this.mWiFiMac = wifiMac;
        this.mAdditionalDevice = additionalDevice;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public String getFirebaseId() {
        return mFirebaseId;
    }

    public String getGoogleAdvertisingID() { return mGoogleAdvertisingID; }

    public String getImei() {
        return mImei;
    }

    /**
     * Returns the raw additionalDevice string, possibly null, not a boolean.
     */
    public String getIsAdditionalDevice() {
        return mAdditionalDevice;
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

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getWiFiMac() {
        return mWiFiMac;
    }

    /**
     * Setters exist only for email, receipts and mSamsungGuid; every other field keeps its
     * constructor value.
     */
    public void setEmailAddress(String emailAddress) {
        this.mEmailAddress = emailAddress;
    }

    public void setReceipts(List<PromoReceiptSubmission> receipts) {
        this.mReceipts = receipts;
    }

    public void setSamsungGuid(String samsungGuid) {
        this.mSamsungGuid = samsungGuid;
    }

    /**
     * Prints only email, mSamsungGuid, promo ID and form; IMEI, MAC, receipts and the other
     * identifiers are left out.
     */
    @Override
    public String toString() {
        return "PromotionSubmitInput{" +
                "mEmailAddress='" + mEmailAddress + '\'' +
                ", mSamsungGuid='" + mSamsungGuid + '\'' +
                ", mPromoId='" + mPromoId + '\'' +
                ", mPromoForm=" + mPromoForm +
                '}';
    }
}
