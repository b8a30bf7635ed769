/*
 * Stores a banner row that points to one ValueProp and one Product by their ids, and loads and
 * caches each of those entities lazily through the DaoSession attached by __setDaoSession. Each
 * to-one relation keeps three things: the foreign-key field, the cached entity and the key that
 * entity was loaded for. The getters reload whenever the foreign key no longer matches that key.
 * delete, refresh, update and both relation getters throw DaoException until a non-null session is
 * attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class ValuePropBanner {

    private Long id;
    private Long ValuePropBannerProductId;
    /**
     * This is the foreign key that getValueProp passes to ValuePropDao.load, not this row's own
     * id.
     */
    private Long valuePropBannerId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ValuePropBannerDao myDao;

    private ValueProp valueProp;
    /**
     * Holds the key the cached valueProp was loaded for; while it is null, the next getValueProp
     * call queries.
     */
    transient private Long valueProp__resolvedKey;

    private Product valuePropBannerProduct;
    transient private Long valuePropBannerProduct__resolvedKey;

    /**
     * The arguments come in the order id, Product key, then ValueProp key; both caches start
     * empty, so the first get of each relation runs a query.
     */
    public ValuePropBanner(Long id, Long valuePropBannerProductId, Long valuePropBannerId) {
        this.id = id;
        ValuePropBannerProductId = valuePropBannerProductId;
        this.valuePropBannerId = valuePropBannerId;
    }

    public ValuePropBanner() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getValuePropBannerDao() : null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getId() {
        return id;
    }

    /** To-one relationship, resolved on first access. */
    public ValueProp getValueProp() {
        Long __key = this.valuePropBannerId;
        // Reloads when nothing is cached or the foreign key has changed since the last load. For
        // example, if the cache holds key 5 and setValuePropBannerId(7) is called, this call loads
        // key 7. A null key leaves the resolved key null, so the lookup repeats on every call.
        if (valueProp__resolvedKey == null || !valueProp__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ValuePropDao targetDao = daoSession.getValuePropDao();
            ValueProp valuePropNew = targetDao.load(__key);
            // The load runs outside the lock; only the entity and its key are swapped together, so
            // a reader that takes the lock sees a matching pair.
            synchronized (this) {
                valueProp = valuePropNew;
                valueProp__resolvedKey = __key;
            }
        }
        return valueProp;
    }

    public Long getValuePropBannerId() {
        return valuePropBannerId;
    }

    /** To-one relationship, resolved on first access. */
    public Product getValuePropBannerProduct() {
        Long __key = this.ValuePropBannerProductId;
        if (valuePropBannerProduct__resolvedKey == null || !valuePropBannerProduct__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductDao targetDao = daoSession.getProductDao();
            Product valuePropBannerProductNew = targetDao.load(__key);
            synchronized (this) {
                valuePropBannerProduct = valuePropBannerProductNew;
                valuePropBannerProduct__resolvedKey = __key;
            }
        }
        return valuePropBannerProduct;
    }

    public Long getValuePropBannerProductId() {
        return ValuePropBannerProductId;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Data changed since it was loaded last time is updated from the database.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-one relationship, set a target entity for this object. */
    public void setValueProp(ValueProp valueProp) {
        synchronized (this) {
            this.valueProp = valueProp;
            // The key comes from the target's id, so the target should already be stored; with a
            // null id both keys become null, and the next getValueProp queries again instead of
            // returning this entity.
            valuePropBannerId = valueProp == null ? null : valueProp.getId();
            valueProp__resolvedKey = valuePropBannerId;
        }
    }

    /**
     * Leaves the cached entity in place; the mismatch with valueProp__resolvedKey makes the next
     * getValueProp reload.
     */
    public void setValuePropBannerId(Long valuePropBannerId) {
        this.valuePropBannerId = valuePropBannerId;
    }

    /** To-one relationship, set a target entity for this object. */
    public void setValuePropBannerProduct(Product valuePropBannerProduct) {
        synchronized (this) {
            this.valuePropBannerProduct = valuePropBannerProduct;
            ValuePropBannerProductId = valuePropBannerProduct == null ? null : valuePropBannerProduct.getId();
            valuePropBannerProduct__resolvedKey = ValuePropBannerProductId;
        }
    }

    public void setValuePropBannerProductId(Long ValuePropBannerProductId) {
        this.ValuePropBannerProductId = ValuePropBannerProductId;
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Writes the changes made to this entity to the database.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
