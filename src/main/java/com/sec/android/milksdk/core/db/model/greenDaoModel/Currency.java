/*
 * Holds one row of the CURRENCY table as public boxed fields, and lets an attached instance
 * delete, reload or save its own row. CurrencyDao builds instances from cursor rows through the
 * all-arguments constructor. When it attaches them it calls __setDaoSession, which caches the DAO
 * that delete, refresh and update depend on. Every column is a boxed type, so a SQL NULL reads
 * back as Java null rather than zero.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CURRENCY (greenDAO, generated form).
 */
public class Currency extends DBEntity {

    /**
     * Primary key; null until the row is inserted, after which CurrencyDao writes the SQLite row
     * id back here.
     */
    public Long id;
    /**
     * Grouping value matched by CurrencyDao's relation query: all rows sharing one value come back
     * as one list.
     */
    public Long catalogPricePricingId;
    public Float currencyAmount;
    public String currencyValue;
    public Integer tierStartQuantity;
    public Long tieredSalePriceId;
    public Float tradeDiscount;
    public String tradeDiscountText;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CurrencyDao myDao;


    /**
     * Leaves every field null and the entity detached, so delete, refresh and update throw until a
     * DAO attaches it.
     */
    public Currency() {
    }

    /**
     * Parameter order follows column order 0 to 7, which is how CurrencyDao.readEntity passes
     * cursor values in.
     */
    public Currency(Long id, Long catalogPricePricingId, Float currencyAmount, String currencyValue, Integer tierStartQuantity, Long tieredSalePriceId, Float tradeDiscount, String tradeDiscountText) {
        this.id = id;
        this.catalogPricePricingId = catalogPricePricingId;
        this.currencyAmount = currencyAmount;
        this.currencyValue = currencyValue;
        this.tierStartQuantity = tierStartQuantity;
        this.tieredSalePriceId = tieredSalePriceId;
        this.tradeDiscount = tradeDiscount;
        this.tradeDiscountText = tradeDiscountText;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the cached DAO, which detaches the entity again.
        myDao = daoSession != null ? daoSession.getCurrencyDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCatalogPricePricingId() {
        return catalogPricePricingId;
    }

    public void setCatalogPricePricingId(Long catalogPricePricingId) {
        this.catalogPricePricingId = catalogPricePricingId;
    }

    public Float getCurrencyAmount() {
        return currencyAmount;
    }

    public void setCurrencyAmount(Float currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    public String getCurrencyValue() {
        return currencyValue;
    }

    public void setCurrencyValue(String currencyValue) {
        this.currencyValue = currencyValue;
    }

    public Integer getTierStartQuantity() {
        return tierStartQuantity;
    }

    public void setTierStartQuantity(Integer tierStartQuantity) {
        this.tierStartQuantity = tierStartQuantity;
    }

    public Long getTieredSalePriceId() {
        return tieredSalePriceId;
    }

    public void setTieredSalePriceId(Long tieredSalePriceId) {
        this.tieredSalePriceId = tieredSalePriceId;
    }

    public Float getTradeDiscount() {
        return tradeDiscount;
    }

    public void setTradeDiscount(Float tradeDiscount) {
        this.tradeDiscount = tradeDiscount;
    }

    public String getTradeDiscountText() {
        return tradeDiscountText;
    }

    public void setTradeDiscountText(String tradeDiscountText) {
        this.tradeDiscountText = tradeDiscountText;
    }

    public void delete() {
        // myDao is set only by __setDaoSession, so an instance created with new and never inserted
        // or loaded fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites every field with the stored row for this id, so unsaved field changes are
        // lost.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all eight columns back to the row matched by id.
        myDao.update(this);
    }

}
