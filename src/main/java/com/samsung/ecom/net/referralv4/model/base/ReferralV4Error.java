package com.samsung.ecom.net.referralv4.model.base;

/**
 * The error object of a referral v4 reply; its presence alone marks the reply as failed.
 */
public class ReferralV4Error {
}
