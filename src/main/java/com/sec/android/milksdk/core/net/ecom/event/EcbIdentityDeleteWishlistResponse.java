/*
 * Event for deleting wishlist entries. It carries an EcomApiStatus reply plus the list of
 * deletions that reply refers to.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistDelete;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbIdentityDeleteWishlistResponse extends EcbResponse<EcomApiStatus> {

    /**
     * Public and mutable, this field holds the same List reference given to the constructor.
     * Changes the caller makes to that list therefore show through here.
     */
    public List <EcomWishlistDelete> wishlists;
    public EcbIdentityDeleteWishlistResponse(long requestId, RetroResponseCode rc, EcomApiStatus reply, List<EcomWishlistDelete> wishlists) {
        super(requestId, rc, reply);
        this.wishlists = wishlists;
    }
}
