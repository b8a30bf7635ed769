/*
 * Wraps invite response data in null-safe accessors; with no data, eligibility is false and the
 * result is null.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonInviteFriendResponseResult {

    public KryptonInviteFriendResponseResultData data;

    public boolean isEppEligible() {
        return data != null && data.isEppEligible();
    }

    public String getResult() {
        return data != null ? data.result : null;
    }
}
