/*
 * Holds one row of the DETAILED_STATUS table, which links three OrderStatus rows through the
 * paymentId, validationId and fraudId keys. Each link has a lazy getter that loads the OrderStatus
 * through the session's OrderStatusDao. It caches that object together with the key it was loaded
 * for, so the row is read again only when the id field has changed since. Each link setter stores
 * the object and its id together, so the next getter call needs no query. Lazy loading and the
 * delete, refresh and update calls all need the session DetailedStatusDao attaches, and they throw
 * DaoException on a detached instance.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table DETAILED_STATUS (greenDAO, generated form).
 */
public class DetailedStatus extends DBEntity {

    public Long id;
    /**
     * Plain foreign keys. Changing one directly leaves the cached object stale until the matching
     * getter sees the key mismatch and reloads.
     */
    public Long paymentId;
    public Long validationId;
    public Long fraudId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private DetailedStatusDao myDao;

    private OrderStatus fraud;
    /**
     * Key the cached fraud object was loaded for; null means not yet resolved. It is transient
     * like the session, so Java serialization does not carry it.
     */
    transient private Long fraud__resolvedKey;
    private OrderStatus payment;
    transient private Long payment__resolvedKey;
    private OrderStatus validation;
    transient private Long validation__resolvedKey;

    public DetailedStatus() {
    }

    public DetailedStatus(Long id, Long paymentId, Long validationId, Long fraudId) {
        this.id = id;
        this.paymentId = paymentId;
        this.validationId = validationId;
        this.fraudId = fraudId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDetailedStatusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }

    public Long getValidationId() {
        return validationId;
    }

    public void setValidationId(Long validationId) {
        this.validationId = validationId;
    }

    public Long getFraudId() {
        return fraudId;
    }

    public void setFraudId(Long fraudId) {
        this.fraudId = fraudId;
    }

    /** To-one relationship, resolved on first access. */
    public OrderStatus getFraud() {
        Long __key = this.fraudId;
        // Example: fraud was loaded for fraudId 5; after setFraudId(7), the cached key 5 no longer
        // equals 7, so the next call loads row 7. A null fraudId leaves the cached key null, so it
        // is looked up again on every call.
        if (fraud__resolvedKey == null || !fraud__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock; the lock only makes the object and its key change
            // together.
            OrderStatus fraudNew = daoSession.getOrderStatusDao().load(__key);
            synchronized (this) {
                fraud = fraudNew;
                fraud__resolvedKey = __key;
            }
        }
        return fraud;
    }

    public void setFraud(OrderStatus fraud) {
        synchronized (this) {
            this.fraud = fraud;
            // The id comes from the given object, so an OrderStatus that has not been inserted yet
            // (null id) clears fraudId just as passing null does.
            fraudId = fraud == null ? null : fraud.getId();
            fraud__resolvedKey = fraudId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public OrderStatus getPayment() {
        Long __key = this.paymentId;
        if (payment__resolvedKey == null || !payment__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderStatus paymentNew = daoSession.getOrderStatusDao().load(__key);
            synchronized (this) {
                payment = paymentNew;
                payment__resolvedKey = __key;
            }
        }
        return payment;
    }

    public void setPayment(OrderStatus payment) {
        synchronized (this) {
            this.payment = payment;
            paymentId = payment == null ? null : payment.getId();
            payment__resolvedKey = paymentId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public OrderStatus getValidation() {
        Long __key = this.validationId;
        if (validation__resolvedKey == null || !validation__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderStatus validationNew = daoSession.getOrderStatusDao().load(__key);
            synchronized (this) {
                validation = validationNew;
                validation__resolvedKey = __key;
            }
        }
        return validation;
    }

    public void setValidation(OrderStatus validation) {
        synchronized (this) {
            this.validation = validation;
            validationId = validation == null ? null : validation.getId();
            validation__resolvedKey = validationId;
        }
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
