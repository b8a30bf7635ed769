/*
 * Holds one RMA_INFO_ITEMS row, a line item id and a quantity, linked through rmaInfoId to an
 * RmaInfo. The DAO attaches the entity through __setDaoSession. After that, getRmaInfo loads and
 * caches the linked RmaInfo, and delete, refresh and update forward to RmaInfoItemsDao. Without a
 * session, each of these calls throws DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table RMA_INFO_ITEMS (greenDAO, generated form).
 */
public class RmaInfoItems extends DBEntity {

    public Long id;
    /**
     * Foreign key read by getRmaInfo; setRmaInfo sets it to the given entity's id.
     */
    public Long rmaInfoId;
    public String rmaInfoItemLineItemId;
    public Integer rmaInfoItemQuantity;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private RmaInfoItemsDao myDao;

    /**
     * Cached result of getRmaInfo, valid only while rmaInfo__resolvedKey equals rmaInfoId.
     */
    private RmaInfo rmaInfo;
    /**
     * Key that the cached rmaInfo was loaded for; null means nothing is cached.
     */
    transient private Long rmaInfo__resolvedKey;

    public RmaInfoItems() {
    }

    public RmaInfoItems(Long id, Long rmaInfoId, String rmaInfoItemLineItemId, Integer rmaInfoItemQuantity) {
        this.id = id;
        this.rmaInfoId = rmaInfoId;
        this.rmaInfoItemLineItemId = rmaInfoItemLineItemId;
        this.rmaInfoItemQuantity = rmaInfoItemQuantity;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which puts the entity back into the detached state.
        myDao = daoSession != null ? daoSession.getRmaInfoItemsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRmaInfoId() {
        return rmaInfoId;
    }

    public void setRmaInfoId(Long rmaInfoId) {
        this.rmaInfoId = rmaInfoId;
    }

    public String getRmaInfoItemLineItemId() {
        return rmaInfoItemLineItemId;
    }

    public void setRmaInfoItemLineItemId(String rmaInfoItemLineItemId) {
        this.rmaInfoItemLineItemId = rmaInfoItemLineItemId;
    }

    public Integer getRmaInfoItemQuantity() {
        return rmaInfoItemQuantity;
    }

    public void setRmaInfoItemQuantity(Integer rmaInfoItemQuantity) {
        this.rmaInfoItemQuantity = rmaInfoItemQuantity;
    }

    /** To-one relationship, resolved on first access. */
    public RmaInfo getRmaInfo() {
        Long __key = this.rmaInfoId;
        // Reloads when nothing is cached or the foreign key has changed since the last load.
        // Example: cached for key 5, then rmaInfoId is set to 7, so the next call loads key 7.
        // While rmaInfoId is null, every call goes to load again.
        if (rmaInfo__resolvedKey == null || !rmaInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads outside the lock; only the paired assignment below is synchronized, so rmaInfo
            // and its key always change together.
            RmaInfo rmaInfoNew = daoSession.getRmaInfoDao().load(__key);
            synchronized (this) {
                rmaInfo = rmaInfoNew;
                rmaInfo__resolvedKey = __key;
            }
        }
        return rmaInfo;
    }

    public void setRmaInfo(RmaInfo rmaInfo) {
        synchronized (this) {
            this.rmaInfo = rmaInfo;
            // A passed entity that has no id leaves the foreign key null. Example: an entity with
            // id 3 sets rmaInfoId and the resolved key to 3, so the next getRmaInfo returns it
            // without querying.
            rmaInfoId = rmaInfo == null ? null : rmaInfo.getId();
            rmaInfo__resolvedKey = rmaInfoId;
        }
    }

    /**
     * Deletes by key through RmaInfoItemsDao; the entity must be attached first.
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
