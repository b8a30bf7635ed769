/*
 * Request body for a company-info lookup by email; the constructor fixes method to getCompanyInfo,
 * and source starts as mobile.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonGetCompanyInfoRequestInput {
    /**
     * Final and set only in the constructor, so every instance names the same remote method.
     */
    public final String method;
    public String source = "mobile";
    public String email;

    public KryptonGetCompanyInfoRequestInput(String email) {
        this.method = "getCompanyInfo";
        this.email = email;
    }
}
