/*
 * Wraps the reset-code response data. Each getter returns null, and isEppEligible returns false,
 * when data is absent; otherwise they read KryptonResetCodeResponseResultData.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonResetCodeResponseResult {
    public KryptonResetCodeResponseResultData data;

    public String getAuthCode() {
        if (data != null) {
            return data.authCode;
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

    public boolean isEppEligible() {
        return (data != null && data.isEppEligible());
    }
}
