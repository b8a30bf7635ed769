/*
 * Event for adding to a wishlist, typed so its reply is a List of EcomWishlist.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomWishlist;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistUpstream;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbIdentityAddWishlistResponse extends EcbResponse<List<EcomWishlist>> {

    /**
     * Builds the event by handing requestId, rc and the EcomWishlist list to the EcbResponse
     * constructor.
     */
    public EcbIdentityAddWishlistResponse(long requestId, RetroResponseCode rc,  List<EcomWishlist> reply, List<EcomWishlistUpstream> upstreams) {
        super(requestId, rc, reply);

    }
}
