/*
 * Represents one promotion from a get-promotions response. It extends PromoGetPromotionInformation
 * with a title, ids, unparsed date strings, model codes, links, image and text fields, flags and
 * promo labels, all read through Gson keys. The extended links, promo labels and three
 * registration flags are non-final, and every other field here is final and set once by a
 * constructor; setExtendedLinks is the only mutator. Boolean getters treat null differently:
 * getEnableb2b defaults to true, requiresEppRegistration and suppressRegistrationForm default to
 * false, and getStackable and getEnableMultiDeviceRegisteration return null unchanged. Items sort
 * by promo id.
 */
package com.samsung.ecomm.api.krypton.model;

import com.samsung.ecom.net.promo.api.model.PromoAlternateAsk;
import com.samsung.ecom.net.promo.api.model.PromoGetAgreement;
import com.samsung.ecom.net.promo.api.model.PromoGetPromotionInformation;
import com.samsung.ecom.net.promo.api.model.PromoReceipt;
import com.samsung.ecom.net.promo.api.model.PromoShippingAddress;
import com.samsung.ecom.net.promo.api.model.PromoSurveysOutput;
import com.samsung.ecom.net.promo.api.model.PromoTextWithLink;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Krypton Promotion Item POJO
 */

public class KryptonPromotionItem extends PromoGetPromotionInformation implements Comparable {

    @SerializedName("title")
    @Expose
    private final String mTitle;
    @SerializedName("promoId")
    @Expose
    private final String mPromoId;
    @SerializedName("promotionEndpoint")
    @Expose
    private final String mPromotionEndpoint;
    @SerializedName("startDate")
    @Expose
    private final String mStartDate;
    @SerializedName("endDate")
    @Expose
    private final String mEndDate;
    @SerializedName("purchaseStartDate")
    @Expose
    private final String mPurchaseStartDate;
    @SerializedName("purchaseEndDate")
    @Expose
    private final String mPurchaseEndDate;
    @SerializedName("modelCodes")
    @Expose
    private final List<String> mModelCodes;
    /**
     * Non-final because setExtendedLinks may replace the list after construction.
     */
    @SerializedName("extendedLinks")
    @Expose
    private List<PromoTextWithLink> mExtendedLinks;
    @SerializedName("imageUrl")
    @Expose
    private final String mImageUrl;
    @SerializedName("description")
    @Expose
    private final String mDescription;
    @SerializedName("termsUrl")
    @Expose
    private final String mTermsUrl;
    @SerializedName("disclaimer")
    @Expose
    private final String mDisclaimer;
    @SerializedName("enableb2b")
    @Expose
    private final Boolean mEnableb2b;
    @SerializedName("stackable")
    @Expose
    private final Boolean mStackable;

    @SerializedName("promoLabels")
    @Expose
    private KryptonPromoLabels mPromoLabels;

    /**
     * No constructor assigns this field, so only deserialization fills it;
     * suppressRegistrationForm() treats null as false.
     */
    @Expose
    @SerializedName("suppress_registration")
    private Boolean suppressRegistrationForm;
    /**
     * Never set by a constructor; requiresEppRegistration() reads null as false.
     */
    @SerializedName("epp_registration_required")
    @Expose
    private Boolean isEppRegistrationRequired;

    /**
     * Never set by a constructor, and its getter returns it unchanged, possibly null.
     */
    @SerializedName("enableMultiDeviceRegisteration")
    @Expose
    private Boolean enableMultiDeviceRegisteration;

	/**
	 * Sends the two info strings, receipts, address, surveys, agreement, third info string, tags
	 * and alternate asks up to PromoGetPromotionInformation and keeps the rest locally.
	 * promotionEndpoint sits third in the parameter list but is stored here, not passed to super.
	 * The three registration flags stay null.
	 */
	public KryptonPromotionItem(String infoFirst, String infoSecond, String promotionEndpoint, List<PromoReceipt> receipts, PromoShippingAddress shippingAddress, PromoSurveysOutput surveysOutput, PromoGetAgreement agreement, String infoThird, String title, String promoId, String startDate, String endDate, String purchaseStartDate, String purchaseEndDate, Boolean stackable, List<String> modelCodes, List<PromoTextWithLink> extendedLinks, String imageUrl, String description, String termsUrl, String disclaimer, Boolean enableb2b, List<String> tags, KryptonPromoLabels promoLabels, List<PromoAlternateAsk> promoAlternateAsks) {
		super(infoFirst, infoSecond, receipts, shippingAddress, surveysOutput, agreement, infoThird, tags, promoAlternateAsks);
		this.mTitle = title;
		this.mPromoId = promoId;
		this.mPromotionEndpoint = promotionEndpoint;
		this.mStartDate = startDate;
		this.mEndDate = endDate;
		this.mStackable = stackable;
		this.mModelCodes = modelCodes;
		this.mExtendedLinks = extendedLinks;
		this.mImageUrl = imageUrl;
		this.mDescription = description;
		this.mTermsUrl = termsUrl;
		this.mDisclaimer = disclaimer;
		this.mEnableb2b = enableb2b;
		this.mPurchaseStartDate = purchaseStartDate;
		this.mPurchaseEndDate = purchaseEndDate;
		this.mPromoLabels = promoLabels;
	}

