/*
 * Holds the text and link strings for the finance application screens as Gson fills them from
 * JSON. Each field is bound to the exact key in its SerializedName, and any key the response
 * leaves out stays null. Callers read the public fields directly.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class ApplicationContent {

    /**
     * Only the annotation value is matched against JSON. Renaming a field leaves parsing
     * unchanged, while editing the annotation string changes which key is read.
     */
    @SerializedName("applicationFooter1")
    public String mApplicationFooter1;

    @SerializedName("applicationFooter2")
    public String mApplicationFooter2;

    @SerializedName("applicationTC")
    public String mApplicationTC;

    @SerializedName("applicationTC_waterfall")
    public String mApplicationTCwaterfall;

	/**
	 * The key mixes underscores with camel case. It must match the server's spelling character for
	 * character, or the field stays null.
	 */
	@SerializedName("tc_waterfall_addnl_consent")
    public String mTcWaterFallAddntlConsent;

    @SerializedName("financeIntro")
    public String mFinanceIntro;

    @SerializedName("financeIntro_waterfall")
    public String mFinanceIntroWaterfall;

    @SerializedName("incomeDisclaimer")
    public String mIncomeDisclaimer;

    @SerializedName("premiumcareTerm1")
    public String mPremiumCareTerm1;

    @SerializedName("premiumcareTerm2")
    public String mPremiumCareTerm2;

    @SerializedName("term1")
    public String mTerm1;

    @SerializedName("term2")
    public String mTerm2;

    @SerializedName("term3")
    public String mTerm3;

    @SerializedName("term4")
    public String mTerm4;

    @SerializedName("termDownloadUrl1")
    public String mTermDownloadUrl1;

    @SerializedName("termDownloadUrl2")
    public String mTermDownloadUrl2;

    @SerializedName("termDownloadUrl3")
    public String mTermDownloadUrl3;

    @SerializedName("checkoutDaasPhoneFooterUrl")
    public String mCheckoutDaasPhoneFooterUrl;

    @SerializedName("checkoutDaasTvFooterUrl")
    public String mCheckoutDaasTvFooterUrl;

    @SerializedName("checkoutFooterUrl")
    public String mCheckoutFooterUrl;

    /**
     * The key is checkoutSUPFooterUrl and the field is mCheckoutSupFooterUrl; the differing
     * capitalisation has no effect, because Gson matches the key.
     */
    @SerializedName("checkoutSUPFooterUrl")
    public String mCheckoutSupFooterUrl;

    @SerializedName("termUrl1")
    public String mTermUrl1;

    @SerializedName("termUrl2")
    public String mTermUrl2;

    @SerializedName("termUrl3")
    public String mTermUrl3;

    /**
     * The two keys termUrl4_1 and termUrl4_2 are read into separate fields; nothing here joins
     * them.
     */
    @SerializedName("termUrl4_1")
    public String mTermUrl4_1;

    @SerializedName("termUrl4_2")
    public String mTermUrl4_2;
    
    /**
     * The key premiumcareTerm0 uses a lowercase c, like premiumcareTerm1 and premiumcareTerm2
     * above.
     */
    @SerializedName("premiumcareTerm0")
    public String mPremiumcareTerm0;
}
