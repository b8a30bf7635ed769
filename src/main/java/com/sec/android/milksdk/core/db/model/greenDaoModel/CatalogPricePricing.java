/*
 * Holds one pricing row for a catalog price: dates, promo and badge strings, float sale and
 * savings amounts, and ids of related Currency rows. The DAO fills the fields from a cursor and
 * attaches a session through __setDaoSession. getListPrice, getMsrpPrice and getSalePrice then
 * load single Currency rows by id fields on demand, and getTieredSalePrice loads a list of
 * Currency rows linked to this row's own id. Each lazy getter caches its result until the backing
 * key changes or, for the list, until resetTieredSalePrice. delete, refresh and update pass the
 * row to CatalogPricePricingDao and throw DaoException while the row is detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CATALOG_PRICE_PRICING (greenDAO, generated form).
 */
public class CatalogPricePricing extends DBEntity {

    public Long id;
    public String endDate;
    public Long listPriceId;
    public Long listPriceWithQuantityId;
    public Long msrpPriceId;
    public String offerCid;
    public String priceBadgeImageURL;
    public String promoCode;
    public Float salePriceFloat;
    public Long salePriceWithQuantityId;
    public Float savingsFloat;
    public String startDate;
    public Long tieredSalePriceId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CatalogPricePricingDao myDao;

    private Currency listPrice;
    /**
     * Key that listPrice was last loaded for; a change to listPriceId forces a reload on the next
     * getListPrice.
     */
    transient private Long listPrice__resolvedKey;
    private Currency msrpPrice;
    /**
     * Key that msrpPrice was last loaded for, compared against msrpPriceId on each getMsrpPrice.
     */
    transient private Long msrpPrice__resolvedKey;
    private Currency salePrice;
    transient private Long salePrice__resolvedKey;
    /**
     * Null means not loaded yet; getTieredSalePrice fills it and resetTieredSalePrice empties it
     * again. Unlike the single-object caches, it is public and not transient.
     */
    public List<Currency> tieredSalePrice;

    public CatalogPricePricing() {
    }

