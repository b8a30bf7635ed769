/*
 * Groups the nested finance content blocks that Gson reads from one JSON document, one field per
 * top-level key. A block the response omits is null, so each must be checked before it is read.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class FinanceContent {

	@SerializedName("financePDPContent")
	public PDPContent mPDPContent;

	@SerializedName("financeApplicationContent")
	public ApplicationContent mApplyContent;

	@SerializedName("financeCheckoutContent")
	public CheckoutContent mCheckoutContent;

	@SerializedName("financeResultsContent")
	public ResultsContent mResultsContent;

	/**
	 * The key topbanner maps to a single banner object, while thankyou_banners below maps to a
	 * wrapper that holds a list of banners.
	 */
	@SerializedName("topbanner")
	public ThankYouBanner mTopBanner;

	@SerializedName("thankyou_banners")
	public ThankYouBannerList mThankYouBannerList;

	@SerializedName("splashContent")
	public SplashContent splashContent;
}
