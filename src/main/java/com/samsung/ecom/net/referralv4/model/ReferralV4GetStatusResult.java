/*
 * Referral status result from the v4 API: the user's referral code and share link, prepared share
 * texts for a message and an email, several terms and info links, and the list of invitees.
 */
package com.samsung.ecom.net.referralv4.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReferralV4GetStatusResult {
    @SerializedName(value = "referral_code")
    public String referralCode;

    @SerializedName(value = "share_link")
    public String shareLink;

    @SerializedName(value = "share_message_title")
    public String shareMessageTitle;

    /**
     * The body is kept as a raw string; nothing here parses or renders the HTML.
     */
    @SerializedName(value = "share_message_body_html")
    public String shareMessageBodyHtml;

    @SerializedName(value = "share_email_subject")
    public String shareEmailSubject;

    @SerializedName(value = "share_hint")
    public String shareHint;

    @SerializedName(value = "share_message")
    public String shareMessage;

    @SerializedName(value = "terms_and_conditions_link")
    public String termsAndConditionsLink;

    @SerializedName(value = "learn_more_link")
    public String learnMoreLink;

    @SerializedName(value = "rewards_terms_and_conditions_link")
    public String rewardsTermsAndConditionsLink;

    /**
     * Each invitee carries an email and a name, under the same keys used when sending an invite.
     */
    @SerializedName(value = "invitees")
    public List<ReferralV4Invitee> invitees;
}
