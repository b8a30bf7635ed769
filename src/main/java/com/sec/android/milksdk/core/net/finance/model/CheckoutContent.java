/*
 * Holds three footer and disclaimer strings for the finance checkout screen, read by Gson from the
 * keys named in the annotations; a missing key leaves its field null.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class CheckoutContent {

	@SerializedName("deferredFooter")
	public String mDeferredFooter;

	@SerializedName("eipFooter")
	public String mEIPFooter;

	@SerializedName("supDisclaimer")
	public String mSupDisclaimer;

}
