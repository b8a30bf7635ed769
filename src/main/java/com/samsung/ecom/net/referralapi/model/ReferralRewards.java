/*
 * Earned and maximum reward counts; unannotated, so the JSON keys match the field names.
 */
package com.samsung.ecom.net.referralapi.model;

public class ReferralRewards {
    public int earned;

    public int max;
}
