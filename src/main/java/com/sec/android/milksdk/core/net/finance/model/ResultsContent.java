package com.sec.android.milksdk.core.net.finance.model;

import java.util.List;

import ra.c_2;

/**
 * Titles and body strings for each outcome of a finance application. All fields start as null.
 */
public class ResultsContent {

    @c_2("resultSuccessTitle")
    public String mResultSuccessTitle;

    @c_2("resultFirstOverCreditTitle")
    public String mResultFirstOverCreditTitle;

    @c_2("resultFirstOverCreditTitle2")
    public String mResultFirstOverCreditTitle2;

    @c_2("resultOverCreditTitle")
    public String mResultOverCreditTitle;

    @c_2("resultFailureTitle")
    public String mResultFailureTitle;

    /**
     * The key here is spelled with three c's while the field name uses two. Keep the key unchanged
     * when renaming the field.
     */
    @c_2("resultLinkAcccountTitle")
    public String mResultLinkAccountTitle;

    @c_2("resultMoreInfoTitle")
    public String mResultMoreInfoTitle;

    /**
     * Both URL lists may be null. Nothing here ties their sizes or positions together.
     */
    @c_2("resultSuccessDownloadUrlList")
    public List<String> mResultSuccessDownloadUrls;

    @c_2("resultSuccessUrlList")
    public List<String> mResultSuccessUrls;

    @c_2("resultSuccess")
    public String mResultSuccess;

    @c_2("resultFirstOverCredit1")
    public String mResultFirstOverCredit1;

    @c_2("resultFirstOverCredit2")
    public String mResultFirstOverCredit2;

    @c_2("resultOverCredit1")
    public String mResultOverCredit1;

    @c_2("resultFailure1")
    public String mResultFailure1;

    @c_2("resultLinkAccount1")
    public String mResultLinkAccount1;

    @c_2("resultPhoneNumber")
    public String mResultPhoneNumber;

    @c_2("resultMoreInfo1")
    public String mResultMoreInfo1;

    @c_2("resultMoreInfo2")
    public String mResultMoreInfo2;

}
