/*
 * Maps one PRODUCT_TO_PRODUCT row that links two Product rows, a child and a parent, through two
 * nullable foreign-key ids. Rows are built by ProductToProductDao, which attaches a DaoSession
 * through __setDaoSession. getChild and getParent use that session to load the linked Product on
 * first use and keep it cached until the id changes. delete, refresh and update pass the entity to
 * its own DAO, so they work only after the entity has been attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PRODUCT_TO_PRODUCT (greenDAO, generated form).
 */
public class ProductToProduct extends DBEntity {

    /**
     * Primary key. It is null until the row is inserted, and then the DAO writes the generated row
     * id back here.
     */
    public Long id;
    /**
     * Raw foreign-key ids. Changing them directly, without setChild or setParent, makes the cached
     * Product stale, and the next getter call reloads it.
     */
    public Long productToProductChildId;
    public Long productToProductParentId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ProductToProductDao myDao;

    /**
     * Cached Product together with the key it was loaded for. A getter reloads whenever the
     * current id no longer equals the resolved key.
     */
    private Product child;
    transient private Long child__resolvedKey;
    private Product parent;
    transient private Long parent__resolvedKey;

    public ProductToProduct() {
    }

    public ProductToProduct(Long id, Long productToProductChildId, Long productToProductParentId) {
        this.id = id;
        this.productToProductChildId = productToProductChildId;
        this.productToProductParentId = productToProductParentId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the entity becomes detached and delete, refresh and
        // update throw.
        myDao = daoSession != null ? daoSession.getProductToProductDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProductToProductChildId() {
        return productToProductChildId;
    }

    public void setProductToProductChildId(Long productToProductChildId) {
        this.productToProductChildId = productToProductChildId;
    }

    public Long getProductToProductParentId() {
        return productToProductParentId;
    }

    public void setProductToProductParentId(Long productToProductParentId) {
        this.productToProductParentId = productToProductParentId;
    }

    /** To-one relationship, resolved on first access. */
    public Product getChild() {
        Long __key = this.productToProductChildId;
        // Example: child id 7 and resolved key 7 returns the cache without a query, while child id
        // 8 and resolved key 7 reloads. A null child id keeps the resolved key null, so the lookup
        // runs again on every call.
        if (child__resolvedKey == null || !child__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load happens outside the lock and only the assignment is synchronized, so two
            // threads may both query, and the last one to assign wins.
            Product childNew = daoSession.getProductDao().load(__key);
            synchronized (this) {
                child = childNew;
                child__resolvedKey = __key;
            }
        }
        return child;
    }

    public void setChild(Product child) {
        synchronized (this) {
            this.child = child;
            // The foreign key is taken from the given Product's id and recorded as resolved, so
            // the next getChild returns this object without a query. A null argument clears both.
            productToProductChildId = child == null ? null : child.getId();
            child__resolvedKey = productToProductChildId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Product getParent() {
        Long __key = this.productToProductParentId;
        if (parent__resolvedKey == null || !parent__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Product parentNew = daoSession.getProductDao().load(__key);
            synchronized (this) {
                parent = parentNew;
                parent__resolvedKey = __key;
            }
        }
        return parent;
    }

    public void setParent(Product parent) {
        synchronized (this) {
            this.parent = parent;
            productToProductParentId = parent == null ? null : parent.getId();
            parent__resolvedKey = productToProductParentId;
        }
    }

    public void delete() {
        // This guard, repeated in refresh and update, turns a missing DAO into a DaoException
        // instead of a NullPointerException.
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
