/*
 * Holds one row of the FILTER table as a plain object with six nullable fields: id is the primary
 * key and the five strings are text columns. FilterDao fills it from cursors and, on attach, hands
 * it the session through __setDaoSession, which caches the matching DAO in myDao. Once attached,
 * delete, refresh and update pass this object to that DAO. A detached instance throws DaoException
 * from all three.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FILTER (greenDAO, generated form).
 */
public class Filter extends DBEntity {

    /**
     * Null until the row is inserted. FilterDao then writes the SQLite row id back here, and a
     * non-null value is what hasKey counts as having a key.
     */
    public Long id;
    public String filterId;
    public String filterTitle;
    public String filterType;
    public String filterTypeName;
    public String filterUniqueId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FilterDao myDao;


    public Filter() {
    }

    /**
     * The argument order matches the column order that FilterDao.readEntity uses when it builds an
     * instance from a cursor.
     */
    public Filter(Long id, String filterId, String filterTitle, String filterType, String filterTypeName, String filterUniqueId) {
        this.id = id;
        this.filterId = filterId;
        this.filterTitle = filterTitle;
        this.filterType = filterType;
        this.filterTypeName = filterTypeName;
        this.filterUniqueId = filterUniqueId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so every later delete, refresh or
        // update throws.
        myDao = daoSession != null ? daoSession.getFilterDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getFilterTypeName() {
        return filterTypeName;
    }

    public void setFilterTypeName(String filterTypeName) {
        this.filterTypeName = filterTypeName;
    }

    public String getFilterUniqueId() {
        return filterUniqueId;
    }

    public void setFilterUniqueId(String filterUniqueId) {
        this.filterUniqueId = filterUniqueId;
    }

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
