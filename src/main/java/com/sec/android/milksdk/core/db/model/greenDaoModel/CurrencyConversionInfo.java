/*
 * Holds one row of the CURRENCY_CONVERSION_INFO table: three-letter-style currency code strings
 * and Float rates between them, all as public boxed fields. CurrencyConversionInfoDao fills
 * instances from cursor rows through the all-arguments constructor, or through the setters when
 * refreshing. When it attaches an instance it calls __setDaoSession, and delete, refresh and
 * update need that call first. Null fields map to SQL NULL both ways.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CURRENCY_CONVERSION_INFO (greenDAO, generated form).
 */
public class CurrencyConversionInfo extends DBEntity {

    /**
     * Primary key; null before insert, then set by the DAO to the row id SQLite assigned.
     */
    public Long id;
    public String baseCurrencyCode;
    /**
     * Rates are kept as Float and stored as SQL REAL. They are widened to double on write and
     * narrowed on read, so a value such as 0.1f comes back as 0.1f.
     */
    public Float baseToGlobalRate;
    public Float baseToQuoteRate;
    public String globalCurrencyCode;
    public String quoteCurrencyCode;
    public String storeCurrencyCode;
    public Float storeToBaseRate;
    public Float storeToQuoteRate;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CurrencyConversionInfoDao myDao;


    /**
     * Leaves all fields null and no DAO cached, so the active-entity methods throw until the
     * instance is attached.
     */
    public CurrencyConversionInfo() {
    }

    /**
     * Argument order matches columns 0 to 8 as read by CurrencyConversionInfoDao.readEntity;
     * reordering here means reordering there.
     */
    public CurrencyConversionInfo(Long id, String baseCurrencyCode, Float baseToGlobalRate, Float baseToQuoteRate, String globalCurrencyCode, String quoteCurrencyCode, String storeCurrencyCode, Float storeToBaseRate, Float storeToQuoteRate) {
        this.id = id;
        this.baseCurrencyCode = baseCurrencyCode;
        this.baseToGlobalRate = baseToGlobalRate;
        this.baseToQuoteRate = baseToQuoteRate;
        this.globalCurrencyCode = globalCurrencyCode;
        this.quoteCurrencyCode = quoteCurrencyCode;
        this.storeCurrencyCode = storeCurrencyCode;
        this.storeToBaseRate = storeToBaseRate;
        this.storeToQuoteRate = storeToQuoteRate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session clears myDao too, detaching the entity.
        myDao = daoSession != null ? daoSession.getCurrencyConversionInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBaseCurrencyCode() {
        return baseCurrencyCode;
    }

    public void setBaseCurrencyCode(String baseCurrencyCode) {
        this.baseCurrencyCode = baseCurrencyCode;
    }

    public Float getBaseToGlobalRate() {
        return baseToGlobalRate;
    }

    public void setBaseToGlobalRate(Float baseToGlobalRate) {
        this.baseToGlobalRate = baseToGlobalRate;
    }

    public Float getBaseToQuoteRate() {
        return baseToQuoteRate;
    }

    public void setBaseToQuoteRate(Float baseToQuoteRate) {
        this.baseToQuoteRate = baseToQuoteRate;
    }

    public String getGlobalCurrencyCode() {
        return globalCurrencyCode;
    }

    public void setGlobalCurrencyCode(String globalCurrencyCode) {
        this.globalCurrencyCode = globalCurrencyCode;
    }

    public String getQuoteCurrencyCode() {
        return quoteCurrencyCode;
    }

    public void setQuoteCurrencyCode(String quoteCurrencyCode) {
        this.quoteCurrencyCode = quoteCurrencyCode;
    }

    public String getStoreCurrencyCode() {
        return storeCurrencyCode;
    }

    public void setStoreCurrencyCode(String storeCurrencyCode) {
        this.storeCurrencyCode = storeCurrencyCode;
    }

    public Float getStoreToBaseRate() {
        return storeToBaseRate;
    }

    public void setStoreToBaseRate(Float storeToBaseRate) {
        this.storeToBaseRate = storeToBaseRate;
    }

    public Float getStoreToQuoteRate() {
        return storeToQuoteRate;
    }

    public void setStoreToQuoteRate(Float storeToQuoteRate) {
        this.storeToQuoteRate = storeToQuoteRate;
    }

    public void delete() {
        // Only __setDaoSession sets myDao, so an instance made with new and never inserted or
        // loaded reaches this throw.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Replaces every field with the stored values for this id, discarding unsaved changes.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Saves all nine columns to the row whose id matches this entity.
        myDao.update(this);
    }

}
