/*
 * Holds one row of the LINE_ITEM_PRICE table: a tax amount plus foreign-key ids that link the row
 * to a LineItemFinanceInfo and to four Currency rows (price, regular price, tax and unit list
 * price). LineItemPriceDao builds instances from cursor rows and attaches them by calling
 * __setDaoSession. That gives the entity the session it needs to resolve its links and the DAO it
 * needs for delete, refresh and update. Each link is kept as a raw id, a cached object and the id
 * that cache was loaded for: a getter reloads whenever the two ids differ, and a setter updates
 * all three together. Any call that reaches the database throws DaoException until a session has
 * been attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table LINE_ITEM_PRICE (greenDAO, generated form).
 */
public class LineItemPrice extends DBEntity {

    /**
     * Primary key, stored in the _id column; it stays null until an insert writes the new row id
     * back through updateKeyAfterInsert.
     */
    public Long id;
    /**
     * Raw foreign-key id. Changing it through its setter leaves the cached object alone, but the
     * next relation getter sees the mismatch and reloads.
     */
    public Long lineItemFinanceInfoId;
    public Double lineItemPriceTax;
    public Long priceId;
    public Long regularPriceId;
    public Long taxId;
    public Long unitListPriceId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private LineItemPriceDao myDao;

    /**
     * Cached related objects. Each is paired with a transient key that records which id the cache
     * was loaded or set for; that key is null until the first resolution or set.
     */
    private LineItemFinanceInfo lineItemFinanceInfo;
    transient private Long lineItemFinanceInfo__resolvedKey;
    private Currency price;
    transient private Long price__resolvedKey;
    private Currency regularPrice;
    transient private Long regularPrice__resolvedKey;
    private Currency tax;
    transient private Long tax__resolvedKey;
    private Currency unitListPrice;
    transient private Long unitListPrice__resolvedKey;

    /**
     * Empty constructor, so every field and cache starts as null.
     */
    public LineItemPrice() {
    }

    /**
     * The argument order matches the column order that LineItemPriceDao.readEntity reads, so a new
     * column must be added at the same position in both places.
     */
    public LineItemPrice(Long id, Long lineItemFinanceInfoId, Double lineItemPriceTax, Long priceId, Long regularPriceId, Long taxId, Long unitListPriceId) {
        this.id = id;
        this.lineItemFinanceInfoId = lineItemFinanceInfoId;
        this.lineItemPriceTax = lineItemPriceTax;
        this.priceId = priceId;
        this.regularPriceId = regularPriceId;
        this.taxId = taxId;
        this.unitListPriceId = unitListPriceId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity so that delete, refresh and
        // update throw.
        myDao = daoSession != null ? daoSession.getLineItemPriceDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLineItemFinanceInfoId() {
        return lineItemFinanceInfoId;
    }

    public void setLineItemFinanceInfoId(Long lineItemFinanceInfoId) {
        this.lineItemFinanceInfoId = lineItemFinanceInfoId;
    }

    public Double getLineItemPriceTax() {
        return lineItemPriceTax;
    }

    public void setLineItemPriceTax(Double lineItemPriceTax) {
        this.lineItemPriceTax = lineItemPriceTax;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public Long getRegularPriceId() {
        return regularPriceId;
    }

    public void setRegularPriceId(Long regularPriceId) {
        this.regularPriceId = regularPriceId;
    }

    public Long getTaxId() {
        return taxId;
    }

    public void setTaxId(Long taxId) {
        this.taxId = taxId;
    }

    public Long getUnitListPriceId() {
        return unitListPriceId;
    }

    public void setUnitListPriceId(Long unitListPriceId) {
        this.unitListPriceId = unitListPriceId;
    }

    /** To-one relationship, resolved on first access. */
    public LineItemFinanceInfo getLineItemFinanceInfo() {
        // Takes a snapshot of the current id so that the check and the load below use the same
        // value even if the field changes in the meantime.
        Long __key = this.lineItemFinanceInfoId;
        // Reloads when nothing has been resolved yet or the id has changed since. For example, if
        // the cache was resolved for 5 and then setLineItemFinanceInfoId(7) is called, 5 != 7
        // triggers a load of 7. With a null id the resolved key also stays null, so every call
        // goes back to the session.
        if (lineItemFinanceInfo__resolvedKey == null || !lineItemFinanceInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the pair of assignments below is synchronized,
            // so the object and its key always change together.
            LineItemFinanceInfo lineItemFinanceInfoNew = daoSession.getLineItemFinanceInfoDao().load(__key);
            synchronized (this) {
                lineItemFinanceInfo = lineItemFinanceInfoNew;
                lineItemFinanceInfo__resolvedKey = __key;
            }
        }
        return lineItemFinanceInfo;
    }

    public void setLineItemFinanceInfo(LineItemFinanceInfo lineItemFinanceInfo) {
        synchronized (this) {
            this.lineItemFinanceInfo = lineItemFinanceInfo;
            // Takes the id from the object so the raw column stays in step with it; a null object
            // clears the id.
            lineItemFinanceInfoId = lineItemFinanceInfo == null ? null : lineItemFinanceInfo.getId();
            // Marking the id as resolved lets the next getter return this object without a
            // database load, as long as the id is non-null.
            lineItemFinanceInfo__resolvedKey = lineItemFinanceInfoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getPrice() {
        // Uses the same lazy scheme as getLineItemFinanceInfo, but loads through the Currency DAO;
        // the regular price, tax and unit list price getters repeat it, each with its own id and
        // cache.
        Long __key = this.priceId;
        if (price__resolvedKey == null || !price__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency priceNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                price = priceNew;
                price__resolvedKey = __key;
            }
        }
        return price;
    }

    /**
     * Keeps priceId, the cached Currency and its resolved key consistent under one lock; the other
     * Currency setters do the same for their own fields.
     */
    public void setPrice(Currency price) {
        synchronized (this) {
            this.price = price;
            priceId = price == null ? null : price.getId();
            price__resolvedKey = priceId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getRegularPrice() {
        Long __key = this.regularPriceId;
        if (regularPrice__resolvedKey == null || !regularPrice__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency regularPriceNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                regularPrice = regularPriceNew;
                regularPrice__resolvedKey = __key;
            }
        }
        return regularPrice;
    }

    public void setRegularPrice(Currency regularPrice) {
        synchronized (this) {
            this.regularPrice = regularPrice;
            regularPriceId = regularPrice == null ? null : regularPrice.getId();
            regularPrice__resolvedKey = regularPriceId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getTax() {
        Long __key = this.taxId;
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
    public Currency getUnitListPrice() {
        Long __key = this.unitListPriceId;
        if (unitListPrice__resolvedKey == null || !unitListPrice__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency unitListPriceNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                unitListPrice = unitListPriceNew;
                unitListPrice__resolvedKey = __key;
            }
        }
        return unitListPrice;
    }

    public void setUnitListPrice(Currency unitListPrice) {
        synchronized (this) {
            this.unitListPrice = unitListPrice;
            unitListPriceId = unitListPrice == null ? null : unitListPrice.getId();
            unitListPrice__resolvedKey = unitListPriceId;
        }
    }

    /**
     * Removes this row through the attached DAO; the DAO must have attached the entity first.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity's fields from its stored row through the attached DAO, which overwrites
     * any unsaved changes.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes the current field values back to the row, using LineItemPriceDao.bindValues.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
