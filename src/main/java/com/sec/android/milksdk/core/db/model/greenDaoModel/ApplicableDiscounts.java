/*
 * Holds one APPLICABLE_DISCOUNTS row, a key and a currency id. It loads the linked Currency and
 * the LineItemDiscount list on demand through the DAO session that ApplicableDiscountsDao
 * attaches. Both caches are filled on first access, with the database read outside the lock and
 * the store inside it.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table APPLICABLE_DISCOUNTS (greenDAO, generated form).
 */
public class ApplicableDiscounts extends DBEntity {

    public Long id;
    public Long currencyId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ApplicableDiscountsDao myDao;

    private Currency currency;
    /**
     * The currencyId that currency was loaded for; when the two differ, getCurrency loads again.
     */
    transient private Long currency__resolvedKey;
    public List<LineItemDiscount> lineItemDiscounts;

    public ApplicableDiscounts() {
    }

    public ApplicableDiscounts(Long id, Long currencyId) {
        this.id = id;
        this.currencyId = currencyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getApplicableDiscountsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCurrency() {
        Long __key = this.currencyId;
        // Example: after the currency for id 7 is loaded, setCurrencyId(9) makes the keys differ,
        // so the next call loads currency 9 instead of returning the cached one.
        if (currency__resolvedKey == null || !currency__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency currencyNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                currency = currencyNew;
                currency__resolvedKey = __key;
            }
        }
        return currency;
    }

    public void setCurrency(Currency currency) {
        synchronized (this) {
            this.currency = currency;
            // Keeps the object, the id and the resolved key in step so getCurrency returns this
            // object without a query; a null currency clears currencyId.
            currencyId = currency == null ? null : currency.getId();
            currency__resolvedKey = currencyId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<LineItemDiscount> getLineItemDiscounts() {
        if (lineItemDiscounts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The list is queried by this entity's id.
            List<LineItemDiscount> lineItemDiscountsNew = daoSession.getLineItemDiscountDao()._queryApplicableDiscounts_LineItemDiscounts(id);
            synchronized (this) {
                // Checked again under the lock, so a list that another thread stored in the
                // meantime is kept and this query's result is dropped.
                if (lineItemDiscounts == null) {
                    lineItemDiscounts = lineItemDiscountsNew;
                }
            }
        }
        return lineItemDiscounts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLineItemDiscounts() {
        lineItemDiscounts = null;
    }

    public void setLineItemDiscounts(List<LineItemDiscount> lineItemDiscounts) {
        // Only replaces the cached list; nothing is written to the database.
        this.lineItemDiscounts = lineItemDiscounts;
    }

    public void delete() {
        // myDao comes from __setDaoSession, so an entity that was never attached throws here, and
        // in refresh and update alike.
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
