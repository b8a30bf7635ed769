/*
 * Package-private contract for the local wishlist store and its translation to and from server
 * models. Entries are added from an upstream server item or a Product, optionally with a
 * koreaWishlistId and an Integer local state, then deleted, marked, moved between states, or
 * cleared. Reads return Wishlist rows or Products, by state or visibility. Converters map server
 * Ecom types into database entities and back, and setters attach tags and child items to a
 * Wishlist.
 */
package com.sec.android.milksdk.core.db.helpers;

import com.samsung.ecom.net.ecom.api.model.EcomValueActionPair;
import com.samsung.ecom.net.ecom.api.model.EcomWishlist;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistBase;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistChild;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistDelete;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistUpstream;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValueActionPair;
import com.sec.android.milksdk.core.db.model.greenDaoModel.ValueActionPairValues;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Wishlist;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistBase;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistChild;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistChildTags;
import com.sec.android.milksdk.core.db.model.greenDaoModel.WishlistTags;

import java.util.List;

interface IHelperWishlistDAO {

    /**
     * Each add returns the stored Wishlist; the shorter overloads take fewer of the same
     * arguments, the id and the Integer state.
     */
    Wishlist add(EcomWishlistUpstream dbWishlistItem);
    Wishlist add(EcomWishlistUpstream dbWishlistItem, long koreaWishlistId);
    Wishlist add(EcomWishlistUpstream dbWishlistItem,long koreaWishlistId, Integer localState);

    Wishlist add(Product productEntry);
    Wishlist add(Product productEntry, long koreaWishlistId);
    Wishlist add(Product productEntry, long koreaWishlistId, Integer localState);

    /**
     * Deletes return a String, unlike the boolean results of the other removal methods here.
     */
    String delete(Wishlist dbWishlistItem);
    String delete(Product productEntry);

    boolean markForDelete(Wishlist dbWishlistItem);
    boolean markForDelete(Product productEntry);

    boolean markForDeleting(Wishlist dbWishlistItem);
    boolean markForDeleting(Product productEntry);

    /**
     * State is a boxed Integer throughout; transitionWishlistItems takes a from-state and a
     * to-state and returns nothing.
     */
    boolean changeState(Wishlist dbWishlistItem, Integer localState );
    boolean changeState(Product productEntry, Integer localState );

    void transitionWishlistItems(Integer fromLocalState, Integer toLocalState);

    boolean deleteAll();
    /**
     * withOptionalState is boxed, matching getWishlists(Integer) below.
     */
    boolean deleteAll(Integer withOptionalState);

    /*
    Retrieves and conversions
     */
    Wishlist getWishlist(EcomWishlistUpstream dbWishlistItem);
    Wishlist getWishlist(Product productEntry);

    /**
     * These take no state argument, while getWishlists(Integer) takes the state explicitly.
     */
    List<Wishlist> getAllWishlists();
    List<Wishlist> getVisibleWishlists();

    List<Wishlist> getWishlists(Integer withOptionalState);

    List<Wishlist> getWishlists( List<Product> productEntryList);

    List<Product> getAllWishlistProducts();
    List<Product> getVisibleWishlistProducts();

    Product getProduct(Wishlist dbWishlistItem);

    boolean getIsInWishlist(String productId);


    /*
        Raw to DB And DB to Raw Converters
     */
    Wishlist convertServerWishlist(EcomWishlist dbWishlistEntry);
    /**
     * Tag and child converters take the owning row's Long id alongside the value being converted.
     */
    WishlistBase convertServerWishlistBase(EcomWishlistBase dbWishlistBaseItem);
    WishlistTags convertServerWishlistTags(String tag, Long wishlistId);
    WishlistChildTags convertServerWishlistChildTags(String tag, Long wishlistChildId);

    List<Wishlist> convertServerWishlists(List<EcomWishlist> serverWishlistItems);

    /**
     * Reverse direction: database Wishlist rows back to EcomWishlist, and to EcomWishlistDelete
     * payloads for removals.
     */
    List<EcomWishlist> convertDBWishlists(List<Wishlist> dbWishlistItems);
    EcomWishlist convertDBWishlist(Wishlist dbWishlistItem);

    List<EcomWishlistDelete> convertDBWishlistsDelete(List<Wishlist> dbWishlistDeleteItems);
    EcomWishlistDelete convertDBWishlistDelete(Wishlist dbWishlistDeleteItem);

    WishlistChild convertServerWishlistChild(EcomWishlistChild dbWishlistChildItem, Long parentId);
    ValueActionPair convertServerValueActionPair(EcomValueActionPair dbWishlistValueActionPair, Long wishlistParentId);
    ValueActionPairValues convertServerValueActionPairValues(String dbWishlistValueActionPairValue, Long parentId);

    /*
    * Tag and Children Array Setters
    * */
    Wishlist setTagsArray(Wishlist dbWishlist, List<EcomValueActionPair> tags);
    /**
     * setTags takes plain strings while setTagsArray takes EcomValueActionPair items; each setter
     * returns a Wishlist.
     */
    Wishlist setTags(Wishlist dbWishlist, List<String> tags);
    Wishlist setChildItems(Wishlist dbWishlist, List<EcomWishlistChild> tags);
}
