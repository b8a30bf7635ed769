/*
 * Error body whose result key holds only the base result fields.
 */
package com.samsung.ecom.net.referralapi.model;

public class ReferralModelError {
    public ReferralBaseResult result;
}
