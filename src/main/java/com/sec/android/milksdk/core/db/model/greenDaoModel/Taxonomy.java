/*
 * Holds one taxonomy row that refers to a product through taxonomyProductId, and keeps a lazily
 * loaded Product object alongside that id. getTaxonomyProduct loads the Product through the
 * session's ProductDao only when the key it last resolved differs from the current id.
 * setTaxonomyProduct sets the object, the id and the resolved key together so the three agree.
 * delete, refresh and update go through the taxonomy DAO set by __setDaoSession and throw
 * DaoException while the entity is unattached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table TAXONOMY (greenDAO, generated form).
 */
public class Taxonomy extends DBEntity {

    public Long id;
    public String taxonomyId;
    /**
     * Boolean wrapper, so the column can hold null as well as true or false. TaxonomyDao stores it
     * as INTEGER 1 or 0.
     */
    public Boolean taxonomyIsPrimary;
    public String taxonomyName;
    public String taxonomyPath;
    /**
     * Id of the related Product. Changing it with setTaxonomyProductId leaves the cached
     * taxonomyProduct in place, but the next getTaxonomyProduct call sees the key mismatch and
     * loads the product again.
     */
    public Long taxonomyProductId;
    public String taxonomyTaxonomyIdPath;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private TaxonomyDao myDao;

    /**
     * Cached related Product, valid only for the id recorded in taxonomyProduct__resolvedKey.
     */
    private Product taxonomyProduct;
    /**
     * Product id the cache was loaded or set for. Null means nothing has been resolved yet.
     */
    transient private Long taxonomyProduct__resolvedKey;

    public Taxonomy() {
    }

    public Taxonomy(Long id, String taxonomyId, Boolean taxonomyIsPrimary, String taxonomyName, String taxonomyPath, Long taxonomyProductId, String taxonomyTaxonomyIdPath) {
        this.id = id;
        this.taxonomyId = taxonomyId;
        this.taxonomyIsPrimary = taxonomyIsPrimary;
        this.taxonomyName = taxonomyName;
        this.taxonomyPath = taxonomyPath;
        this.taxonomyProductId = taxonomyProductId;
        this.taxonomyTaxonomyIdPath = taxonomyTaxonomyIdPath;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTaxonomyDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaxonomyId() {
        return taxonomyId;
    }

    public void setTaxonomyId(String taxonomyId) {
        this.taxonomyId = taxonomyId;
    }

    public Boolean getTaxonomyIsPrimary() {
        return taxonomyIsPrimary;
    }

    public void setTaxonomyIsPrimary(Boolean taxonomyIsPrimary) {
        this.taxonomyIsPrimary = taxonomyIsPrimary;
    }

    public String getTaxonomyName() {
        return taxonomyName;
    }

    public void setTaxonomyName(String taxonomyName) {
        this.taxonomyName = taxonomyName;
    }

    public String getTaxonomyPath() {
        return taxonomyPath;
    }

    public void setTaxonomyPath(String taxonomyPath) {
        this.taxonomyPath = taxonomyPath;
    }

    public Long getTaxonomyProductId() {
        return taxonomyProductId;
    }

    public void setTaxonomyProductId(Long taxonomyProductId) {
        this.taxonomyProductId = taxonomyProductId;
    }

    public String getTaxonomyTaxonomyIdPath() {
        return taxonomyTaxonomyIdPath;
    }

    public void setTaxonomyTaxonomyIdPath(String taxonomyTaxonomyIdPath) {
        this.taxonomyTaxonomyIdPath = taxonomyTaxonomyIdPath;
    }

    /** To-one relationship, resolved on first access. */
    public Product getTaxonomyProduct() {
        Long __key = this.taxonomyProductId;
        // Resolves the product when nothing has been loaded yet or the id has changed. For
        // example, with a resolved key of 5 and taxonomyProductId set to 7, the keys differ and
        // load(7) runs; the next call finds 7 equal to 7 and returns the cache. A null
        // taxonomyProductId keeps the resolved key null, so every call repeats the lookup.
        if (taxonomyProduct__resolvedKey == null || !taxonomyProduct__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The database load runs outside the lock. The lock only makes the object and its key
            // change together, so no thread sees a product paired with the wrong key.
            Product taxonomyProductNew = daoSession.getProductDao().load(__key);
            synchronized (this) {
                taxonomyProduct = taxonomyProductNew;
                taxonomyProduct__resolvedKey = __key;
            }
        }
        return taxonomyProduct;
    }

    public void setTaxonomyProduct(Product taxonomyProduct) {
        synchronized (this) {
            this.taxonomyProduct = taxonomyProduct;
            // The id is taken from the given product. A null product clears the id as well, and
            // the resolved key is set to match, so the next get returns this object without
            // reloading.
            taxonomyProductId = taxonomyProduct == null ? null : taxonomyProduct.getId();
            taxonomyProduct__resolvedKey = taxonomyProductId;
        }
    }

    public void delete() {
        // Fails fast for instances with no DAO. refresh and update use the same check.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads all columns, including taxonomyProductId. The cached product is reloaded later
        // only if that id changed.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
