package com.sec.android.milksdk.core.net.finance.model;

import ra.c_2;

/**
 * Text and link fields for the finance application screens. Nothing in this class assigns them, so
 * each stays null until set from outside. Readers must handle null for any field that was never
 * filled.
 */
public class ApplicationContent {

    @c_2("applicationFooter1")
    public String mApplicationFooter1;

    @c_2("applicationFooter2")
    public String mApplicationFooter2;

    @c_2("applicationTC")
    public String mApplicationTC;

    /**
     * The waterfall variants are separate fields next to the plain ones, and neither falls back to
     * the other here.
     */
    @c_2("applicationTC_waterfall")
    public String mApplicationTCwaterfall;

	@c_2("tc_waterfall_addnl_consent")
    public String mTcWaterFallAddntlConsent;

    @c_2("financeIntro")
    public String mFinanceIntro;

    @c_2("financeIntro_waterfall")
    public String mFinanceIntroWaterfall;

    @c_2("incomeDisclaimer")
    public String mIncomeDisclaimer;

    @c_2("premiumcareTerm1")
    public String mPremiumCareTerm1;

    @c_2("premiumcareTerm2")
    public String mPremiumCareTerm2;

    @c_2("term1")
    public String mTerm1;

    @c_2("term2")
    public String mTerm2;

    @c_2("term3")
    public String mTerm3;

    @c_2("term4")
    public String mTerm4;

    @c_2("termDownloadUrl1")
    public String mTermDownloadUrl1;

    @c_2("termDownloadUrl2")
    public String mTermDownloadUrl2;

    @c_2("termDownloadUrl3")
    public String mTermDownloadUrl3;

    @c_2("checkoutDaasPhoneFooterUrl")
    public String mCheckoutDaasPhoneFooterUrl;

    @c_2("checkoutDaasTvFooterUrl")
    public String mCheckoutDaasTvFooterUrl;

    @c_2("checkoutFooterUrl")
    public String mCheckoutFooterUrl;

    @c_2("checkoutSUPFooterUrl")
    public String mCheckoutSupFooterUrl;

    @c_2("termUrl1")
    public String mTermUrl1;

    @c_2("termUrl2")
    public String mTermUrl2;

    @c_2("termUrl3")
    public String mTermUrl3;

    @c_2("termUrl4_1")
    public String mTermUrl4_1;

    @c_2("termUrl4_2")
    public String mTermUrl4_2;
    
    @c_2("premiumcareTerm0")
    public String mPremiumcareTerm0;
}
