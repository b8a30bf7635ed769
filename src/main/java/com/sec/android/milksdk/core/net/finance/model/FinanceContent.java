package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

/**
 * Top-level finance content. Every section is an independent reference, so any of them may be
 * null.
 */
public class FinanceContent {

	@c_2("financePDPContent")
	public PDPContent mPDPContent;

	@c_2("financeApplicationContent")
	public ApplicationContent mApplyContent;

	@c_2("financeCheckoutContent")
	public CheckoutContent mCheckoutContent;

	@c_2("financeResultsContent")
	public ResultsContent mResultsContent;

	@c_2("topbanner")
	public ThankYouBanner mTopBanner;

	@c_2("thankyou_banners")
	public ThankYouBannerList mThankYouBannerList;

	@c_2("splashContent")
	public SplashContent splashContent;
}
