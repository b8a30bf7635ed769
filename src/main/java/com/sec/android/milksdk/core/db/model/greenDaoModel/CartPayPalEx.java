/*
 * Holds one row of the CART_PAY_PAL_EX table: the same five text fields as CartPayPal, plus an
 * external payment reference and a shoppingCartHashesId link. getShoppingCartHashes resolves that
 * link lazily through the session that the DAO sets with __setDaoSession. It caches the result
 * together with the key it was loaded for. setShoppingCartHashes writes the object and its id at
 * once, so the cache and the stored foreign key agree. delete, refresh and update go through the
 * entity's DAO and throw DaoException while it is detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CART_PAY_PAL_EX (greenDAO, generated form).
 */
public class CartPayPalEx extends DBEntity {

    public Long id;
    public String cartPayPalCancelUrl;
    public String cartPayPalPayPalStatus;
    public String cartPayPalRedirectUrl;
    public String cartPayPalReturnUrl;
    public String cartPayPalType;
    public String externalPaymentReferenceId;
    /**
     * Foreign key to a ShoppingCartHashes row; changing it makes the next getShoppingCartHashes
     * load again.
     */
    public Long shoppingCartHashesId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CartPayPalExDao myDao;

    private ShoppingCartHashes shoppingCartHashes;
    /**
     * The key that the cached shoppingCartHashes belongs to; each get compares it with
     * shoppingCartHashesId to decide whether a load is needed.
     */
    transient private Long shoppingCartHashes__resolvedKey;

    public CartPayPalEx() {
    }

    public CartPayPalEx(Long id, String cartPayPalCancelUrl, String cartPayPalPayPalStatus, String cartPayPalRedirectUrl, String cartPayPalReturnUrl, String cartPayPalType, String externalPaymentReferenceId, Long shoppingCartHashesId) {
        this.id = id;
        this.cartPayPalCancelUrl = cartPayPalCancelUrl;
        this.cartPayPalPayPalStatus = cartPayPalPayPalStatus;
        this.cartPayPalRedirectUrl = cartPayPalRedirectUrl;
        this.cartPayPalReturnUrl = cartPayPalReturnUrl;
        this.cartPayPalType = cartPayPalType;
        this.externalPaymentReferenceId = externalPaymentReferenceId;
        this.shoppingCartHashesId = shoppingCartHashesId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too and leaves the entity detached.
        myDao = daoSession != null ? daoSession.getCartPayPalExDao() : null;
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

    public String getExternalPaymentReferenceId() {
        return externalPaymentReferenceId;
    }

    public void setExternalPaymentReferenceId(String externalPaymentReferenceId) {
        this.externalPaymentReferenceId = externalPaymentReferenceId;
    }

    public Long getShoppingCartHashesId() {
        return shoppingCartHashesId;
    }

    /**
     * Sets only the id; the cached object is replaced on the next get, not here.
     */
    public void setShoppingCartHashesId(Long shoppingCartHashesId) {
        this.shoppingCartHashesId = shoppingCartHashesId;
    }

    /** To-one relationship, resolved on first access. */
    public ShoppingCartHashes getShoppingCartHashes() {
        Long __key = this.shoppingCartHashesId;
        // Loads when nothing has been resolved yet or the key differs, e.g. resolved for 3 and
        // then the id set to 4 causes a load of row 4.
        if (shoppingCartHashes__resolvedKey == null || !shoppingCartHashes__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs outside the lock; if no row has this key the load returns null, and that null
            // is cached against the key.
            ShoppingCartHashes shoppingCartHashesNew = daoSession.getShoppingCartHashesDao().load(__key);
            // The object and its key are written together under the entity lock, so two writers
            // cannot interleave them.
            synchronized (this) {
                shoppingCartHashes = shoppingCartHashesNew;
                shoppingCartHashes__resolvedKey = __key;
            }
        }
        return shoppingCartHashes;
    }

    public void setShoppingCartHashes(ShoppingCartHashes shoppingCartHashes) {
        synchronized (this) {
            this.shoppingCartHashes = shoppingCartHashes;
            // A null argument clears both the link and the id.
            shoppingCartHashesId = shoppingCartHashes == null ? null : shoppingCartHashes.getId();
            // Marks the passed object as resolved for its id, so the following get returns it
            // without a query.
            shoppingCartHashes__resolvedKey = shoppingCartHashesId;
        }
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Deletes by this entity's key through the DAO obtained when the entity was attached.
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
