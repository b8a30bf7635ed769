/*
 * Wraps the id of one shipping address to read; the id is fixed at construction and shown by
 * getAddrId and toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciIdentityGetShippingAddressInput extends EcbInput {

    private final String mAddrId;

    public EciIdentityGetShippingAddressInput( String addrId )
    {
        mAddrId = addrId;
    }

    public String getAddrId() {
        return mAddrId;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciIdentityGetShippingAddressInput{");
        sb.append("mAddrId='").append(mAddrId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
