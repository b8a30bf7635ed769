/*
 * Event for reading wishlists. Its reply is a List of EcomWishlist, passed with the request id and
 * response code to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomWishlist;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbIdentityGetWishlistResponse extends EcbResponse<List<EcomWishlist>> {
    public EcbIdentityGetWishlistResponse(long requestId, RetroResponseCode rc, List<EcomWishlist> reply) {
        super(requestId, rc, reply);
    }
}
