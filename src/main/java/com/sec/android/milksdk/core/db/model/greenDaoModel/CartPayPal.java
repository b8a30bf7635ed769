/*
 * Holds one row of the CART_PAY_PAL table: an id plus five text fields, each stored in its own
 * TEXT column by CartPayPalDao. The DAO calls __setDaoSession when it attaches the entity. After
 * that, delete, refresh and update act on the row through that DAO, and they throw DaoException
 * while the entity is detached. The setters change only this object until update is called.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CART_PAY_PAL (greenDAO, generated form).
 */
public class CartPayPal extends DBEntity {

    /**
     * Row key in the _id column; null on a new instance until it is set or the DAO assigns it on
     * insert.
     */
    public Long id;
    public String cartPayPalCancelUrl;
    public String cartPayPalPayPalStatus;
    public String cartPayPalRedirectUrl;
    public String cartPayPalReturnUrl;
    public String cartPayPalType;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CartPayPalDao myDao;


    public CartPayPal() {
    }

    public CartPayPal(Long id, String cartPayPalCancelUrl, String cartPayPalPayPalStatus, String cartPayPalRedirectUrl, String cartPayPalReturnUrl, String cartPayPalType) {
        this.id = id;
        this.cartPayPalCancelUrl = cartPayPalCancelUrl;
        this.cartPayPalPayPalStatus = cartPayPalPayPalStatus;
        this.cartPayPalRedirectUrl = cartPayPalRedirectUrl;
        this.cartPayPalReturnUrl = cartPayPalReturnUrl;
        this.cartPayPalType = cartPayPalType;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, because myDao is cleared along with it.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCartPayPalDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCartPayPalCancelUrl() {
        return cartPayPalCancelUrl;
    }

    public void setCartPayPalCancelUrl(String cartPayPalCancelUrl) {
        this.cartPayPalCancelUrl = cartPayPalCancelUrl;
    }

    public String getCartPayPalPayPalStatus() {
        return cartPayPalPayPalStatus;
    }

    public void setCartPayPalPayPalStatus(String cartPayPalPayPalStatus) {
        this.cartPayPalPayPalStatus = cartPayPalPayPalStatus;
    }

    public String getCartPayPalRedirectUrl() {
        return cartPayPalRedirectUrl;
    }

    public void setCartPayPalRedirectUrl(String cartPayPalRedirectUrl) {
        this.cartPayPalRedirectUrl = cartPayPalRedirectUrl;
    }

    public String getCartPayPalReturnUrl() {
        return cartPayPalReturnUrl;
    }

    public void setCartPayPalReturnUrl(String cartPayPalReturnUrl) {
        this.cartPayPalReturnUrl = cartPayPalReturnUrl;
    }

    public String getCartPayPalType() {
        return cartPayPalType;
    }

    public void setCartPayPalType(String cartPayPalType) {
        this.cartPayPalType = cartPayPalType;
    }

    /**
     * Throws when the entity was never loaded or inserted through a session-backed DAO, since
     * myDao is then null.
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
        // Reloads every field from the row with the same id and discards unsaved changes.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all fields back to the row identified by id.
        myDao.update(this);
    }

}
