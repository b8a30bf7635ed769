/*
 * Holds one detail row of a charge: a line item id, a totalChargeId tying it to its TotalCharge,
 * and three ids that each name a Currency row for subtotal, tax and total. Each of those three is
 * loaded lazily through the session's CurrencyDao and cached together with the key it was loaded
 * for, so changing the id field makes the next get reload. The setters that take a Currency update
 * the object and its id together. Lazy loads and active methods need a session set through
 * __setDaoSession.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table TOTAL_CHARGE_DETAILS (greenDAO, generated form).
 */
public class TotalChargeDetails extends DBEntity {

    public Long id;
    public String lineItemId;
    public Long subtotalId;
    public Long taxId;
    /**
     * TotalCharge.getDetails selects rows by this value, so it must equal the parent's id for this
     * row to appear in that list.
     */
    public Long totalChargeId;
    public Long totalId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private TotalChargeDetailsDao myDao;

    private Currency subtotal;
    /**
     * Key the cached subtotal was loaded for, compared with subtotalId on every get.
     */
    transient private Long subtotal__resolvedKey;
    private Currency tax;
    transient private Long tax__resolvedKey;
    private Currency total;
    transient private Long total__resolvedKey;

    public TotalChargeDetails() {
    }

    public TotalChargeDetails(Long id, String lineItemId, Long subtotalId, Long taxId, Long totalChargeId, Long totalId) {
        this.id = id;
        this.lineItemId = lineItemId;
        this.subtotalId = subtotalId;
        this.taxId = taxId;
        this.totalChargeId = totalChargeId;
        this.totalId = totalId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTotalChargeDetailsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public Long getSubtotalId() {
        return subtotalId;
    }

    public void setSubtotalId(Long subtotalId) {
        this.subtotalId = subtotalId;
    }

    public Long getTaxId() {
        return taxId;
    }

    public void setTaxId(Long taxId) {
        this.taxId = taxId;
    }

    public Long getTotalChargeId() {
        return totalChargeId;
    }

    public void setTotalChargeId(Long totalChargeId) {
        this.totalChargeId = totalChargeId;
    }

    public Long getTotalId() {
        return totalId;
    }

    public void setTotalId(Long totalId) {
        this.totalId = totalId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getSubtotal() {
        Long __key = this.subtotalId;
        // A null resolved key never counts as loaded, so while subtotalId is null every call goes
        // to the DAO and needs a session. Example: after loading for key 5, setSubtotalId(7) makes
        // this test fail and key 7 is loaded.
        if (subtotal__resolvedKey == null || !subtotal__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load happens outside the lock; only the swap of object and key is synchronized,
            // so they are stored as a matching pair.
            Currency subtotalNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                subtotal = subtotalNew;
                subtotal__resolvedKey = __key;
            }
        }
        return subtotal;
    }

    public void setSubtotal(Currency subtotal) {
        synchronized (this) {
            this.subtotal = subtotal;
            // The id is taken from the given Currency and marked resolved, so the next getSubtotal
            // returns this object without a query. Passing null clears the id.
            subtotalId = subtotal == null ? null : subtotal.getId();
            subtotal__resolvedKey = subtotalId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getTax() {
        Long __key = this.taxId;
        // Same caching rule as getSubtotal, keyed on taxId.
        if (tax__resolvedKey == null || !tax__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency taxNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                tax = taxNew;
                tax__resolvedKey = __key;
            }
        }
        return tax;
    }

    public void setTax(Currency tax) {
        synchronized (this) {
            this.tax = tax;
            taxId = tax == null ? null : tax.getId();
            tax__resolvedKey = taxId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getTotal() {
        Long __key = this.totalId;
        // Same rule, keyed on totalId.
        if (total__resolvedKey == null || !total__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency totalNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                total = totalNew;
                total__resolvedKey = __key;
            }
        }
        return total;
    }

    public void setTotal(Currency total) {
        synchronized (this) {
            this.total = total;
            // If the given Currency has no id yet, totalId becomes null even though total is set.
            totalId = total == null ? null : total.getId();
            total__resolvedKey = totalId;
        }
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
