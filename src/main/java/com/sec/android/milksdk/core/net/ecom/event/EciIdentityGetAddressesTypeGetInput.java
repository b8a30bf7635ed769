/*
 * Wraps an address type string that selects which addresses to read; it is fixed at construction
 * and shown by getAddrType and toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciIdentityGetAddressesTypeGetInput extends EcbInput {

    private final String mAddrType;

    public EciIdentityGetAddressesTypeGetInput( String addrType )
    {
        mAddrType = addrType;
    }

    public String getAddrType()
    {
        return mAddrType;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciIdentityGetAddressesTypeGetInput{");
        sb.append("mAddrType='").append(mAddrType).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
