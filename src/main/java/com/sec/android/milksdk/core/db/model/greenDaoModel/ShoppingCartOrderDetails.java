/*
 * Represents one order-details row that ties a string line-item id to two other rows: a
 * ShoppingCartOrderDetailsBase through baseId and a LineItemAttributes through
 * lineItemAttributesId. Each link resolves lazily through the DaoSession that the DAO attaches and
 * is cached along with the key it was loaded for. Because of that, changing a key field makes the
 * next getter reload, while the setters that take an object update the key and the cache together.
 * delete, refresh and update go through the attached DAO and throw DaoException while detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SHOPPING_CART_ORDER_DETAILS (greenDAO, generated form).
 */
public class ShoppingCartOrderDetails extends DBEntity {

    public Long id;
    /**
     * Foreign key for getBase. Changing it directly causes a reload on the next getBase call.
     */
    public Long baseId;
    /**
     * Foreign key for getLineItemAttributes, which reloads when this value stops matching its
     * resolved key.
     */
    public Long lineItemAttributesId;
    /**
     * Stored as plain text. No getter here resolves it to another row.
     */
    public String lineItemId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ShoppingCartOrderDetailsDao myDao;

    /**
     * Each linked object has its own resolved key, so reloading one link never clears the other.
     */
    private ShoppingCartOrderDetailsBase base;
    transient private Long base__resolvedKey;
    private LineItemAttributes lineItemAttributes;
    transient private Long lineItemAttributes__resolvedKey;

    public ShoppingCartOrderDetails() {
    }

    public ShoppingCartOrderDetails(Long id, Long baseId, Long lineItemAttributesId, String lineItemId) {
        this.id = id;
        this.baseId = baseId;
        this.lineItemAttributesId = lineItemAttributesId;
        this.lineItemId = lineItemId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Session and DAO are set or cleared together. A null session detaches the entity for both
        // relations and persistence calls.
        myDao = daoSession != null ? daoSession.getShoppingCartOrderDetailsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBaseId() {
        return baseId;
    }

    public void setBaseId(Long baseId) {
        this.baseId = baseId;
    }

    public Long getLineItemAttributesId() {
        return lineItemAttributesId;
    }

    public void setLineItemAttributesId(Long lineItemAttributesId) {
        this.lineItemAttributesId = lineItemAttributesId;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    /** To-one relationship, resolved on first access. */
    public ShoppingCartOrderDetailsBase getBase() {
        Long __key = this.baseId;
        // Loads when nothing is cached or baseId changed since the last load, e.g. cached for 2
        // with baseId now 9. A null baseId keeps the resolved key null, so each call loads again.
        if (base__resolvedKey == null || !base__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, and only the object and key are stored together
            // under it.
            ShoppingCartOrderDetailsBase baseNew = daoSession.getShoppingCartOrderDetailsBaseDao().load(__key);
            synchronized (this) {
                base = baseNew;
                base__resolvedKey = __key;
            }
        }
        return base;
    }

    public void setBase(ShoppingCartOrderDetailsBase base) {
        synchronized (this) {
            this.base = base;
            // Keeps baseId in step with the object and marks it resolved so getBase does not
            // query. A base without an id sets both to null, so the next getBase reloads.
            baseId = base == null ? null : base.getId();
            base__resolvedKey = baseId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public LineItemAttributes getLineItemAttributes() {
        Long __key = this.lineItemAttributesId;
        // Same resolve-on-mismatch check as getBase, tracked with this link's own key.
        if (lineItemAttributes__resolvedKey == null || !lineItemAttributes__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Looked up through the LineItemAttributes DAO of the attached session.
            LineItemAttributes lineItemAttributesNew = daoSession.getLineItemAttributesDao().load(__key);
            synchronized (this) {
                lineItemAttributes = lineItemAttributesNew;
                lineItemAttributes__resolvedKey = __key;
            }
        }
        return lineItemAttributes;
    }

    public void setLineItemAttributes(LineItemAttributes lineItemAttributes) {
        synchronized (this) {
            this.lineItemAttributes = lineItemAttributes;
            // Keeps lineItemAttributesId and the resolved key equal to the given object's id, or
            // null when the object is null.
            lineItemAttributesId = lineItemAttributes == null ? null : lineItemAttributes.getId();
            lineItemAttributes__resolvedKey = lineItemAttributesId;
        }
    }

    /**
     * Each of the three operations needs an entity attached through its DAO and throws
     * DaoException otherwise.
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
