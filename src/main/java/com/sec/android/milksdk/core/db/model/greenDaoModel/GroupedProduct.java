/*
 * Holds one GROUPED_PRODUCT row with a text product id, a SKU and productRowId, the numeric key of
 * a Product row. getProduct loads that Product through the session attached by GroupedProductDao
 * and caches it with the key it was loaded for. GroupedProductDao also lists all rows that share
 * one productRowId. Without an attached session, getProduct and delete, refresh and update throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table GROUPED_PRODUCT (greenDAO, generated form).
 */
public class GroupedProduct extends DBEntity {

    public Long id;
    /**
     * Stored as TEXT; getProduct does not use it and follows productRowId instead.
     */
    public String productId;
    /**
     * Foreign key to Product; also the column GroupedProductDao filters on when listing a
     * product's grouped rows.
     */
    public Long productRowId;
    public String sku;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private GroupedProductDao myDao;

    private Product product;
    transient private Long product__resolvedKey;

    public GroupedProduct() {
    }

    public GroupedProduct(Long id, String productId, Long productRowId, String sku) {
        this.id = id;
        this.productId = productId;
        this.productRowId = productRowId;
        this.sku = sku;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGroupedProductDao() : null;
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

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /** To-one relationship, resolved on first access. */
    public Product getProduct() {
        // Reloads only when productRowId differs from the key last resolved; for example, after
        // setProductRowId(8) a product cached for key 4 is dropped and ProductDao loads 8.
        Long __key = this.productRowId;
        if (product__resolvedKey == null || !product__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Product productNew = daoSession.getProductDao().load(__key);
            synchronized (this) {
                product = productNew;
                product__resolvedKey = __key;
            }
        }
        return product;
    }

    /**
     * Copies product.getId() into productRowId, so once this row is written it appears in that
     * product's list; null clears the key.
     */
    public void setProduct(Product product) {
        synchronized (this) {
            this.product = product;
            productRowId = product == null ? null : product.getId();
            product__resolvedKey = productRowId;
        }
    }

    /**
     * Needs the session set when GroupedProductDao attaches the entity.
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
