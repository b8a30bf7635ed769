/*
 * Holds one row of the RECENTLY_VIEWED table as a mutable object whose seven column fields mirror
 * the columns RecentlyViewedDao reads and writes. Once the DAO attaches it through
 * __setDaoSession, it can delete, refresh or update its own row. It can also lazily load the
 * Product whose key is held in recentlyViewedProductId. A detached instance throws DaoException
 * from those calls instead.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table RECENTLY_VIEWED (greenDAO, generated form).
 */
public class RecentlyViewed extends DBEntity {

    /**
     * Primary key, stored in the _id column; it stays null until the row is inserted, when the DAO
     * writes the generated row id back here.
     */
    public Long id;
    public String productId;
    public Long productRowId;
    public String recentlyViewedPrice;
    public Long recentlyViewedProductId;
    public String recentlyViewedProductSku;
    public Long recentlyViewedTimeStamp;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private RecentlyViewedDao myDao;

    /**
     * Cached Product from getProduct or setProduct; product__resolvedKey records which
     * recentlyViewedProductId it was loaded for, so a changed id forces a reload.
     */
    private Product product;
    transient private Long product__resolvedKey;

    public RecentlyViewed() {
    }

    /**
     * Argument order matches the column order RecentlyViewedDao.readEntity passes in from the
     * cursor.
     */
    public RecentlyViewed(Long id, String productId, Long productRowId, String recentlyViewedPrice, Long recentlyViewedProductId, String recentlyViewedProductSku, Long recentlyViewedTimeStamp) {
        this.id = id;
        this.productId = productId;
        this.productRowId = productRowId;
        this.recentlyViewedPrice = recentlyViewedPrice;
        this.recentlyViewedProductId = recentlyViewedProductId;
        this.recentlyViewedProductSku = recentlyViewedProductSku;
        this.recentlyViewedTimeStamp = recentlyViewedTimeStamp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO reference is taken from the session here, so passing null detaches the entity
        // and makes delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getRecentlyViewedDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Long getProductRowId() {
        return productRowId;
    }

    public void setProductRowId(Long productRowId) {
        this.productRowId = productRowId;
    }

    public String getRecentlyViewedPrice() {
        return recentlyViewedPrice;
    }

    public void setRecentlyViewedPrice(String recentlyViewedPrice) {
        this.recentlyViewedPrice = recentlyViewedPrice;
    }

    public Long getRecentlyViewedProductId() {
        return recentlyViewedProductId;
    }

    public void setRecentlyViewedProductId(Long recentlyViewedProductId) {
        this.recentlyViewedProductId = recentlyViewedProductId;
    }

    public String getRecentlyViewedProductSku() {
        return recentlyViewedProductSku;
    }

    public void setRecentlyViewedProductSku(String recentlyViewedProductSku) {
        this.recentlyViewedProductSku = recentlyViewedProductSku;
    }

    public Long getRecentlyViewedTimeStamp() {
        return recentlyViewedTimeStamp;
    }

    public void setRecentlyViewedTimeStamp(Long recentlyViewedTimeStamp) {
        this.recentlyViewedTimeStamp = recentlyViewedTimeStamp;
    }

    /** To-one relationship, resolved on first access. */
    public Product getProduct() {
        Long __key = this.recentlyViewedProductId;
        // Reloads only when nothing is cached yet or the id changed since the last load; e.g.
        // after setRecentlyViewedProductId(7) with the cache keyed on 5, the next call loads
        // product 7.
        if (product__resolvedKey == null || !product__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The lookup runs outside the lock; only the swap of the product and its key is
            // synchronized, so the two always change together.
            Product productNew = daoSession.getProductDao().load(__key);
            synchronized (this) {
                product = productNew;
                product__resolvedKey = __key;
            }
        }
        return product;
    }

    public void setProduct(Product product) {
        synchronized (this) {
            this.product = product;
            // Keeps the foreign key in step with the object. Setting the resolved key to the same
            // value stops the next getProduct from reloading.
            recentlyViewedProductId = product == null ? null : product.getId();
            product__resolvedKey = recentlyViewedProductId;
        }
    }

    /**
     * Removes the row with this object's id through the attached DAO.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Overwrites this object's fields with the values currently stored for its id.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes every column field back to the row with this object's id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
