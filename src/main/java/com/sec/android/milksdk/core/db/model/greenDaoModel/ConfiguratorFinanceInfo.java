/*
 * A greenDAO entity holding one financing plan: a plan type, an APR, a duration in months, and the
 * first and regular monthly payments. It has no relations. Once __setDaoSession has attached a
 * session, the entity can delete, refresh or update its own row through its DAO, and it throws
 * DaoException when detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import org.greenrobot.greendao.DaoException;

public class ConfiguratorFinanceInfo extends DBEntity {

    private Long id;
    /**
     * Every value field uses a boxed type, so each one can be null when no value was given.
     */
    String financePlanType;
    Float apr;
    Integer durationInMonths;
    Float firstMonthlyPayment;
    Float monthlyPayment;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ConfiguratorFinanceInfoDao myDao;


    public ConfiguratorFinanceInfo() {
    }

    /**
     * Copies every argument as given, with no checks on range or on null.
     */
    public ConfiguratorFinanceInfo(Long id, String financePlanType, Float apr, Integer durationInMonths,
            Float firstMonthlyPayment, Float monthlyPayment) {
        this.id = id;
        this.financePlanType = financePlanType;
        this.apr = apr;
        this.durationInMonths = durationInMonths;
        this.firstMonthlyPayment = firstMonthlyPayment;
        this.monthlyPayment = monthlyPayment;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which makes delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getConfiguratorFinanceInfoDao() : null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Guards against a detached entity before the DAO call, so the error is a DaoException
        // with a clear message.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Float getApr() {
        return apr;
    }

    public Integer getDurationInMonths() {
        return durationInMonths;
    }

    public String getFinancePlanType() {
        return financePlanType;
    }

    public Float getFirstMonthlyPayment() {
        return firstMonthlyPayment;
    }

    public Long getId() {
        return id;
    }

    public Float getMonthlyPayment() {
        return monthlyPayment;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this object's fields from its stored row through the DAO.
        myDao.refresh(this);
    }

    public void setApr(Float apr) {
        this.apr = apr;
    }

    public void setDurationInMonths(Integer durationInMonths) {
        this.durationInMonths = durationInMonths;
    }

    public void setFinancePlanType(String financePlanType) {
        this.financePlanType = financePlanType;
    }

    public void setFirstMonthlyPayment(Float firstMonthlyPayment) {
        this.firstMonthlyPayment = firstMonthlyPayment;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMonthlyPayment(Float monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back to this entity's row through the DAO.
        myDao.update(this);
    }

}
