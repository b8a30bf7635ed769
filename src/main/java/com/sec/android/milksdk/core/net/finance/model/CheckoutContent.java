package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

/**
 * Checkout footer and disclaimer strings. Each one is null unless it is set.
 */
public class CheckoutContent {

	@c_2("deferredFooter")
	public String mDeferredFooter;

	@c_2("eipFooter")
	public String mEIPFooter;

	@c_2("supDisclaimer")
	public String mSupDisclaimer;

}
