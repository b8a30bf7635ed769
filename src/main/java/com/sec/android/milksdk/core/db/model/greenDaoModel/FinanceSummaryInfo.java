/*
 * Holds one row of the finance summary table: two amount columns plus two foreign keys, monthlyId
 * and totalId, each pointing at a Currency row. The DAO builds instances from cursor rows and
 * calls __setDaoSession on attached entities. That session is used to load the Currency objects
 * lazily, and the DAO it yields backs delete, refresh and update. Each Currency getter caches the
 * loaded object together with the key it was loaded for, and reloads once the key field no longer
 * matches. An entity that was never attached, or was attached by a DAO made without a session,
 * throws DaoException from the relation getters and active operations.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FINANCE_SUMMARY_INFO (greenDAO, generated form).
 */
public class FinanceSummaryInfo extends DBEntity {

    /**
     * The fields are public and the setters write the same state, so assigning monthlyId or
     * totalId directly is enough to make the next relation get reload.
     */
    public Long id;
    public Long financeSummaryInfoDeviceFirstMonthTax;
    public Long financeSummaryInfoTotalCartAmount;
    public Long monthlyId;
    public Long totalId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FinanceSummaryInfoDao myDao;

    /**
     * The cached Currency and the key it was loaded for travel together; getMonthly compares that
     * key with monthlyId to decide whether the cache is stale.
     */
    private Currency monthly;
    transient private Long monthly__resolvedKey;
    private Currency total;
    transient private Long total__resolvedKey;

    public FinanceSummaryInfo() {
    }

    public FinanceSummaryInfo(Long id, Long financeSummaryInfoDeviceFirstMonthTax, Long financeSummaryInfoTotalCartAmount, Long monthlyId, Long totalId) {
        this.id = id;
        this.financeSummaryInfoDeviceFirstMonthTax = financeSummaryInfoDeviceFirstMonthTax;
        this.financeSummaryInfoTotalCartAmount = financeSummaryInfoTotalCartAmount;
        this.monthlyId = monthlyId;
        this.totalId = totalId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity so delete, refresh and
        // update throw.
        myDao = daoSession != null ? daoSession.getFinanceSummaryInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFinanceSummaryInfoDeviceFirstMonthTax() {
        return financeSummaryInfoDeviceFirstMonthTax;
    }

    public void setFinanceSummaryInfoDeviceFirstMonthTax(Long financeSummaryInfoDeviceFirstMonthTax) {
        this.financeSummaryInfoDeviceFirstMonthTax = financeSummaryInfoDeviceFirstMonthTax;
    }

    public Long getFinanceSummaryInfoTotalCartAmount() {
        return financeSummaryInfoTotalCartAmount;
    }

    public void setFinanceSummaryInfoTotalCartAmount(Long financeSummaryInfoTotalCartAmount) {
        this.financeSummaryInfoTotalCartAmount = financeSummaryInfoTotalCartAmount;
    }

    public Long getMonthlyId() {
        return monthlyId;
    }

    public void setMonthlyId(Long monthlyId) {
        this.monthlyId = monthlyId;
    }

    public Long getTotalId() {
        return totalId;
    }

    public void setTotalId(Long totalId) {
        this.totalId = totalId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getMonthly() {
        Long __key = this.monthlyId;
        // A null monthlyId never counts as resolved, so each call with no key goes back to the
        // session. For example, a resolved key of 5 with monthlyId now 7 fails equals and loads
        // row 7.
        if (monthly__resolvedKey == null || !monthly__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the assignment of the object and its key is
            // synchronized, so the two are written together.
            Currency monthlyNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                monthly = monthlyNew;
                monthly__resolvedKey = __key;
            }
        }
        return monthly;
    }

    public void setMonthly(Currency monthly) {
        synchronized (this) {
            this.monthly = monthly;
            // Setting a Currency also rewrites the foreign key and marks it resolved, so the next
            // getMonthly returns this object without a query. Passing null clears both, and the
            // next get queries again.
            monthlyId = monthly == null ? null : monthly.getId();
            monthly__resolvedKey = monthlyId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getTotal() {
        Long __key = this.totalId;
        if (total__resolvedKey == null || !total__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency totalNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                total = totalNew;
                total__resolvedKey = __key;
            }
        }
        return total;
    }

    public void setTotal(Currency total) {
        synchronized (this) {
            this.total = total;
            totalId = total == null ? null : total.getId();
            total__resolvedKey = totalId;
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
