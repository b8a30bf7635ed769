/*
 * Request body whose method is fixed to friendsnfamilycodegen, with caller-supplied email_address
 * and reset strings.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonResetCodeRequestInput {
    final public String method = "friendsnfamilycodegen";

    public String email_address;
    public String reset;

    public KryptonResetCodeRequestInput(String email_address, String reset) {
        this.email_address = email_address;
        this.reset = reset;
    }
}
