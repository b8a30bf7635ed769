package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CART_USER_ALERT (greenDAO, generated form).
 */
public class CartUserAlert extends DBEntity {

    public Long id;
    public Long shoppingCart2Id;
    public Long cartAlertId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CartUserAlertDao myDao;

    public List<CartAlert> cartAlert;
    public List<CartAlert> lineItemAlert;

    public CartUserAlert() {
    }

    public CartUserAlert(Long id, Long shoppingCart2Id) {
        this.id = id;
        this.shoppingCart2Id = shoppingCart2Id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCartUserAlertDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getShoppingCart2Id() {
        return shoppingCart2Id;
    }

    public void setShoppingCart2Id(Long shoppingCart2Id) {
        this.shoppingCart2Id = shoppingCart2Id;
    }

    public Long getCartAlertId() {
        return cartAlertId;
    }

    public void setCartAlertId(Long cartAlertId) {
        this.cartAlertId = cartAlertId;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<CartAlert> getCartAlert() {
        if (cartAlert == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<CartAlert> cartAlertNew = daoSession.getCartAlertDao()._queryCartUserAlert_CartAlert(id);
            synchronized (this) {
                if (cartAlert == null) {
                    cartAlert = cartAlertNew;
                }
            }
        }
        return cartAlert;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCartAlert() {
        cartAlert = null;
    }

    public void setCartAlert(List<CartAlert> cartAlert) {
        this.cartAlert = cartAlert;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<CartAlert> getLineItemAlert() {
        if (lineItemAlert == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<CartAlert> lineItemAlertNew = daoSession.getCartAlertDao()._queryCartUserAlert_LineItemAlert(id);
            synchronized (this) {
                if (lineItemAlert == null) {
                    lineItemAlert = lineItemAlertNew;
                }
            }
        }
        return lineItemAlert;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLineItemAlert() {
        lineItemAlert = null;
    }

    public void setLineItemAlert(List<CartAlert> lineItemAlert) {
        this.lineItemAlert = lineItemAlert;
    }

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
