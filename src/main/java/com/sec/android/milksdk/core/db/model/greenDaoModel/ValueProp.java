/*
 * Holds one VALUE_PROP row in public fields with plain getters and setters, plus a lazily loaded
 * link to the Product whose id sits in valuePropProductId. A DAO's attachEntity calls
 * __setDaoSession. Until then, delete, refresh and update throw DaoException, and so does
 * getValuePropProduct whenever it needs to load. The cached product counts as current while
 * valuePropProduct__resolvedKey equals the current valuePropProductId.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table VALUE_PROP (greenDAO, generated form).
 */
public class ValueProp extends DBEntity {

    /**
     * The fields are public, so writing one directly skips the setters. For valuePropProductId the
     * change is still noticed, because the getter compares it with the resolved key.
     */
    public Long id;
    public String valuePropAccessibilityInfo;
    public String valuePropContent;
    public Long valuePropEndDate;
    public String valuePropImgUrl;
    public Long valuePropProductId;
    public String valuePropPropId;
    public Long valuePropStartDate;
    public String valuePropTargetUrl;
    public String valuePropTitle;
    public String valuePropType;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ValuePropDao myDao;

    /**
     * The cached product and the key it was loaded for; the transient key is not stored with the
     * row.
     */
    private Product valuePropProduct;
    transient private Long valuePropProduct__resolvedKey;

    public ValueProp() {
    }

    public ValueProp(Long id, String valuePropAccessibilityInfo, String valuePropContent, Long valuePropEndDate, String valuePropImgUrl, Long valuePropProductId, String valuePropPropId, Long valuePropStartDate, String valuePropTargetUrl, String valuePropTitle, String valuePropType) {
        this.id = id;
        this.valuePropAccessibilityInfo = valuePropAccessibilityInfo;
        this.valuePropContent = valuePropContent;
        this.valuePropEndDate = valuePropEndDate;
        this.valuePropImgUrl = valuePropImgUrl;
        this.valuePropProductId = valuePropProductId;
        this.valuePropPropId = valuePropPropId;
        this.valuePropStartDate = valuePropStartDate;
        this.valuePropTargetUrl = valuePropTargetUrl;
        this.valuePropTitle = valuePropTitle;
        this.valuePropType = valuePropType;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Also caches this entity's own DAO. Passing null detaches the entity, so delete, refresh
        // and update then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getValuePropDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValuePropAccessibilityInfo() {
        return valuePropAccessibilityInfo;
    }

    public void setValuePropAccessibilityInfo(String valuePropAccessibilityInfo) {
        this.valuePropAccessibilityInfo = valuePropAccessibilityInfo;
    }

    public String getValuePropContent() {
        return valuePropContent;
    }

    public void setValuePropContent(String valuePropContent) {
        this.valuePropContent = valuePropContent;
    }

    public Long getValuePropEndDate() {
        return valuePropEndDate;
    }

    public void setValuePropEndDate(Long valuePropEndDate) {
        this.valuePropEndDate = valuePropEndDate;
    }

    public String getValuePropImgUrl() {
        return valuePropImgUrl;
    }

    public void setValuePropImgUrl(String valuePropImgUrl) {
        this.valuePropImgUrl = valuePropImgUrl;
    }

    public Long getValuePropProductId() {
        return valuePropProductId;
    }

    public void setValuePropProductId(Long valuePropProductId) {
        this.valuePropProductId = valuePropProductId;
    }

    public String getValuePropPropId() {
        return valuePropPropId;
    }

    public void setValuePropPropId(String valuePropPropId) {
        this.valuePropPropId = valuePropPropId;
    }

    public Long getValuePropStartDate() {
        return valuePropStartDate;
    }

    public void setValuePropStartDate(Long valuePropStartDate) {
        this.valuePropStartDate = valuePropStartDate;
    }

    public String getValuePropTargetUrl() {
        return valuePropTargetUrl;
    }

    public void setValuePropTargetUrl(String valuePropTargetUrl) {
        this.valuePropTargetUrl = valuePropTargetUrl;
    }

    public String getValuePropTitle() {
        return valuePropTitle;
    }

    public void setValuePropTitle(String valuePropTitle) {
        this.valuePropTitle = valuePropTitle;
    }

    public String getValuePropType() {
        return valuePropType;
    }

    public void setValuePropType(String valuePropType) {
        this.valuePropType = valuePropType;
    }

    /** To-one relationship, resolved on first access. */
    public Product getValuePropProduct() {
        Long __key = this.valuePropProductId;
        // Reloads when nothing is cached or the id has changed: with resolved key 5 and
        // valuePropProductId set to 7, the next call loads product 7. A null id stores a null
        // resolved key, so every call made while the id is null takes this branch again.
        if (valuePropProduct__resolvedKey == null || !valuePropProduct__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. Only the two-field update below is synchronized, so
            // the product and its key change together.
            Product valuePropProductNew = daoSession.getProductDao().load(__key);
            synchronized (this) {
                valuePropProduct = valuePropProductNew;
                valuePropProduct__resolvedKey = __key;
            }
        }
        return valuePropProduct;
    }

    public void setValuePropProduct(Product valuePropProduct) {
        synchronized (this) {
            this.valuePropProduct = valuePropProduct;
            // Copies the product's id into the foreign-key field, so a later update() writes the
            // link; a null product clears it. Setting the resolved key to the same id stops
            // getValuePropProduct from reloading.
            valuePropProductId = valuePropProduct == null ? null : valuePropProduct.getId();
            valuePropProduct__resolvedKey = valuePropProductId;
        }
    }

    public void delete() {
        // myDao is set only by __setDaoSession, so a ValueProp built with a constructor and never
        // attached fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this object's fields from its stored row.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