	/**
	 * Builds a minimal item from promo id, image url, stackable and b2b flag only. Every
	 * superclass field and every other local field is null, so their getters return null, while
	 * getEnableb2b still yields true if enableb2b is null.
	 */
	public KryptonPromotionItem(String promoId, String imageUrl, Boolean stackable, Boolean enableb2b) {
		super(null, null, null, null, null, null, null, null, null);
		this.mTitle = null;
		this.mPromoId = promoId;
		this.mPromotionEndpoint = null;
		this.mStartDate = null;
		this.mEndDate = null;
		this.mPurchaseStartDate = null;
		this.mPurchaseEndDate = null;
		this.mStackable = stackable;
		this.mModelCodes = null;
		this.mExtendedLinks = null;
		this.mImageUrl = imageUrl;
		this.mDescription = null;
		this.mTermsUrl = null;
		this.mDisclaimer = null;
        this.mEnableb2b = enableb2b;
        this.mPromoLabels = null;
	}

	/**
	 * Orders items by String natural order of promo id, character by character, so "A10" sorts
	 * before "A9". A non-KryptonPromotionItem argument throws ClassCastException, and a null promo
	 * id on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(Object o) {
		KryptonPromotionItem promotionItem = (KryptonPromotionItem) o;
		return mPromoId.compareTo(promotionItem.getPromoId());
	}

	public String getDescription() {
		return mDescription;
	}

	public String getDisclaimer() {
		return mDisclaimer;
	}

	public Boolean getEnableMultiDeviceRegisteration() {
		return enableMultiDeviceRegisteration;
	}

	/**
	 * A missing enableb2b counts as enabled: null returns true, and only an explicit false returns
	 * false.
	 */
	public Boolean getEnableb2b() {
		return mEnableb2b != null ? mEnableb2b : true;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public List<PromoTextWithLink> getExtendedLinks() {
		return mExtendedLinks;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public List<String> getModelCodes() {
		return mModelCodes;
	}

	public String getPromoId() {
		return mPromoId;
	}

    public KryptonPromoLabels getPromoLabels() {
        return mPromoLabels;
    }

    public String getPromotionEndpoint() {
		return mPromotionEndpoint;
	}

	public String getPurchaseEndDate() {
		return mPurchaseEndDate;
	}

	public String getPurchaseStartDate() {
		return mPurchaseStartDate;
	}

	public Boolean getStackable() {
		return mStackable;
	}

	public String getStartDate() {
		return mStartDate;
	}

	public String getTermsUrl() {
		return mTermsUrl;
	}

	public String getTitle() {
		return mTitle;
	}

	/**
	 * Null counts as false, so only an explicit true requires EPP registration.
	 */
	public boolean requiresEppRegistration() {
		return isEppRegistrationRequired != null && isEppRegistrationRequired;
	}

    public void setExtendedLinks(List<PromoTextWithLink> extendedLinks){
        this.mExtendedLinks = extendedLinks;
    }

	/**
	 * Null counts as false, so the form is suppressed only on an explicit true.
	 */
	public boolean suppressRegistrationForm() {
		return suppressRegistrationForm != null && suppressRegistrationForm;
	}

	/**
	 * Omits the purchase dates, stackable flag, promo labels and registration flags, and ends with
	 * the superclass's toString.
	 */
	@Override
	public String toString() {
		return "KryptonPromotionItem{" +
				"mTitle='" + mTitle + '\'' +
				", mPromoId='" + mPromoId + '\'' +
				", mPromotionEndpoint='" + mPromotionEndpoint + '\'' +
				", mStartDate='" + mStartDate + '\'' +
				", mEndDate='" + mEndDate + '\'' +
				", mModelCodes=" + mModelCodes +
				", mExtendedLinks=" + mExtendedLinks +
				", mImageUrl='" + mImageUrl + '\'' +
				", mDescription='" + mDescription + '\'' +
				", mTermsUrl='" + mTermsUrl + '\'' +
				", mDisclaimer='" + mDisclaimer + '\'' +
				", mEnableb2b='" + mEnableb2b + "' " + super.toString() + "}";
	}

	/**
	 * A no-argument constructor that reflective deserializers such as Gson can call. It passes all
	 * 25 arguments as null, so every field starts null until deserialization overwrites it.
	 */
	private KryptonPromotionItem() {
		this(null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null);
	}
}