    public CatalogPricePricing(Long id, String endDate, Long listPriceId, Long listPriceWithQuantityId, Long msrpPriceId, String offerCid, String priceBadgeImageURL, String promoCode, Float salePriceFloat, Long salePriceWithQuantityId, Float savingsFloat, String startDate, Long tieredSalePriceId) {
        this.id = id;
        this.endDate = endDate;
        this.listPriceId = listPriceId;
        this.listPriceWithQuantityId = listPriceWithQuantityId;
        this.msrpPriceId = msrpPriceId;
        this.offerCid = offerCid;
        this.priceBadgeImageURL = priceBadgeImageURL;
        this.promoCode = promoCode;
        this.salePriceFloat = salePriceFloat;
        this.salePriceWithQuantityId = salePriceWithQuantityId;
        this.savingsFloat = savingsFloat;
        this.startDate = startDate;
        this.tieredSalePriceId = tieredSalePriceId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which leaves the row detached for delete, refresh and
        // update.
        myDao = daoSession != null ? daoSession.getCatalogPricePricingDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Long getListPriceId() {
        return listPriceId;
    }

    public void setListPriceId(Long listPriceId) {
        this.listPriceId = listPriceId;
    }

    public Long getListPriceWithQuantityId() {
        return listPriceWithQuantityId;
    }

    public void setListPriceWithQuantityId(Long listPriceWithQuantityId) {
        this.listPriceWithQuantityId = listPriceWithQuantityId;
    }

    public Long getMsrpPriceId() {
        return msrpPriceId;
    }

    public void setMsrpPriceId(Long msrpPriceId) {
        this.msrpPriceId = msrpPriceId;
    }

    public String getOfferCid() {
        return offerCid;
    }

    public void setOfferCid(String offerCid) {
        this.offerCid = offerCid;
    }

    public String getPriceBadgeImageURL() {
        return priceBadgeImageURL;
    }

    public void setPriceBadgeImageURL(String priceBadgeImageURL) {
        this.priceBadgeImageURL = priceBadgeImageURL;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public Float getSalePriceFloat() {
        return salePriceFloat;
    }

    public void setSalePriceFloat(Float salePriceFloat) {
        this.salePriceFloat = salePriceFloat;
    }

    public Long getSalePriceWithQuantityId() {
        return salePriceWithQuantityId;
    }

    public void setSalePriceWithQuantityId(Long salePriceWithQuantityId) {
        this.salePriceWithQuantityId = salePriceWithQuantityId;
    }

    public Float getSavingsFloat() {
        return savingsFloat;
    }

    public void setSavingsFloat(Float savingsFloat) {
        this.savingsFloat = savingsFloat;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public Long getTieredSalePriceId() {
        return tieredSalePriceId;
    }

    public void setTieredSalePriceId(Long tieredSalePriceId) {
        this.tieredSalePriceId = tieredSalePriceId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getListPrice() {
        Long __key = this.listPriceId;
        // Loads when nothing is cached or when listPriceId has changed, e.g. set from 3 to 8 after
        // a load; a null listPriceId never equals the cached key, so each call asks the DAO again.
        if (listPrice__resolvedKey == null || !listPrice__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency listPriceNew = daoSession.getCurrencyDao().load(__key);
            // Only the two assignments are locked, so the object and its key are always updated
            // together; the load itself runs unlocked.
            synchronized (this) {
                listPrice = listPriceNew;
                listPrice__resolvedKey = __key;
            }
        }
        return listPrice;
    }

    public void setListPrice(Currency listPrice) {
        synchronized (this) {
            this.listPrice = listPrice;
            // Keeping the id and the resolved key in sync means the next getListPrice returns this
            // object without a database read.
            listPriceId = listPrice == null ? null : listPrice.getId();
            listPrice__resolvedKey = listPriceId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getMsrpPrice() {
        Long __key = this.msrpPriceId;
        // Same lazy rule as getListPrice, keyed on msrpPriceId.
        if (msrpPrice__resolvedKey == null || !msrpPrice__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency msrpPriceNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                msrpPrice = msrpPriceNew;
                msrpPrice__resolvedKey = __key;
            }
        }
        return msrpPrice;
    }

    public void setMsrpPrice(Currency msrpPrice) {
        synchronized (this) {
            this.msrpPrice = msrpPrice;
            // As in setListPrice, the foreign key and resolved key take the object's id, or null
            // for a null object.
            msrpPriceId = msrpPrice == null ? null : msrpPrice.getId();
            msrpPrice__resolvedKey = msrpPriceId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getSalePrice() {
        Long __key = this.tieredSalePriceId;
        if (salePrice__resolvedKey == null || !salePrice__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency salePriceNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                salePrice = salePriceNew;
                salePrice__resolvedKey = __key;
            }
        }
        return salePrice;
    }

    public void setSalePrice(Currency salePrice) {
        synchronized (this) {
            this.salePrice = salePrice;
            tieredSalePriceId = salePrice == null ? null : salePrice.getId();
            salePrice__resolvedKey = tieredSalePriceId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Currency> getTieredSalePrice() {
        // Only a null list triggers the query; a list that came back empty stays cached and is not
        // fetched again.
        if (tieredSalePrice == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries Currency rows by this row's own id, not by tieredSalePriceId; the query runs
            // outside the lock.
            List<Currency> tieredSalePriceNew = daoSession.getCurrencyDao()._queryCatalogPricePricing_TieredSalePrice(id);
            synchronized (this) {
                // Rechecked under the lock, so when two threads load at once the first stored list
                // wins and both callers return it.
                if (tieredSalePrice == null) {
                    tieredSalePrice = tieredSalePriceNew;
                }
            }
        }
        return tieredSalePrice;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTieredSalePrice() {
        // Only clears the cache; the next getTieredSalePrice queries the database again.
        tieredSalePrice = null;
    }

    public void setTieredSalePrice(List<Currency> tieredSalePrice) {
        // Replaces the cached list only; nothing is written to the database, and
        // getTieredSalePrice returns this list until a reset.
        this.tieredSalePrice = tieredSalePrice;
    }

    public void delete() {
        // Every active operation needs an attached row; before the DAO attaches it, this throws
        // instead of touching the database.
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
