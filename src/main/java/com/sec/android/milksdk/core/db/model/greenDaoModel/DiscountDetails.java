/*
 * DiscountDetails is a row object with a key, five Long id columns and an isEmpty flag. It has
 * three to-one Currency relations (epp, orderLevel, shipping) and two to-many lists (coupon
 * discounts and sku offers), all resolved lazily through the DaoSession. Each to-one getter caches
 * its Currency with the key it came from and reloads when that foreign key changes. The to-many
 * getters query the child DAOs by this entity's own id and keep the list until a reset call clears
 * it. __setDaoSession must run first, or the lazy getters and delete, refresh and update throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table DISCOUNT_DETAILS (greenDAO, generated form).
 */
public class DiscountDetails extends DBEntity {

    public Long id;
    public Long couponDiscountsId;
    public Long eppId;
    public Boolean isEmpty;
    public Long orderLevelId;
    public Long shippingId;
    public Long skuOffersId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private DiscountDetailsDao myDao;

    private Currency epp;
    /**
     * Key that epp was resolved for. The other two resolved-key fields play the same role for
     * orderLevel and shipping.
     */
    transient private Long epp__resolvedKey;
    private Currency orderLevel;
    transient private Long orderLevel__resolvedKey;
    private Currency shipping;
    transient private Long shipping__resolvedKey;
    /**
     * Cached to-many list. Null means it is not loaded yet or has been reset, and the getter then
     * queries.
     */
    public List<CouponDiscount> couponDiscounts;
    public List<SkuOffer> skuOffers;

    public DiscountDetails() {
    }

    public DiscountDetails(Long id, Long couponDiscountsId, Long eppId, Boolean isEmpty, Long orderLevelId, Long shippingId, Long skuOffersId) {
        this.id = id;
        this.couponDiscountsId = couponDiscountsId;
        this.eppId = eppId;
        this.isEmpty = isEmpty;
        this.orderLevelId = orderLevelId;
        this.shippingId = shippingId;
        this.skuOffersId = skuOffersId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity by clearing both references.
        myDao = daoSession != null ? daoSession.getDiscountDetailsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCouponDiscountsId() {
        return couponDiscountsId;
    }

    public void setCouponDiscountsId(Long couponDiscountsId) {
        this.couponDiscountsId = couponDiscountsId;
    }

    public Long getEppId() {
        return eppId;
    }

    public void setEppId(Long eppId) {
        this.eppId = eppId;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public Long getOrderLevelId() {
        return orderLevelId;
    }

    public void setOrderLevelId(Long orderLevelId) {
        this.orderLevelId = orderLevelId;
    }

    public Long getShippingId() {
        return shippingId;
    }

    public void setShippingId(Long shippingId) {
        this.shippingId = shippingId;
    }

    public Long getSkuOffersId() {
        return skuOffersId;
    }

    public void setSkuOffersId(Long skuOffersId) {
        this.skuOffersId = skuOffersId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getEpp() {
        Long __key = this.eppId;
        // Reloads when eppId differs from the key last resolved. For example, after setEppId(3) on
        // an entity resolved for 9, the next call loads Currency 3. With a null eppId the check
        // always passes, and the load repeats on every call.
        if (epp__resolvedKey == null || !epp__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // eppId, orderLevelId and shippingId all point into the Currency table, but each keeps
            // its own cached object.
            Currency eppNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                epp = eppNew;
                epp__resolvedKey = __key;
            }
        }
        return epp;
    }

    public void setEpp(Currency epp) {
        synchronized (this) {
            this.epp = epp;
            // Sets the id, the object and the resolved key together, so a later getEpp returns
            // this object without a load.
            eppId = epp == null ? null : epp.getId();
            epp__resolvedKey = eppId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getOrderLevel() {
        Long __key = this.orderLevelId;
        // Same rule as getEpp, keyed by orderLevelId.
        if (orderLevel__resolvedKey == null || !orderLevel__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Currency orderLevelNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                orderLevel = orderLevelNew;
                orderLevel__resolvedKey = __key;
            }
        }
        return orderLevel;
    }

    public void setOrderLevel(Currency orderLevel) {
        synchronized (this) {
            this.orderLevel = orderLevel;
            orderLevelId = orderLevel == null ? null : orderLevel.getId();
            orderLevel__resolvedKey = orderLevelId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Currency getShipping() {
        Long __key = this.shippingId;
        // Same rule as getEpp, keyed by shippingId.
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
            shippingId = shipping == null ? null : shipping.getId();
            shipping__resolvedKey = shippingId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<CouponDiscount> getCouponDiscounts() {
        if (couponDiscounts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The child rows are found by this entity's id, not by the couponDiscountsId column.
            // The query runs outside the lock.
            List<CouponDiscount> couponDiscountsNew = daoSession.getCouponDiscountDao()._queryDiscountDetails_CouponDiscounts(id);
            synchronized (this) {
                // Checked again under the lock, so a list stored by another thread in the meantime
                // is kept rather than overwritten.
                if (couponDiscounts == null) {
                    couponDiscounts = couponDiscountsNew;
                }
            }
        }
        // Later calls return the same cached list, so rows added to the database afterwards appear
        // only after resetCouponDiscounts.
        return couponDiscounts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCouponDiscounts() {
        // Only clears the in-memory list; no rows are touched.
        couponDiscounts = null;
    }

    public void setCouponDiscounts(List<CouponDiscount> couponDiscounts) {
        // Replaces the cached list without writing to the database and without the lock the getter
        // uses.
        this.couponDiscounts = couponDiscounts;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<SkuOffer> getSkuOffers() {
        if (skuOffers == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Looked up by this entity's id, as for coupon discounts; the skuOffersId column is
            // not used here.
            List<SkuOffer> skuOffersNew = daoSession.getSkuOfferDao()._queryDiscountDetails_SkuOffers(id);
            synchronized (this) {
                if (skuOffers == null) {
                    skuOffers = skuOffersNew;
                }
            }
        }
        return skuOffers;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSkuOffers() {
        skuOffers = null;
    }

    public void setSkuOffers(List<SkuOffer> skuOffers) {
        this.skuOffers = skuOffers;
    }

    /**
     * Returns the same field as getIsEmpty, including null.
     */
    public Boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Deletes only this row, by its id, through the attached DAO.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads the column fields from the row with this id. The cached lists stay until reset,
     * while each to-one object reloads on next access if its foreign key changed.
     */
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
