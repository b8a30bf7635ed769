/*
 * Holds one promotion fulfillment entry as Gson reads it from JSON, with each SerializedName field
 * mapping one key, such as type, message, prices, tracking, voucher, enrollment and sharing data.
 * Gson builds an instance through the private no-arg constructor, which sets every field to null,
 * and then writes in the keys present in the response. Any absent key therefore reads back as null
 * from its getter. The public constructor sets the same fields in one positional call for code
 * that builds instances directly. The getters only return stored values, and the String constants
 * name type values and other codes without being used by any method here.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromotionFullfillmentDetail implements OptionalAttribute{



    /**
     * Names for promotion type strings, four of which match the values noted on mType. No method
     * in this class compares against them, so check getType() with equals, not ==.
     */
    public static final String CASH_CARD = "spayreward";
	public static final String VOUCHER_CARD = "voucher_card";
	public static final String FREE_GIFT = "freegift";
	public static final String BUNDLE = "bundleoffer";
    public static final String BUNDLE_NOBUTTON = "bundleoffer_nobutton";
	public static final String SHARING = "socialsharing";
	public static final String REWARDS = "rewardsprogram";


	/**
	 * Further string constants. Nothing in this class reads them, so adding or renaming one
	 * changes no behavior here.
	 */
	public static final String TEXT_BODY_CTA = "text_body_cta";
	public static final String GENERIC_CTA = "generic_cta";

	/**
	 * Code strings kept as constants; like those above, no method in this class refers to them.
	 */
	public static final String PRODUCT_GROUP_FULFILLMENT = "PRODUCTGROUPFULFILLMENT";
	public static final String GIFT_CODE = "giftcode";


	/**
	 * Every field below is final and bound to one JSON key. Gson still fills final fields
	 * reflectively after the no-arg constructor runs, so a key missing from the response leaves
	 * that field null.
	 */
	@Optional
	@SerializedName("id")
	private final String mId;

	@Optional
	@SerializedName("type")
	private final String mType;//bundleoffer / spayreward / socialsharing / freegift

	@Optional
	@SerializedName("image_url")
	private final String mImageUrl;

	@Optional
	@SerializedName("message")
	private final String mMessage;

	@Optional
	@SerializedName("claimdate")
	private final String mClaimdate;

	@Optional
	@SerializedName("product")
	private final String mProduct;

	@Optional
	@SerializedName("status")
	private final String mStatus;

	@Optional
	@SerializedName("tracking_number")
	private final String mTrackingNum;

	@Optional
	@SerializedName("tracking_url")
	private final String mTrackingUrl;

	@Optional
	@SerializedName("title")
	private final String mTitle;

	@Optional
	@SerializedName("sub_title")
	private final String mSubtitle;

	@Optional
	@SerializedName("sub_message")
	private final String mSubmessage;

	/**
	 * Both prices arrive as strings and are returned unparsed; no method here converts or compares
	 * them as numbers.
	 */
	@Optional
	@SerializedName("msrp_price")
	private final String mMsrpPrice;//msrp
	@Optional
	@SerializedName("sale_price")
	private final String mSalePrice;

    @Optional
	@SerializedName("subsubmessage")
	private final String mSubSubmessage;


    @Optional
	@SerializedName("end_date")
	private final String mEndDate;

    /**
     * Boxed Boolean that is null when the key is absent, so unboxing it in a condition throws
     * NullPointerException; Boolean.TRUE.equals treats null as false.
     */
    @Optional
    @SerializedName("expired")
    private final Boolean mExpired;

    @Optional
    @SerializedName("voucher_code")
    private final String mVoucherCode;


    @Optional
    @SerializedName("points")
    private final String mPoints;

    /**
     * The constructor stores the given list reference and getModelCodes returns that same
     * reference, with no copy, so changes made through either show up here.
     */
    @Optional
    @SerializedName("model_codes")
    private final List<String> mModelCodes;

    @Optional
    @SerializedName("cta_text")
    private final String mCtaText;

    @Optional
    @SerializedName("cta_url")
    private final String mCtaUrl;

    @Optional
    @SerializedName("confirmation_image_url")
    private final String mConfirmationImageUrl;

    @Optional
    @SerializedName("pre_enrollment_text")
    private final String mPreenrollText;

    @Optional
    @SerializedName("post_enrollment_text")
    private final String mPostenrollText;

    @Optional
    @SerializedName("post_enrollment_url")
    private final String mPostenrollUrl;

    //sharing
    @Optional
    @SerializedName("share_image_url")
    private final String mShareImageUrl;
    @Optional
    @SerializedName("share_description")
    private final String mShareDescription;
    @Optional
    @SerializedName("share_link")
    private final String mShareLink;
    //end sharing

    @Optional
    @SerializedName("header")
    private final String mHeader;
    @Optional
    @SerializedName("sub_header")
    private final String mSubHeader;
    @Optional
    @SerializedName("background_color")
    private final String mBackgroundColor;
    /**
     * Boxed like mExpired, with the same null rule when unboxing.
     */
    @Optional
    @SerializedName("autoload")
    private final Boolean mAutoload;




    /**
     * Public, mutable and outside the constructor, so it stays null unless the JSON has a details
     * key or a caller assigns it.
     */
    @SerializedName("details")
	public FulfillmentDetail details;


    /**
     * The 33 arguments are positional. Title and subtitle come before trackingnum and trackingurl,
     * with submessage after them, unlike the field order. A swapped pair of Strings still compiles
     * but fills the wrong fields.
     */
    public PromotionFullfillmentDetail(String id, String type,
                                       String imageUrl, String message,
                                       String claimdate, String product,
                                       String status,
                                       String title, String subtitle,
                                       String trackingnum, String trackingurl, String submessage,
                                       String msrpPrice, String salePrice, String subSubmessage,
                                       String endDate, Boolean expired,
                                       String vouchercode, String points, List<String> modelCodes,
                                       String ctatext, String ctaurl,
                                       String confirmationImageUrl, String preenroll, String postenroll, String postenrollurl,
                                       String shareImgUrl, String shareDesc, String shareLink,
                                       String header, String subheader, String bgColor,
                                       Boolean autoload){
        this.mId = id;
        this.mType = type;
        this.mImageUrl = imageUrl;
        this.mMessage = message;
        this.mClaimdate = claimdate;
        this.mProduct = product;
        this.mStatus = status;
        this.mTrackingNum = trackingnum;
        this.mTrackingUrl = trackingurl;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mSubmessage = submessage;
        this.mMsrpPrice = msrpPrice;
        this.mSalePrice = salePrice;
        this.mSubSubmessage = subSubmessage;
        this.mEndDate = endDate;
        this.mExpired = expired;
        this.mVoucherCode = vouchercode;
        this.mPoints = points;
        this.mModelCodes = modelCodes;
        this.mCtaText = ctatext;
        this.mCtaUrl = ctaurl;
        this.mConfirmationImageUrl = confirmationImageUrl;
        this.mPreenrollText = preenroll;
        this.mPostenrollText = postenroll;
        this.mPostenrollUrl = postenrollurl;
        this.mShareImageUrl = shareImgUrl;
        this.mShareDescription = shareDesc;
        this.mShareLink = shareLink;
        this.mHeader = header;
        this.mSubHeader = subheader;
        this.mBackgroundColor = bgColor;
        this.mAutoload = autoload;
    }

    @SuppressWarnings("unused") // GSON
    private PromotionFullfillmentDetail () {
        // Passes null for all 33 parameters, so Gson starts from an instance with every field null
        // before copying in the keys it finds.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null);
    }

    public Boolean getAutoLoad () {
        return mAutoload;
    }

    public String getBackgroundColor () {
        return mBackgroundColor;
    }

    public String getClaimdate () {
        return mClaimdate;
    }

    public String getConfirmationImageUrl () {
        return mConfirmationImageUrl;
    }

    public String getCtaText () {
        return mCtaText;
    }

    public String getCtaUrl () {
        return mCtaUrl;
    }

    public String getEndDate () {
        return mEndDate;
    }

    /**
     * Returns null, not false, when expired was absent.
     */
    public Boolean getExpired () {
        return mExpired;
    }

	/**
	 * Returns the public details field, which may be null; it is the only getter not backed by a
	 * final field.
	 */
	public FulfillmentDetail getFulfillmentDetails () {
		return details;
	}

    public String getHeader () {
        return mHeader;
    }

    public String getId () {
        return mId;
    }

    public String getImageUrl () {
        return mImageUrl;
    }

    public String getMSRPPrice () {
        return mMsrpPrice;
    }

    public String getMessage () {
        return mMessage;
    }

    public List<String> getModelCodes () {
        return mModelCodes;
    }

    public String getPoints () {
        return mPoints;
    }

    public String getPostenrollText () {
        return mPostenrollText;
    }

    public String getPostenrollUrl () {
        return mPostenrollUrl;
    }

    public String getPreenrollText () {
        return mPreenrollText;
    }

    public String getProduct () {
        return mProduct;
    }

    public String getSalePrice () {
        return mSalePrice;
    }

    public String getShareDescription () {
        return mShareDescription;
    }

    public String getShareImageUrl () {
        return mShareImageUrl;
    }

    public String getShareLink () {
        return mShareLink;
    }

    public String getStatus () {
        return mStatus;
    }

    public String getSubHeader () {
        return mSubHeader;
    }

    public String getSubMessage () {
        return mSubmessage;
    }

    public String getSubSubMessage () {
        return mSubSubmessage;
    }

    public String getSubTitle () {
        return mSubtitle;
    }

    public String getTitle () {
        return mTitle;
    }

    public String getTrackingNum () {
        return mTrackingNum;
    }

    public String getTrackingUrl () {
        return mTrackingUrl;
    }

    public String getType () {
        return mType;
    }

    public String getVoucherCode () {
        return mVoucherCode;
    }
}
