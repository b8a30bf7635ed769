/*
 * Holds one row of APPLICABLE_PAYMENT_METHODS: a key, the id of a parent cart row and a payment
 * method string. Instances are filled from cursor rows by ApplicablePaymentMethodsDao. When that
 * DAO attaches an instance, it passes in its session. From then on, delete, refresh and update
 * forward to the DAO. Before an attach, or after a null session, they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table APPLICABLE_PAYMENT_METHODS (greenDAO, generated form).
 */
public class ApplicablePaymentMethods extends DBEntity {

    public Long id;
    /**
     * Foreign key that
     * ApplicablePaymentMethodsDao._queryShoppingCart2_ApplicablePaymentMethodsList matches on; all
     * rows sharing one value form one cart's list.
     */
    public Long applicablePaymentMethodsShoppingCart2Id;
    public String paymentMethod;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ApplicablePaymentMethodsDao myDao;


    public ApplicablePaymentMethods() {
    }

    /**
     * Argument order matches the column order readEntity reads: id, cart key, then payment method.
     */
    public ApplicablePaymentMethods(Long id, Long applicablePaymentMethodsShoppingCart2Id, String paymentMethod) {
        this.id = id;
        this.applicablePaymentMethodsShoppingCart2Id = applicablePaymentMethodsShoppingCart2Id;
        this.paymentMethod = paymentMethod;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes the active-entity methods below throw.
        myDao = daoSession != null ? daoSession.getApplicablePaymentMethodsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getApplicablePaymentMethodsShoppingCart2Id() {
        return applicablePaymentMethodsShoppingCart2Id;
    }

    public void setApplicablePaymentMethodsShoppingCart2Id(Long applicablePaymentMethodsShoppingCart2Id) {
        this.applicablePaymentMethodsShoppingCart2Id = applicablePaymentMethodsShoppingCart2Id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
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
