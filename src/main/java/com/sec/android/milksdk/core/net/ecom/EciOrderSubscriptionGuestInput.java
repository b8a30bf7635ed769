/*
 * Event input that carries an API version and a guest subscription search payload, both fixed at
 * construction and only read back through the getters.
 */
package com.sec.android.milksdk.core.net.ecom;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSubscriptionSearchPayload;
import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

import sc.EcomApiVersion;

class EciOrderSubscriptionGuestInput extends EcbInput {

    private final EcomApiVersion mEcomAPIVersion;
    private final EcomGuestSubscriptionSearchPayload mInput;

    /**
     * Neither argument is checked, so null values pass straight through to the getters.
     */
    public EciOrderSubscriptionGuestInput(EcomApiVersion ecomAPIVersion, EcomGuestSubscriptionSearchPayload input) {
        mEcomAPIVersion = ecomAPIVersion;
        mInput = input;
    }

    public EcomApiVersion getEcomApiVersion() {
        return mEcomAPIVersion;
    }

    public EcomGuestSubscriptionSearchPayload getInput() {
        return mInput;
    }
}
