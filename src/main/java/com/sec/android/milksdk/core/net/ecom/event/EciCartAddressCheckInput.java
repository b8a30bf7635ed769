/*
 * Carries one address, fixed at construction, as the input for a cart address check; the getter
 * and toString both read that single field.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;

public class EciCartAddressCheckInput extends EcbInput {
    private final EcomBaseAddress mAddress;

    public EciCartAddressCheckInput(EcomBaseAddress addr) {
        mAddress = addr;
    }

    public EcomBaseAddress getAddress() {
        return mAddress;
    }

    @Override
    public String toString() {
        return "EciCartAddressCheckInput{" +
                "mAddress='" + mAddress + "}";
    }

}
