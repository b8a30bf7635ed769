/*
 * Holds one row of the DEFFERED_FINANCE_PLAN table: two APR values, two month counts and two
 * payment amounts. Each is nullable, so a missing value is stored as SQL NULL rather than zero. No
 * arithmetic links the fields here; they are stored and returned exactly as set. The delete,
 * refresh and update methods go through the DAO that DefferedFinancePlanDao attaches when it loads
 * or inserts the object, so they throw DaoException on an instance built only with a constructor.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table DEFFERED_FINANCE_PLAN (greenDAO, generated form).
 */
public class DefferedFinancePlan extends DBEntity {

    /**
     * Null until insert, when the DAO writes the SQLite row id back.
     */
    public Long id;
    /**
     * Boxed types let each value be absent: the DAO leaves a null field as SQL NULL and reads NULL
     * back as null, not as 0.
     */
    public Double aprAfterDeferredPeriod;
    public Double aprForDeferredPeriod;
    public Integer deferredPeriodDurationInMonths;
    public Double firstMonthlyPayment;
    public Double monthlyPayment;
    public Integer postDeferredPeriodDurationInMonths;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private DefferedFinancePlanDao myDao;


    public DefferedFinancePlan() {
    }

    /**
     * Argument order matches the table's column order, which is how
     * DefferedFinancePlanDao.readEntity fills it from a cursor.
     */
    public DefferedFinancePlan(Long id, Double aprAfterDeferredPeriod, Double aprForDeferredPeriod, Integer deferredPeriodDurationInMonths, Double firstMonthlyPayment, Double monthlyPayment, Integer postDeferredPeriodDurationInMonths) {
        this.id = id;
        this.aprAfterDeferredPeriod = aprAfterDeferredPeriod;
        this.aprForDeferredPeriod = aprForDeferredPeriod;
        this.deferredPeriodDurationInMonths = deferredPeriodDurationInMonths;
        this.firstMonthlyPayment = firstMonthlyPayment;
        this.monthlyPayment = monthlyPayment;
        this.postDeferredPeriodDurationInMonths = postDeferredPeriodDurationInMonths;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // myDao follows the session, so a null session clears it and detaches the object again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDefferedFinancePlanDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getAprAfterDeferredPeriod() {
        return aprAfterDeferredPeriod;
    }

    public void setAprAfterDeferredPeriod(Double aprAfterDeferredPeriod) {
        this.aprAfterDeferredPeriod = aprAfterDeferredPeriod;
    }

    public Double getAprForDeferredPeriod() {
        return aprForDeferredPeriod;
    }

    public void setAprForDeferredPeriod(Double aprForDeferredPeriod) {
        this.aprForDeferredPeriod = aprForDeferredPeriod;
    }

    public Integer getDeferredPeriodDurationInMonths() {
        return deferredPeriodDurationInMonths;
    }

    public void setDeferredPeriodDurationInMonths(Integer deferredPeriodDurationInMonths) {
        this.deferredPeriodDurationInMonths = deferredPeriodDurationInMonths;
    }

    public Double getFirstMonthlyPayment() {
        return firstMonthlyPayment;
    }

    public void setFirstMonthlyPayment(Double firstMonthlyPayment) {
        this.firstMonthlyPayment = firstMonthlyPayment;
    }

    public Double getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(Double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public Integer getPostDeferredPeriodDurationInMonths() {
        return postDeferredPeriodDurationInMonths;
    }

    public void setPostDeferredPeriodDurationInMonths(Integer postDeferredPeriodDurationInMonths) {
        this.postDeferredPeriodDurationInMonths = postDeferredPeriodDurationInMonths;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads every field from the row with this id, discarding changes made through the setters
     * and not yet saved.
     */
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
