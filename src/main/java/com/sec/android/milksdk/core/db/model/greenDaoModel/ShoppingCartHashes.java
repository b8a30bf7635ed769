/*
 * A mutable entity holding a row id and three hash strings, for a cart's line items, coupon codes
 * and shipping info. ShoppingCartHashesDao builds it from a cursor with the four-argument
 * constructor, or refreshes it through the setters. It reads the getters when binding statements.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

public class ShoppingCartHashes extends DBEntity{
    /**
     * Null until insert, when ShoppingCartHashesDao.updateKeyAfterInsert sets it to the row id.
     */
    private Long id;

    private String lineItemHash;

    private String couponCodeHash;

    private String shippingInfoHash;

    /**
     * The parameter order matches cursor positions 0 to 3 used by the DAO's readEntity.
     */
    public ShoppingCartHashes(Long id, String lineItemHash, String couponCodeHash, String shippingInfoHash) {
        this.id = id;
        this.lineItemHash = lineItemHash;
        this.couponCodeHash = couponCodeHash;
        this.shippingInfoHash = shippingInfoHash;
    }

    public String getCouponCodeHash() {
        return couponCodeHash;
    }

    public Long getId() {
        return id;
    }

    public String getLineItemHash() {
        return lineItemHash;
    }

    public String getShippingInfoHash() {
        return shippingInfoHash;
    }

    public void setCouponCodeHash(String couponCodeHash) {
        this.couponCodeHash = couponCodeHash;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLineItemHash(String lineItemHash) {
        this.lineItemHash = lineItemHash;
    }

    public void setShippingInfoHash(String shippingInfoHash) {
        this.shippingInfoHash = shippingInfoHash;
    }

    public ShoppingCartHashes() {}
}
