/*
 * Wraps the id of the shipping address to delete; the id is fixed at construction and shown by
 * getAddrId and toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciIdentityDeleteShippingAddressInput extends EcbInput {

    private final String mAddrId;

    public EciIdentityDeleteShippingAddressInput( String addrId )
    {
        mAddrId = addrId;
    }

    public String getAddrId() {
        return mAddrId;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciIdentityDeleteShippingAddressInput{");
        sb.append("mAddrId='").append(mAddrId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
