/*
 * Holds one row of the ORDER_PAYMENT_METHODS table: a payment method name and id, linked to a
 * shopping cart submission payload through shoppingCartSubmissionPayloadId. OrderPaymentMethodsDao
 * fills instances from cursors and calls __setDaoSession when it attaches them. Delete, refresh
 * and update then forward to that DAO, and they throw DaoException on an instance that was never
 * attached or was given a null session. The class has no lazy relations, so the session only
 * serves to look up its DAO.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_PAYMENT_METHODS (greenDAO, generated form).
 */
public class OrderPaymentMethods extends DBEntity {

    public Long id;
    public String paymentMethod;
    public Long paymentMethodId;
    public Long shoppingCartSubmissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderPaymentMethodsDao myDao;


    public OrderPaymentMethods() {
    }

    public OrderPaymentMethods(Long id, String paymentMethod, Long paymentMethodId, Long shoppingCartSubmissionPayloadId) {
        this.id = id;
        this.paymentMethod = paymentMethod;
        this.paymentMethodId = paymentMethodId;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which is exactly what the three active methods below
        // check for.
        myDao = daoSession != null ? daoSession.getOrderPaymentMethodsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Long getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    public void delete() {
        // An entity created with new, or read by a DAO that has no session, has a null myDao and
        // fails here before any database work.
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
