/*
 * Holds one LINE_ITEM_DISCOUNT row: an apply-mode string and two Long ids that name an
 * ApplicableDiscounts row and a Currency row. Those two to-one links load lazily through the
 * attached DaoSession and are cached against the id they were loaded for. The to-many list of
 * LineItemDiscountItem rows is queried once by this row's id and kept until
 * resetLineItemDiscountItems clears it. __setDaoSession supplies both the session for these loads
 * and the DAO behind delete, refresh and update.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table LINE_ITEM_DISCOUNT (greenDAO, generated form).
 */
public class LineItemDiscount extends DBEntity {

    public Long id;
    /**
     * This is the persisted link to ApplicableDiscounts. LineItemDiscountDao also selects rows by
     * this column to build one ApplicableDiscounts row's discount list.
     */
    public Long applicableDiscountsId;
    public Long currencyId;
    public String lineItemDiscountDiscountApplyMode;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private LineItemDiscountDao myDao;

    private ApplicableDiscounts applicableDiscounts;
    /**
     * Records the id that the cached applicableDiscounts was loaded or set for; a mismatch with
     * applicableDiscountsId forces a reload. currency__resolvedKey plays the same role for
     * currency.
     */
    transient private Long applicableDiscounts__resolvedKey;
    private Currency currency;
    transient private Long currency__resolvedKey;
    /**
     * This field is public and the setter writes it without the lock, unlike the lazy getter. Null
     * means the list has not been loaded yet, not that it is empty.
     */
    public List<LineItemDiscountItem> lineItemDiscountItems;

    public LineItemDiscount() {
    }

    public LineItemDiscount(Long id, Long applicableDiscountsId, Long currencyId, String lineItemDiscountDiscountApplyMode) {
        this.id = id;
        this.applicableDiscountsId = applicableDiscountsId;
        this.currencyId = currencyId;
        this.lineItemDiscountDiscountApplyMode = lineItemDiscountDiscountApplyMode;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLineItemDiscountDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getApplicableDiscountsId() {
        return applicableDiscountsId;
    }

    public void setApplicableDiscountsId(Long applicableDiscountsId) {
        this.applicableDiscountsId = applicableDiscountsId;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    public String getLineItemDiscountDiscountApplyMode() {
        return lineItemDiscountDiscountApplyMode;
    }

    public void setLineItemDiscountDiscountApplyMode(String lineItemDiscountDiscountApplyMode) {
        this.lineItemDiscountDiscountApplyMode = lineItemDiscountDiscountApplyMode;
    }

    /** To-one relationship, resolved on first access. */
    public ApplicableDiscounts getApplicableDiscounts() {
        Long __key = this.applicableDiscountsId;
        // Example: after a load for id 3, calling setApplicableDiscountsId(4) makes the keys
        // differ, so the next call loads row 4. A null id keeps the resolved key null, so each
        // call loads again.
        if (applicableDiscounts__resolvedKey == null || !applicableDiscounts__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ApplicableDiscounts applicableDiscountsNew = daoSession.getApplicableDiscountsDao().load(__key);
            // The lock only makes the cached object and its key change together; the load above
            // runs without it.
            synchronized (this) {
                applicableDiscounts = applicableDiscountsNew;
                applicableDiscounts__resolvedKey = __key;
            }
        }
        return applicableDiscounts;
    }

    public void setApplicableDiscounts(ApplicableDiscounts applicableDiscounts) {
        synchronized (this) {
            this.applicableDiscounts = applicableDiscounts;
            // Keeps the persisted id in step with the given object and marks it resolved, so the
            // next get returns this object without a load.
            applicableDiscountsId = applicableDiscounts == null ? null : applicableDiscounts.getId();
            applicableDiscounts__resolvedKey = applicableDiscountsId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCurrency() {
        Long __key = this.currencyId;
        // Applies the same resolve-by-key check as getApplicableDiscounts, this time to
        // currencyId.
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
            currencyId = currency == null ? null : currency.getId();
            currency__resolvedKey = currencyId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<LineItemDiscountItem> getLineItemDiscountItems() {
        if (lineItemDiscountItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads the items whose parent id equals this entity's id; the query runs outside the
            // lock.
            List<LineItemDiscountItem> lineItemDiscountItemsNew = daoSession.getLineItemDiscountItemDao()._queryLineItemDiscount_LineItemDiscountItems(id);
            synchronized (this) {
                // Checked again under the lock, so a list stored in the meantime by another
                // thread's fetch is kept instead of being replaced.
                if (lineItemDiscountItems == null) {
                    lineItemDiscountItems = lineItemDiscountItemsNew;
                }
            }
        }
        return lineItemDiscountItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLineItemDiscountItems() {
        // Only clears the cached list; the items in the database are untouched.
        lineItemDiscountItems = null;
    }

    public void setLineItemDiscountItems(List<LineItemDiscountItem> lineItemDiscountItems) {
        // Replaces the cached list without writing anything. The getter returns this list until it
        // is reset, even if the database holds different items.
        this.lineItemDiscountItems = lineItemDiscountItems;
    }

    /**
     * Throws unless __setDaoSession has supplied a non-null session.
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
