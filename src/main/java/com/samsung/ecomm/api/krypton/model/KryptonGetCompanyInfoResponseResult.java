/*
 * Wraps company-info response data in null-safe accessors, so callers get false or null instead of
 * an exception when data is absent.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonGetCompanyInfoResponseResult {
    public KryptonGetCompanyInfoResponseResultData data;

    /**
     * False when data is null; otherwise the eligibility check inherited from KryptonEppData
     * decides.
     */
    public boolean isEppEligible() {
        return data != null && data.isEppEligible();
    }

    /**
     * Returns the value read from the verification_str key, or null when there is no data.
     */
    public String getEndsWithString() {
        return data != null ? data.endsWithString : null;
    }

    public String getEmail() {
        return data != null ? data.email : null;
    }
}
