/*
 * Wraps the uninvite response data and exposes its four strings through getters that return null
 * when data is absent. isEppEligible returns false in that case and otherwise defers to the
 * inherited check on KryptonUnInviteFriendResponseResultData.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonUnInviteFriendResponseResult {
    public KryptonUnInviteFriendResponseResultData data;

    public String getEppTable() {
        if (data != null) {
            return data.eppTable;
        } else {
            return null;
        }
    }

    public String getFnfTable() {
        if (data != null) {
            return data.fnfTable;
        } else {
            return null;
        }
    }

    public String getResult() {
        if (data != null) {
            return data.result;
        } else {
            return null;
        }
    }

    public String getVerifyTable() {
        if (data != null) {
            return data.verifyTable;
        } else {
            return null;
        }
    }

    public boolean isEppEligible() {
        return (data != null && data.isEppEligible());
    }
}
