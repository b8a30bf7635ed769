/*
 * Holds the titles, messages, phone number and link lists for the finance result screens (success,
 * over-credit, failure, link-account and more-info) as Gson reads them from JSON. Each field is
 * bound to the exact key in its annotation; a missing key leaves the field null.
 */
package com.sec.android.milksdk.core.net.finance.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResultsContent {

    /**
     * Titles and body texts are separate fields, so a screen reads a title field and its matching
     * numbered body fields independently; any of them may be null.
     */
    @SerializedName("resultSuccessTitle")
    public String mResultSuccessTitle;

    @SerializedName("resultFirstOverCreditTitle")
    public String mResultFirstOverCreditTitle;

    @SerializedName("resultFirstOverCreditTitle2")
    public String mResultFirstOverCreditTitle2;

    @SerializedName("resultOverCreditTitle")
    public String mResultOverCreditTitle;

    @SerializedName("resultFailureTitle")
    public String mResultFailureTitle;

    @SerializedName("resultLinkAcccountTitle")
    public String mResultLinkAccountTitle;

    @SerializedName("resultMoreInfoTitle")
    public String mResultMoreInfoTitle;

    /**
     * The two URL lists are null when their keys are absent, not empty, so a null check must come
     * before iterating. Nothing here ties an entry in one list to the entry at the same index in
     * the other.
     */
    @SerializedName("resultSuccessDownloadUrlList")
    public List<String> mResultSuccessDownloadUrls;

    @SerializedName("resultSuccessUrlList")
    public List<String> mResultSuccessUrls;

    @SerializedName("resultSuccess")
    public String mResultSuccess;

    @SerializedName("resultFirstOverCredit1")
    public String mResultFirstOverCredit1;

    @SerializedName("resultFirstOverCredit2")
    public String mResultFirstOverCredit2;

    @SerializedName("resultOverCredit1")
    public String mResultOverCredit1;

    @SerializedName("resultFailure1")
    public String mResultFailure1;

    @SerializedName("resultLinkAccount1")
    public String mResultLinkAccount1;

    @SerializedName("resultPhoneNumber")
    public String mResultPhoneNumber;

    @SerializedName("resultMoreInfo1")
    public String mResultMoreInfo1;

    @SerializedName("resultMoreInfo2")
    public String mResultMoreInfo2;

}
