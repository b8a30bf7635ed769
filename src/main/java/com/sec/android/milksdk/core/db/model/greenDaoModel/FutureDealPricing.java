/*
 * Holds one row of the FUTURE_DEAL_PRICING table: text and number columns plus two foreign keys,
 * both pointing at rows of the Currency table. FutureDealPricingDao fills instances from cursors
 * and, when it attaches one, hands over the session through __setDaoSession. Until then, the
 * relation getters and the delete, refresh and update methods throw DaoException. Each relation
 * keeps the loaded Currency beside the key it was loaded for, so a getter goes back to the
 * database only when the id field has changed since the last load or set.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FUTURE_DEAL_PRICING (greenDAO, generated form).
 */
public class FutureDealPricing extends DBEntity {

    /**
     * Primary key; null until the row is inserted, after which the DAO writes the SQLite row id
     * back here.
     */
    public Long id;
    public String futureDealPricingDealSalesPitch;
    public String futureDealPricingEndDate;
    /**
     * Foreign key read by getFutureDealPricingMsrpPrice; changing it directly makes the next
     * getter call reload, because it then differs from the resolved key.
     */
    public Long futureDealPricingMsrpPriceId;
    public String futureDealPricingName;
    /**
     * Foreign key for getFutureDealPricingSalePriceWithQuantity, handled the same way as the MSRP
     * key.
     */
    public Long futureDealPricingSalePriceWithQuantityId;
    public String futureDealPricingStartDate;
    public String futureDealPricingType;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FutureDealPricingDao myDao;

    /**
     * Cached Currency for the MSRP key; the getter returns it as is only while
     * futureDealPricingMsrpPrice__resolvedKey equals futureDealPricingMsrpPriceId.
     */
    private Currency futureDealPricingMsrpPrice;
    /**
     * Key the cached MSRP Currency was loaded or set for; null means nothing is resolved yet, and
     * transient keeps it out of Java serialization.
     */
    transient private Long futureDealPricingMsrpPrice__resolvedKey;
    private Currency futureDealPricingSalePriceWithQuantity;
    transient private Long futureDealPricingSalePriceWithQuantity__resolvedKey;

    public FutureDealPricing() {
    }

