/*
 * Pairs a guest search payload with an API version; the constructor takes the version first and
 * the payload second. toString calls toString on the payload, so a null payload makes it throw
 * NullPointerException.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;

import sc.EcomApiVersion;

public class EciOrderGuestSearchInput extends EcbInput {

    private final EcomGuestSearchPayload mInput;
    private final EcomApiVersion mEcomAPIVersion;

    public EciOrderGuestSearchInput(EcomApiVersion ecomApiVersion, EcomGuestSearchPayload input) {
        mInput = input;
        mEcomAPIVersion = ecomApiVersion;
    }

    public EcomApiVersion getEcomApiVersion() {
        return mEcomAPIVersion;
    }

    public EcomGuestSearchPayload getInput() {
        return mInput;
    }

    @Override
    public String toString() {
        return "EciOrderCancelInput{" + "mInput='" + mInput.toString() + "}";
    }
}
