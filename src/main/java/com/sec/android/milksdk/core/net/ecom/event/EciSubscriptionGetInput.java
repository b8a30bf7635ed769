/*
 * Wraps one EcomApiVersion value, the only data this input carries. The value is set at
 * construction and returned unchanged by its getter.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import sc.EcomApiVersion;

public class EciSubscriptionGetInput extends EcbInput {
    private EcomApiVersion mEcomAPIVersion;

    public EciSubscriptionGetInput(EcomApiVersion ecomAPIVersion) {
        mEcomAPIVersion = ecomAPIVersion;
    }

    public EcomApiVersion getEcomAPIVersion() {
        return mEcomAPIVersion;

    }
}
