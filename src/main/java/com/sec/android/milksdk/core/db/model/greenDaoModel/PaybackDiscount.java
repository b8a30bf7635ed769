/*
 * Holds one row of the PAYBACK_DISCOUNT table as public fields, with two lazily loaded to-one
 * links and one to-many list. The to-one links are currency through currencyId and trigger
 * metadata through triggerMetaDataId; the list holds the PaybackDiscountLineItem rows fetched by
 * this row's id. The DAO fills the fields from a cursor and then calls __setDaoSession, which
 * supplies the session for loading linked rows and the DAO for delete, refresh and update. To-one
 * links cache the object with the key it came from and reload when the id field changes; the list
 * stays cached until resetPaybackDiscountLineItems clears it. Without a session, any getter that
 * must load, and the three write-back methods, throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PAYBACK_DISCOUNT (greenDAO, generated form).
 */
public class PaybackDiscount extends DBEntity {

    public Long id;
    public Long currencyId;
    public String lineItemDiscountDiscountApplyMode;
    public String paybackDiscountId;
    public String paybackDiscountStatus;
    public String paybackDiscountTriggerCode;
    /**
     * Stored in the PAYBACK_DISCOUNTS_ID column, the value PaybackDiscountDao's to-many query
     * selects rows by.
     */
    public Long paybackDiscountsId;
    public Long triggerMetaDataId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PaybackDiscountDao myDao;

    private Currency currency;
    /**
     * Key the cached currency was loaded for; null means unresolved, so the getter asks the
     * session.
     */
    transient private Long currency__resolvedKey;
    private DiscountTriggerMetaData triggerMetaData;
    transient private Long triggerMetaData__resolvedKey;
    /**
     * Public, so it can be assigned directly; null means not loaded, and the getter then queries
     * the line items for this row's id.
     */
    public List<PaybackDiscountLineItem> paybackDiscountLineItems;

    public PaybackDiscount() {
    }

    public PaybackDiscount(Long id, Long currencyId, String lineItemDiscountDiscountApplyMode, String paybackDiscountId, String paybackDiscountStatus, String paybackDiscountTriggerCode, Long paybackDiscountsId, Long triggerMetaDataId) {
        this.id = id;
        this.currencyId = currencyId;
        this.lineItemDiscountDiscountApplyMode = lineItemDiscountDiscountApplyMode;
        this.paybackDiscountId = paybackDiscountId;
        this.paybackDiscountStatus = paybackDiscountStatus;
        this.paybackDiscountTriggerCode = paybackDiscountTriggerCode;
        this.paybackDiscountsId = paybackDiscountsId;
        this.triggerMetaDataId = triggerMetaDataId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, refresh and update throw until a session is
        // set again.
        myDao = daoSession != null ? daoSession.getPaybackDiscountDao() : null;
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

    public String getLineItemDiscountDiscountApplyMode() {
        return lineItemDiscountDiscountApplyMode;
    }

    public void setLineItemDiscountDiscountApplyMode(String lineItemDiscountDiscountApplyMode) {
        this.lineItemDiscountDiscountApplyMode = lineItemDiscountDiscountApplyMode;
    }

    public String getPaybackDiscountId() {
        return paybackDiscountId;
    }

    public void setPaybackDiscountId(String paybackDiscountId) {
        this.paybackDiscountId = paybackDiscountId;
    }

    public String getPaybackDiscountStatus() {
        return paybackDiscountStatus;
    }

    public void setPaybackDiscountStatus(String paybackDiscountStatus) {
        this.paybackDiscountStatus = paybackDiscountStatus;
    }

    public String getPaybackDiscountTriggerCode() {
        return paybackDiscountTriggerCode;
    }

    public void setPaybackDiscountTriggerCode(String paybackDiscountTriggerCode) {
        this.paybackDiscountTriggerCode = paybackDiscountTriggerCode;
    }

    public Long getPaybackDiscountsId() {
        return paybackDiscountsId;
    }

    public void setPaybackDiscountsId(Long paybackDiscountsId) {
        this.paybackDiscountsId = paybackDiscountsId;
    }

    public Long getTriggerMetaDataId() {
        return triggerMetaDataId;
    }

    public void setTriggerMetaDataId(Long triggerMetaDataId) {
        this.triggerMetaDataId = triggerMetaDataId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCurrency() {
        Long __key = this.currencyId;
        // Reloads when unresolved or when currencyId differs from the key last loaded, e.g. cached
        // for 2 with currencyId now 4 loads currency 4; a null currencyId forces a load on every
        // call.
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
            // The given object's id becomes both the foreign key and the resolved key, so the next
            // getter returns this object without a load.
            currencyId = currency == null ? null : currency.getId();
            currency__resolvedKey = currencyId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public DiscountTriggerMetaData getTriggerMetaData() {
        Long __key = this.triggerMetaDataId;
        // Same reload rule as getCurrency, keyed on triggerMetaDataId.
        if (triggerMetaData__resolvedKey == null || !triggerMetaData__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DiscountTriggerMetaData triggerMetaDataNew = daoSession.getDiscountTriggerMetaDataDao().load(__key);
            synchronized (this) {
                triggerMetaData = triggerMetaDataNew;
                triggerMetaData__resolvedKey = __key;
            }
        }
        return triggerMetaData;
    }

    public void setTriggerMetaData(DiscountTriggerMetaData triggerMetaData) {
        synchronized (this) {
            this.triggerMetaData = triggerMetaData;
            triggerMetaDataId = triggerMetaData == null ? null : triggerMetaData.getId();
            triggerMetaData__resolvedKey = triggerMetaDataId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<PaybackDiscountLineItem> getPaybackDiscountLineItems() {
        // Only a null list triggers the query; a changed id does not, so after an id change the
        // old list stays until resetPaybackDiscountLineItems runs.
        if (paybackDiscountLineItems == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query goes through the line item DAO with this row's id and runs outside the
            // lock.
            List<PaybackDiscountLineItem> paybackDiscountLineItemsNew = daoSession.getPaybackDiscountLineItemDao()._queryPaybackDiscount_PaybackDiscountLineItems(id);
            synchronized (this) {
                // Checked again under the lock: if another thread stored a list meanwhile, that
                // list is kept and this result is dropped, so later callers share one list.
                if (paybackDiscountLineItems == null) {
                    paybackDiscountLineItems = paybackDiscountLineItemsNew;
                }
            }
        }
        return paybackDiscountLineItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPaybackDiscountLineItems() {
        // Only drops the cached list; the database is untouched, and the next getter call queries
        // again.
        paybackDiscountLineItems = null;
    }

    public void setPaybackDiscountLineItems(List<PaybackDiscountLineItem> paybackDiscountLineItems) {
        // No lock and no database write; the given list replaces the cache until the next reset.
        this.paybackDiscountLineItems = paybackDiscountLineItems;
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
