/*
 * Holds one row of PRICE_SUMMARY: a key plus eight foreign-key columns, and lazily resolves seven
 * linked objects through the session: a Discount, a FinanceSummaryInfo and five Currency values.
 * Each getter compares the foreign-key field it reads with the key it last resolved. When they
 * differ, it reloads through the matching DAO and caches the object and key together. Each setter
 * stores the object, copies its id into the foreign key and marks that key as resolved. The
 * getters, and the active delete, refresh and update calls, need a session from the DAO's attach
 * step and throw DaoException without one.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PRICE_SUMMARY (greenDAO, generated form).
 */
public class PriceSummary extends DBEntity {

    public Long id;
    public Long discountId;
    public Long financeSummaryInfoId;
    public Long priceSummaryDiscountId;
    public Long priceSummaryEWasteId;
    public Long priceSummaryShippingId;
    public Long priceSummarySubTotalId;
    public Long priceSummaryTaxId;
    public Long subtotalId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PriceSummaryDao myDao;

    /**
     * Each resolved object sits next to the key it was loaded for, and every getter and setter
     * writes the pair together under this object's lock.
     */
    private Discount discount;
    transient private Long discount__resolvedKey;
    private Currency eWaste;
    transient private Long eWaste__resolvedKey;
    private FinanceSummaryInfo financeSummaryInfo;
    transient private Long financeSummaryInfo__resolvedKey;
    private Currency shipping;
    transient private Long shipping__resolvedKey;
    private Currency subtotal;
    transient private Long subtotal__resolvedKey;
    private Currency tax;
    transient private Long tax__resolvedKey;
    private Currency total;
    transient private Long total__resolvedKey;

    public PriceSummary() {
    }

