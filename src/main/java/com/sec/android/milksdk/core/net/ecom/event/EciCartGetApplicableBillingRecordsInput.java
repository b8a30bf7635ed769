/*
 * Pairs a cart id with a billing account provider to ask for the billing records that apply to
 * that cart; both are fixed at construction.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomBillingAccountProvider;

public class EciCartGetApplicableBillingRecordsInput extends EcbInput {
    private final String mCartId;
    private final EcomBillingAccountProvider mAccountProvider;

    public EciCartGetApplicableBillingRecordsInput(String cartId, EcomBillingAccountProvider accountProvider) {
        mCartId = cartId;
        mAccountProvider = accountProvider;
    }

    public EcomBillingAccountProvider getAccountProvider() {
        return mAccountProvider;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        // The provider is rendered through its own toString, and a null provider prints as null.
        return "EciCartGetApplicableBillingRecordsInput{" +
                "mCartId='" + mCartId + '\'' +
                ", mAccountProvider=" + mAccountProvider +
                '}';
    }
}
