/*
 * Carries an address payload for adding a shipping address, plus two flags that start false and
 * can be set after construction to ask for default or last-used marking.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressRequestPayload;

public class EciIdentityAddShippingAddressInput extends EcbInput {

    private final EcomIdentityAddressRequestPayload mBody;
    private boolean mSetDefault;
    private boolean mMarkLastUsed;

    /**
     * The body is final, while both flags stay mutable through setDefault and setLastUsed;
     * toString shows neither flag.
     */
    public EciIdentityAddShippingAddressInput( EcomIdentityAddressRequestPayload body )
    {
        mBody = body;
        mSetDefault = false;
        mMarkLastUsed = false;
    }

    public EcomIdentityAddressRequestPayload getBody() {
        return mBody;
    }

    public boolean isDefault()
    {
        return mSetDefault;
    }

    public boolean isLastUsed()
    {
        return mMarkLastUsed;
    }

    public void setDefault( boolean setDefault )
    {
        mSetDefault = setDefault;
    }

    public void setLastUsed( boolean setLastUsed )
    {
        mMarkLastUsed = setLastUsed;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciIdentityAddShippingAddressInput{");
        sb.append(" mBody=").append(mBody);
        sb.append('}');
        return sb.toString();
    }

}
