/*
 * Holds one row of SHOPPING_CART2_PAYMENT_METHODS with plain accessors: a primary key, a
 * ShoppingCart2 id and a payment method string. delete, refresh and update go through the DAO that
 * __setDaoSession stores. They throw DaoException until that method has been given a non-null
 * session.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SHOPPING_CART2_PAYMENT_METHODS (greenDAO, generated form).
 */
public class ShoppingCart2PaymentMethods extends DBEntity {

    /**
     * Primary key; null until the row exists in the table.
     */
    public Long id;
    /**
     * Key of the ShoppingCart2 row this payment method belongs to.
     */
    public Long shoppingCart2Id;
    public String paymentMethod;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ShoppingCart2PaymentMethodsDao myDao;


    public ShoppingCart2PaymentMethods() {
    }

    public ShoppingCart2PaymentMethods(Long id, Long shoppingCart2Id, String paymentMethod) {
        this.id = id;
        this.shoppingCart2Id = shoppingCart2Id;
        this.paymentMethod = paymentMethod;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity.
        myDao = daoSession != null ? daoSession.getShoppingCart2PaymentMethodsDao() : null;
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

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * All three operations below check for the stored DAO first and throw DaoException when the
     * entity is detached.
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
