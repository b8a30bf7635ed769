/*
 * Maps one LINE_ITEM_FINANCE_INFO row, which holds two optional foreign keys to Currency rows, and
 * resolves each key lazily into a Currency object. Each getter compares the current id with the id
 * it last resolved and reloads from the session's CurrencyDao only when they differ. Each object
 * setter updates the id and the resolved id together, so no reload follows. The session and DAO
 * come from LineItemFinanceInfoDao when it attaches the entity; without them, relation loads and
 * delete, refresh and update throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table LINE_ITEM_FINANCE_INFO (greenDAO, generated form).
 */
public class LineItemFinanceInfo extends DBEntity {

    public Long id;
    public Long monthlyDevicePaymentId;
    public Long monthlyPaymentTotalId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private LineItemFinanceInfoDao myDao;

    private Currency monthlyDevicePayment;
    /**
     * Id for which monthlyDevicePayment was last loaded or set. When it differs from
     * monthlyDevicePaymentId, the cached Currency is out of date.
     */
    transient private Long monthlyDevicePayment__resolvedKey;
    private Currency monthlyPaymentTotal;
    transient private Long monthlyPaymentTotal__resolvedKey;

    public LineItemFinanceInfo() {
    }

    public LineItemFinanceInfo(Long id, Long monthlyDevicePaymentId, Long monthlyPaymentTotalId) {
        this.id = id;
        this.monthlyDevicePaymentId = monthlyDevicePaymentId;
        this.monthlyPaymentTotalId = monthlyPaymentTotalId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both session fields are transient, so a deserialized copy is detached until it is
        // attached again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLineItemFinanceInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMonthlyDevicePaymentId() {
        return monthlyDevicePaymentId;
    }

    public void setMonthlyDevicePaymentId(Long monthlyDevicePaymentId) {
        this.monthlyDevicePaymentId = monthlyDevicePaymentId;
    }

    public Long getMonthlyPaymentTotalId() {
        return monthlyPaymentTotalId;
    }

    public void setMonthlyPaymentTotalId(Long monthlyPaymentTotalId) {
        this.monthlyPaymentTotalId = monthlyPaymentTotalId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getMonthlyDevicePayment() {
        Long __key = this.monthlyDevicePaymentId;
        // Example: after setMonthlyDevicePaymentId(9) while the resolved key is 5, the keys differ
        // and Currency 9 is loaded. A second call with 9 returns the cached object without a
        // query.
        if (monthlyDevicePayment__resolvedKey == null || !monthlyDevicePayment__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; the object and its key are then written together
            // under it.
            Currency monthlyDevicePaymentNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                monthlyDevicePayment = monthlyDevicePaymentNew;
                monthlyDevicePayment__resolvedKey = __key;
            }
        }
        return monthlyDevicePayment;
    }

    public void setMonthlyDevicePayment(Currency monthlyDevicePayment) {
        synchronized (this) {
            this.monthlyDevicePayment = monthlyDevicePayment;
            // A null Currency clears the id too. The resolved key is set to the same id, so the
            // next getter call returns this object without a load.
            monthlyDevicePaymentId = monthlyDevicePayment == null ? null : monthlyDevicePayment.getId();
            monthlyDevicePayment__resolvedKey = monthlyDevicePaymentId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getMonthlyPaymentTotal() {
        Long __key = this.monthlyPaymentTotalId;
        // Same rule as getMonthlyDevicePayment, applied to the MONTHLY_PAYMENT_TOTAL_ID key.
        if (monthlyPaymentTotal__resolvedKey == null || !monthlyPaymentTotal__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency monthlyPaymentTotalNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                monthlyPaymentTotal = monthlyPaymentTotalNew;
                monthlyPaymentTotal__resolvedKey = __key;
            }
        }
        return monthlyPaymentTotal;
    }

    public void setMonthlyPaymentTotal(Currency monthlyPaymentTotal) {
        synchronized (this) {
            this.monthlyPaymentTotal = monthlyPaymentTotal;
            monthlyPaymentTotalId = monthlyPaymentTotal == null ? null : monthlyPaymentTotal.getId();
            monthlyPaymentTotal__resolvedKey = monthlyPaymentTotalId;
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
