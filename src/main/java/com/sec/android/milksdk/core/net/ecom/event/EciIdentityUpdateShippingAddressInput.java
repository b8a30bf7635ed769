/*
 * Carries an address id and a request body for updating a shipping address, plus a flag for making
 * it the default. The id and body are final and set once in the constructor. The flag starts false
 * and is the only value that can change afterwards, through setDefault. toString leaves the flag
 * out.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressRequestPayload;

public class EciIdentityUpdateShippingAddressInput extends EcbInput {

    private final String mAddrId;
    private final EcomIdentityAddressRequestPayload mBody;
    /**
     * Not final, so setDefault can change it at any time after construction; isDefault returns
     * false until then.
     */
    private boolean mSetDefault;

    public EciIdentityUpdateShippingAddressInput(String addrId, EcomIdentityAddressRequestPayload body) {
        mAddrId = addrId;
        mBody = body;
        mSetDefault = false;
    }

    public String getAddrId() {
        return mAddrId;
    }

    public EcomIdentityAddressRequestPayload getBody() {
        return mBody;
    }

    public boolean isDefault() {
        return mSetDefault;
    }

    public void setDefault(boolean setDefault) {
        mSetDefault = setDefault;
    }

    @Override
    public String toString() {
        return "EciIdentityUpdateShippingAddressInput{" +
                "mAddrId='" + mAddrId + '\'' +
                ", mBody=" + mBody +
                '}';
    }
}
