/*
 * Holds one row of PAYBACK_DISCOUNTS together with two lazily loaded links: a Currency found
 * through currencyId, and a list of PaybackDiscount rows found through this row's own id. Each
 * link is loaded through the session on first access and then cached. The currency cache is
 * dropped when currencyId no longer matches the key it was loaded with, while the list stays
 * cached until resetPaybackDiscounts clears it. Reading either link, or calling delete, refresh or
 * update, before the DAO has attached a session throws DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PAYBACK_DISCOUNTS (greenDAO, generated form).
 */
public class PaybackDiscounts extends DBEntity {

    public Long id;
    public Long currencyId;
    public Long paybackDiscountsId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PaybackDiscountsDao myDao;

    private Currency currency;
    transient private Long currency__resolvedKey;
    public List<PaybackDiscount> paybackDiscounts;

    public PaybackDiscounts() {
    }

    public PaybackDiscounts(Long id, Long currencyId, Long paybackDiscountsId) {
        this.id = id;
        this.currencyId = currencyId;
        this.paybackDiscountsId = paybackDiscountsId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPaybackDiscountsDao() : null;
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

    public Long getPaybackDiscountsId() {
        return paybackDiscountsId;
    }

    public void setPaybackDiscountsId(Long paybackDiscountsId) {
        this.paybackDiscountsId = paybackDiscountsId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCurrency() {
        // Example: the currency was loaded for key 5, then setCurrencyId(7) is called; 5 does not
        // equal 7, so the next call reloads. A null currencyId never counts as resolved, so each
        // such call goes back to the DAO.
        Long __key = this.currencyId;
        if (currency__resolvedKey == null || !currency__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the swap of object and key is synchronized, so
            // the two stay paired.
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
            // Copies the object's id into the foreign key so that a later update writes this link.
            // Marking it resolved lets getCurrency return this object without a load.
            currencyId = currency == null ? null : currency.getId();
            currency__resolvedKey = currencyId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<PaybackDiscount> getPaybackDiscounts() {
        if (paybackDiscounts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The list is looked up by this row's id, not by paybackDiscountsId.
            List<PaybackDiscount> paybackDiscountsNew = daoSession.getPaybackDiscountDao()._queryPaybackDiscounts_PaybackDiscounts(id);
            synchronized (this) {
                // Checked again under the lock, so when two threads load at once the first stored
                // list is kept and both return it.
                if (paybackDiscounts == null) {
                    paybackDiscounts = paybackDiscountsNew;
                }
            }
        }
        return paybackDiscounts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPaybackDiscounts() {
        paybackDiscounts = null;
    }

    public void setPaybackDiscounts(List<PaybackDiscount> paybackDiscounts) {
        this.paybackDiscounts = paybackDiscounts;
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
