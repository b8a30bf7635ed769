/*
 * Holds one row of the EIPFINANCE_PLAN table: a key, a rate, a month count and two payment
 * amounts. Every field is a boxed type, so a SQL NULL stays null instead of becoming zero.
 * EIPFinancePlanDao fills the object from cursors and reads it through the getters when it binds
 * rows. When that DAO attaches the object, it sets the session that delete, refresh and update
 * depend on.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table EIPFINANCE_PLAN (greenDAO, generated form).
 */
public class EIPFinancePlan extends DBEntity {

    /**
     * Null for an object not yet inserted. After insert the DAO sets it to the SQLite row id.
     */
    public Long id;
    /**
     * Being a Double rather than a double, an unset rate is left unbound by the DAO and stored as
     * NULL, not 0.0.
     */
    public Double apr;
    public Integer durationInMonths;
    public Double firstMontlyPayment;
    public Double monthlyPayment;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private EIPFinancePlanDao myDao;


    public EIPFinancePlan() {
    }

    public EIPFinancePlan(Long id, Double apr, Integer durationInMonths, Double firstMontlyPayment, Double monthlyPayment) {
        this.id = id;
        this.apr = apr;
        this.durationInMonths = durationInMonths;
        this.firstMontlyPayment = firstMontlyPayment;
        this.monthlyPayment = monthlyPayment;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the object: myDao becomes null and the active methods below throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getEIPFinancePlanDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getApr() {
        return apr;
    }

    public void setApr(Double apr) {
        this.apr = apr;
    }

    public Integer getDurationInMonths() {
        return durationInMonths;
    }

    public void setDurationInMonths(Integer durationInMonths) {
        this.durationInMonths = durationInMonths;
    }

    public Double getFirstMontlyPayment() {
        return firstMontlyPayment;
    }

    public void setFirstMontlyPayment(Double firstMontlyPayment) {
        this.firstMontlyPayment = firstMontlyPayment;
    }

    public Double getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(Double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public void delete() {
        // Each of delete, refresh and update only works after the DAO has attached this object.
        // Otherwise it throws before touching the database.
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
