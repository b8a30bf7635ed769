/*
 * Holds one row of SHOPPING_CART_OFFER, a chosen offer for a line item, with plain accessors. It
 * also keeps three parent keys; ShoppingCartOfferDao filters on two of them to list a
 * ShoppingCart2's or a ShoppingCartSubmissionPayload's offers. The DAO's attachEntity passes the
 * session to __setDaoSession, which stores this entity's own DAO. delete, refresh and update use
 * that DAO and throw DaoException when it is absent.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SHOPPING_CART_OFFER (greenDAO, generated form).
 */
public class ShoppingCartOffer extends DBEntity {

    /**
     * Primary key mapped to _id; the DAO fills it with the SQLite row id after insert.
     */
    public Long id;
    public String lineItemId;
    public String offerId;
    /**
     * shoppingCart2Id and shoppingCartSubmissionPayloadId are the columns ShoppingCartOfferDao
     * compares against a parent's id when listing chosen offers.
     */
    public Long shoppingCart2Id;
    public Long shoppingCartOfferShoppingCartId;
    public Long shoppingCartSubmissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ShoppingCartOfferDao myDao;


    public ShoppingCartOffer() {
    }

    public ShoppingCartOffer(Long id, String lineItemId, String offerId, Long shoppingCart2Id, Long shoppingCartOfferShoppingCartId, Long shoppingCartSubmissionPayloadId) {
        this.id = id;
        this.lineItemId = lineItemId;
        this.offerId = offerId;
        this.shoppingCart2Id = shoppingCart2Id;
        this.shoppingCartOfferShoppingCartId = shoppingCartOfferShoppingCartId;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao as well, so the entity's DAO operations throw until it is
        // attached again.
        myDao = daoSession != null ? daoSession.getShoppingCartOfferDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public Long getShoppingCart2Id() {
        return shoppingCart2Id;
    }

    public void setShoppingCart2Id(Long shoppingCart2Id) {
        this.shoppingCart2Id = shoppingCart2Id;
    }

    public Long getShoppingCartOfferShoppingCartId() {
        return shoppingCartOfferShoppingCartId;
    }

    public void setShoppingCartOfferShoppingCartId(Long shoppingCartOfferShoppingCartId) {
        this.shoppingCartOfferShoppingCartId = shoppingCartOfferShoppingCartId;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /**
     * delete, refresh and update each need an attached entity and delegate to the DAO set by
     * __setDaoSession.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