    /**
     * Argument order equals the PRICE_SUMMARY column order that the DAO reads. The linked objects
     * start empty and load on first access.
     */
    public PriceSummary(Long id, Long discountId, Long financeSummaryInfoId, Long priceSummaryDiscountId, Long priceSummaryEWasteId, Long priceSummaryShippingId, Long priceSummarySubTotalId, Long priceSummaryTaxId, Long subtotalId) {
        this.id = id;
        this.discountId = discountId;
        this.financeSummaryInfoId = financeSummaryInfoId;
        this.priceSummaryDiscountId = priceSummaryDiscountId;
        this.priceSummaryEWasteId = priceSummaryEWasteId;
        this.priceSummaryShippingId = priceSummaryShippingId;
        this.priceSummarySubTotalId = priceSummarySubTotalId;
        this.priceSummaryTaxId = priceSummaryTaxId;
        this.subtotalId = subtotalId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, detaching both the relation lookups and the active
        // methods.
        myDao = daoSession != null ? daoSession.getPriceSummaryDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDiscountId() {
        return discountId;
    }

    public void setDiscountId(Long discountId) {
        this.discountId = discountId;
    }

    public Long getFinanceSummaryInfoId() {
        return financeSummaryInfoId;
    }

    public void setFinanceSummaryInfoId(Long financeSummaryInfoId) {
        this.financeSummaryInfoId = financeSummaryInfoId;
    }

    public Long getPriceSummaryDiscountId() {
        return priceSummaryDiscountId;
    }

    public void setPriceSummaryDiscountId(Long priceSummaryDiscountId) {
        this.priceSummaryDiscountId = priceSummaryDiscountId;
    }

    public Long getPriceSummaryEWasteId() {
        return priceSummaryEWasteId;
    }

    public void setPriceSummaryEWasteId(Long priceSummaryEWasteId) {
        this.priceSummaryEWasteId = priceSummaryEWasteId;
    }

    public Long getPriceSummaryShippingId() {
        return priceSummaryShippingId;
    }

    public void setPriceSummaryShippingId(Long priceSummaryShippingId) {
        this.priceSummaryShippingId = priceSummaryShippingId;
    }

    public Long getPriceSummarySubTotalId() {
        return priceSummarySubTotalId;
    }

    public void setPriceSummarySubTotalId(Long priceSummarySubTotalId) {
        this.priceSummarySubTotalId = priceSummarySubTotalId;
    }

    public Long getPriceSummaryTaxId() {
        return priceSummaryTaxId;
    }

    public void setPriceSummaryTaxId(Long priceSummaryTaxId) {
        this.priceSummaryTaxId = priceSummaryTaxId;
    }

    public Long getSubtotalId() {
        return subtotalId;
    }

    public void setSubtotalId(Long subtotalId) {
        this.subtotalId = subtotalId;
    }

    /** To-one relationship, resolved on first access. */
    public Discount getDiscount() {
        // Example: discount was resolved for key 3, and setDiscountId(8) is then called; 3 does
        // not equal 8, so this call loads Discount 8 and caches it with key 8. A null discountId
        // is never treated as resolved, so each call with it goes to the DAO again.
        Long __key = this.discountId;
        if (discount__resolvedKey == null || !discount__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The database load runs outside the lock; only the swap of object and key is
            // synchronized.
            Discount discountNew = daoSession.getDiscountDao().load(__key);
            synchronized (this) {
                discount = discountNew;
                discount__resolvedKey = __key;
            }
        }
        return discount;
    }

    public void setDiscount(Discount discount) {
        synchronized (this) {
            this.discount = discount;
            // The foreign key follows the object, so a later update writes this link. Passing null
            // clears both the object and the key.
            discountId = discount == null ? null : discount.getId();
            discount__resolvedKey = discountId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getEWaste() {
        // eWaste is keyed by priceSummaryEWasteId, and setEWaste keeps that same field in step.
        Long __key = this.priceSummaryEWasteId;
        if (eWaste__resolvedKey == null || !eWaste__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // eWaste, shipping, subtotal, tax and total all load from the Currency DAO; they
            // differ only in which foreign-key field they read.
            Currency eWasteNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                eWaste = eWasteNew;
                eWaste__resolvedKey = __key;
            }
        }
        return eWaste;
    }

    public void setEWaste(Currency eWaste) {
        synchronized (this) {
            this.eWaste = eWaste;
            priceSummaryEWasteId = eWaste == null ? null : eWaste.getId();
            eWaste__resolvedKey = priceSummaryEWasteId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FinanceSummaryInfo getFinanceSummaryInfo() {
        // Resolves through financeSummaryInfoId with the FinanceSummaryInfo DAO, using the same
        // cache test as getDiscount.
        Long __key = this.financeSummaryInfoId;
        if (financeSummaryInfo__resolvedKey == null || !financeSummaryInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FinanceSummaryInfo financeSummaryInfoNew = daoSession.getFinanceSummaryInfoDao().load(__key);
            synchronized (this) {
                financeSummaryInfo = financeSummaryInfoNew;
                financeSummaryInfo__resolvedKey = __key;
            }
        }
        return financeSummaryInfo;
    }

    public void setFinanceSummaryInfo(FinanceSummaryInfo financeSummaryInfo) {
        synchronized (this) {
            this.financeSummaryInfo = financeSummaryInfo;
            financeSummaryInfoId = financeSummaryInfo == null ? null : financeSummaryInfo.getId();
            // Marking the new key as resolved lets the next getFinanceSummaryInfo return this
            // object without a load. An object whose id is still null leaves the key null, so that
            // next call queries again.
            financeSummaryInfo__resolvedKey = financeSummaryInfoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getShipping() {
        // Keyed by priceSummaryShippingId; changing that field through its plain setter forces a
        // reload here on the next call.
        Long __key = this.priceSummaryShippingId;
        if (shipping__resolvedKey == null || !shipping__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency shippingNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                shipping = shippingNew;
                shipping__resolvedKey = __key;
            }
        }
        return shipping;
    }

    public void setShipping(Currency shipping) {
        synchronized (this) {
            this.shipping = shipping;
            priceSummaryShippingId = shipping == null ? null : shipping.getId();
            shipping__resolvedKey = priceSummaryShippingId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getSubtotal() {
        Long __key = this.subtotalId;
        if (subtotal__resolvedKey == null || !subtotal__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency subtotalNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                subtotal = subtotalNew;
                subtotal__resolvedKey = __key;
            }
        }
        return subtotal;
    }

    /**
     * As with setDiscount, a later getSubtotal returns this object without a query as long as
     * subtotalId stays unchanged.
     */
    public void setSubtotal(Currency subtotal) {
        synchronized (this) {
            this.subtotal = subtotal;
            subtotalId = subtotal == null ? null : subtotal.getId();
            subtotal__resolvedKey = subtotalId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getTax() {
        Long __key = this.priceSummaryTaxId;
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
            // Passing a Currency with a null id leaves priceSummaryTaxId null, which getTax then
            // treats as unresolved.
            priceSummaryTaxId = tax == null ? null : tax.getId();
            tax__resolvedKey = priceSummaryTaxId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getTotal() {
        Long __key = this.priceSummarySubTotalId;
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
            priceSummarySubTotalId = total == null ? null : total.getId();
            total__resolvedKey = priceSummarySubTotalId;
        }
    }

    /**
     * Throws DaoException for an instance that was never attached; otherwise it deletes the row
     * with this id through PriceSummaryDao.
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
        // After the reload, any changed foreign key no longer matches its resolved key, so that
        // link reloads on its next access. An unchanged key keeps its cached object.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current foreign-key fields, including any changed through the relation
        // setters above.
        myDao.update(this);
    }

}
