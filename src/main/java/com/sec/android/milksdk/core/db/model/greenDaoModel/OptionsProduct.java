/*
 * Holds one row of the OPTIONS_PRODUCT table as public fields with getters and setters. After the
 * DAO attaches the entity, __setDaoSession stores the session and looks up OptionsProductDao from
 * it. The delete, refresh and update methods pass the entity to that DAO, and each one throws
 * DaoException while the entity is unattached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table OPTIONS_PRODUCT (greenDAO, generated form).
 */
public class OptionsProduct extends DBEntity {

    public Long id;
    /**
     * A Long reference to another row, stored as a plain value. No object is loaded for it.
     */
    public Long optionsProductOptionsId;
    public String optionsProductValue;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OptionsProductDao myDao;


    public OptionsProduct() {
    }

    public OptionsProduct(Long id, Long optionsProductOptionsId, String optionsProductValue) {
        this.id = id;
        this.optionsProductOptionsId = optionsProductOptionsId;
        this.optionsProductValue = optionsProductValue;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also sets myDao to null, so the active methods start throwing again.
        myDao = daoSession != null ? daoSession.getOptionsProductDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOptionsProductOptionsId() {
        return optionsProductOptionsId;
    }

    public void setOptionsProductOptionsId(Long optionsProductOptionsId) {
        this.optionsProductOptionsId = optionsProductOptionsId;
    }

    public String getOptionsProductValue() {
        return optionsProductValue;
    }

    public void setOptionsProductValue(String optionsProductValue) {
        this.optionsProductValue = optionsProductValue;
    }

    public void delete() {
        // The check is needed because myDao is filled only through __setDaoSession. An instance
        // built with new and never attached ends up here.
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