    /**
     * Argument order follows the table's column order, which the DAO's readEntity relies on when
     * it passes cursor values straight through.
     */
    public FutureDealPricing(Long id, String futureDealPricingDealSalesPitch, String futureDealPricingEndDate, Long futureDealPricingMsrpPriceId, String futureDealPricingName, Long futureDealPricingSalePriceWithQuantityId, String futureDealPricingStartDate, String futureDealPricingType) {
        this.id = id;
        this.futureDealPricingDealSalesPitch = futureDealPricingDealSalesPitch;
        this.futureDealPricingEndDate = futureDealPricingEndDate;
        this.futureDealPricingMsrpPriceId = futureDealPricingMsrpPriceId;
        this.futureDealPricingName = futureDealPricingName;
        this.futureDealPricingSalePriceWithQuantityId = futureDealPricingSalePriceWithQuantityId;
        this.futureDealPricingStartDate = futureDealPricingStartDate;
        this.futureDealPricingType = futureDealPricingType;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity again for delete, refresh
        // and update.
        myDao = daoSession != null ? daoSession.getFutureDealPricingDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFutureDealPricingDealSalesPitch() {
        return futureDealPricingDealSalesPitch;
    }

    public void setFutureDealPricingDealSalesPitch(String futureDealPricingDealSalesPitch) {
        this.futureDealPricingDealSalesPitch = futureDealPricingDealSalesPitch;
    }

    public String getFutureDealPricingEndDate() {
        return futureDealPricingEndDate;
    }

    public void setFutureDealPricingEndDate(String futureDealPricingEndDate) {
        this.futureDealPricingEndDate = futureDealPricingEndDate;
    }

    public Long getFutureDealPricingMsrpPriceId() {
        return futureDealPricingMsrpPriceId;
    }

    public void setFutureDealPricingMsrpPriceId(Long futureDealPricingMsrpPriceId) {
        this.futureDealPricingMsrpPriceId = futureDealPricingMsrpPriceId;
    }

    public String getFutureDealPricingName() {
        return futureDealPricingName;
    }

    public void setFutureDealPricingName(String futureDealPricingName) {
        this.futureDealPricingName = futureDealPricingName;
    }

    public Long getFutureDealPricingSalePriceWithQuantityId() {
        return futureDealPricingSalePriceWithQuantityId;
    }

    public void setFutureDealPricingSalePriceWithQuantityId(Long futureDealPricingSalePriceWithQuantityId) {
        this.futureDealPricingSalePriceWithQuantityId = futureDealPricingSalePriceWithQuantityId;
    }

    public String getFutureDealPricingStartDate() {
        return futureDealPricingStartDate;
    }

    public void setFutureDealPricingStartDate(String futureDealPricingStartDate) {
        this.futureDealPricingStartDate = futureDealPricingStartDate;
    }

    public String getFutureDealPricingType() {
        return futureDealPricingType;
    }

    public void setFutureDealPricingType(String futureDealPricingType) {
        this.futureDealPricingType = futureDealPricingType;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getFutureDealPricingMsrpPrice() {
        // Example: with id 7 and resolved key 7, the cached Currency returns without a query;
        // after setFutureDealPricingMsrpPriceId(9) the keys differ and CurrencyDao loads row 9. A
        // null id leaves the resolved key null, so every call with a null id goes back to the DAO,
        // and a detached entity throws even then.
        Long __key = this.futureDealPricingMsrpPriceId;
        if (futureDealPricingMsrpPrice__resolvedKey == null || !futureDealPricingMsrpPrice__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the store of result and key is synchronized, so
            // the object and its key change together.
            Currency futureDealPricingMsrpPriceNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                futureDealPricingMsrpPrice = futureDealPricingMsrpPriceNew;
                futureDealPricingMsrpPrice__resolvedKey = __key;
            }
        }
        return futureDealPricingMsrpPrice;
    }

    /**
     * Sets both the cached object and the foreign key from its id, and marks them resolved so no
     * load follows. The row itself changes only when update or an insert binds the new key. A null
     * argument clears the key.
     */
    public void setFutureDealPricingMsrpPrice(Currency futureDealPricingMsrpPrice) {
        synchronized (this) {
            this.futureDealPricingMsrpPrice = futureDealPricingMsrpPrice;
            futureDealPricingMsrpPriceId = futureDealPricingMsrpPrice == null ? null : futureDealPricingMsrpPrice.getId();
            futureDealPricingMsrpPrice__resolvedKey = futureDealPricingMsrpPriceId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getFutureDealPricingSalePriceWithQuantity() {
        // Same lazy scheme as the MSRP getter, keyed by futureDealPricingSalePriceWithQuantityId
        // and also loading from CurrencyDao.
        Long __key = this.futureDealPricingSalePriceWithQuantityId;
        if (futureDealPricingSalePriceWithQuantity__resolvedKey == null || !futureDealPricingSalePriceWithQuantity__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency futureDealPricingSalePriceWithQuantityNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                futureDealPricingSalePriceWithQuantity = futureDealPricingSalePriceWithQuantityNew;
                futureDealPricingSalePriceWithQuantity__resolvedKey = __key;
            }
        }
        return futureDealPricingSalePriceWithQuantity;
    }

    /**
     * Mirror of setFutureDealPricingMsrpPrice for the sale-price relation; it changes the key only
     * in memory until the row is written.
     */
    public void setFutureDealPricingSalePriceWithQuantity(Currency futureDealPricingSalePriceWithQuantity) {
        synchronized (this) {
            this.futureDealPricingSalePriceWithQuantity = futureDealPricingSalePriceWithQuantity;
            futureDealPricingSalePriceWithQuantityId = futureDealPricingSalePriceWithQuantity == null ? null : futureDealPricingSalePriceWithQuantity.getId();
            futureDealPricingSalePriceWithQuantity__resolvedKey = futureDealPricingSalePriceWithQuantityId;
        }
    }

    /**
     * These three act through the entity's own DAO and need a prior attach; a detached or
     * never-attached instance throws DaoException instead.
     */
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
