/*
 * Wraps a list of wishlist entries to add; the list reference is kept as given and returned by
 * getBody.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomWishlistUpstream;

import java.util.List;

public class EciIdentityAddWishlistInput extends EcbInput {

    private final List<EcomWishlistUpstream> mBody;

    public EciIdentityAddWishlistInput( List<EcomWishlistUpstream> body )
    {
        mBody = body;
    }

    public List<EcomWishlistUpstream> getBody() {
        return mBody;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("EciIdentityAddWishlistInput{");
        sb.append("mBody=").append(mBody);
        // The superclass toString text follows the closing brace of this class's own fields.
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
