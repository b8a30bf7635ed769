/*
 * Wraps a list of wishlist entries to delete; the list reference is stored as given and returned
 * by getWishlists.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomWishlistDelete;

import java.util.List;

public class EciIdentityDeleteWishlistInput extends EcbInput {

    private final List<EcomWishlistDelete> wishlists;

    public EciIdentityDeleteWishlistInput(List<EcomWishlistDelete> wishlists) {
        this.wishlists = wishlists;
    }

    public List<EcomWishlistDelete> getWishlists() {
        return wishlists;
    }
}
