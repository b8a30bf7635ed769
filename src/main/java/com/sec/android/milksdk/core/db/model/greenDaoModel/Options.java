/*
 * Holds one row of the OPTIONS table as public fields with getters and setters. It also keeps a
 * lazily loaded list of OptionsProduct rows whose query takes this entity's id. OptionsDao calls
 * __setDaoSession when it attaches the entity. That session is what lets getOptionsProductList
 * query OptionsProductDao, and what lets delete, refresh and update pass the entity to OptionsDao.
 * An instance that was never attached throws DaoException from each of those methods.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table OPTIONS (greenDAO, generated form).
 */
public class Options extends DBEntity {

    /**
     * Null until the row is inserted, at which point OptionsDao's updateKeyAfterInsert sets it to
     * the row id.
     */
    public Long id;
    public Long optionsFamilyDetailId;
    public String optionsItem;
    public String optionsOption;
    public String optionsUniqueId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OptionsDao myDao;

    /**
     * Null means the list has not been loaded yet. Setting it directly, or through the setter,
     * bypasses the database query.
     */
    public List<OptionsProduct> optionsProductList;

    public Options() {
    }

    public Options(Long id, Long optionsFamilyDetailId, String optionsItem, String optionsOption, String optionsUniqueId) {
        this.id = id;
        this.optionsFamilyDetailId = optionsFamilyDetailId;
        this.optionsItem = optionsItem;
        this.optionsOption = optionsOption;
        this.optionsUniqueId = optionsUniqueId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which puts the entity back into the state where the
        // active methods throw.
        myDao = daoSession != null ? daoSession.getOptionsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOptionsFamilyDetailId() {
        return optionsFamilyDetailId;
    }

    public void setOptionsFamilyDetailId(Long optionsFamilyDetailId) {
        this.optionsFamilyDetailId = optionsFamilyDetailId;
    }

    public String getOptionsItem() {
        return optionsItem;
    }

    public void setOptionsItem(String optionsItem) {
        this.optionsItem = optionsItem;
    }

    public String getOptionsOption() {
        return optionsOption;
    }

    public void setOptionsOption(String optionsOption) {
        this.optionsOption = optionsOption;
    }

    public String getOptionsUniqueId() {
        return optionsUniqueId;
    }

    public void setOptionsUniqueId(String optionsUniqueId) {
        this.optionsUniqueId = optionsUniqueId;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<OptionsProduct> getOptionsProductList() {
        // The query runs outside the lock, so two threads may both run it. The re-check under the
        // lock keeps whichever list is stored first.
        if (optionsProductList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // This entity's id is passed as the key, so the lookup depends on the entity already
            // having an id.
            List<OptionsProduct> optionsProductListNew = daoSession.getOptionsProductDao()._queryOptions_OptionsProductList(id);
            synchronized (this) {
                if (optionsProductList == null) {
                    optionsProductList = optionsProductListNew;
                }
            }
        }
        return optionsProductList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOptionsProductList() {
        // Takes the same monitor as the getter's synchronized block, so a reset cannot interleave
        // with storing a freshly loaded list.
        optionsProductList = null;
    }

    /**
     * Replaces the cached list in memory only. Nothing is written to the database, and the call is
     * not synchronized.
     */
    public void setOptionsProductList(List<OptionsProduct> optionsProductList) {
        this.optionsProductList = optionsProductList;
    }

    public void delete() {
        // myDao is set only through __setDaoSession. An instance created with new and never
        // attached therefore fails here.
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
