/*
 * Holds one STORE_INFO_DAY row that links two StoreInfoHour rows, one through openId and one
 * through closeId, as a greenDAO active entity. Each link is loaded lazily through the attached
 * DaoSession and cached with the key it was loaded for, so changing openId or closeId makes the
 * next getter reload. setOpen and setClose update the key and the cache together. The getters,
 * delete, refresh and update throw DaoException while no session is attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table STORE_INFO_DAY (greenDAO, generated form).
 */
public class StoreInfoDay extends DBEntity {

    public Long id;
    public Long closeId;
    public Long openId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private StoreInfoDayDao myDao;

    private StoreInfoHour close;
    /**
     * Key that the cached close was resolved for. It is kept apart from open's key, so each link
     * reloads on its own.
     */
    transient private Long close__resolvedKey;
    private StoreInfoHour open;
    transient private Long open__resolvedKey;

    public StoreInfoDay() {
    }

    public StoreInfoDay(Long id, Long closeId, Long openId) {
        this.id = id;
        this.closeId = closeId;
        this.openId = openId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, detaching the entity from active operations.
        myDao = daoSession != null ? daoSession.getStoreInfoDayDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCloseId() {
        return closeId;
    }

    public void setCloseId(Long closeId) {
        this.closeId = closeId;
    }

    public Long getOpenId() {
        return openId;
    }

    public void setOpenId(Long openId) {
        this.openId = openId;
    }

    /** To-one relationship, resolved on first access. */
    public StoreInfoHour getClose() {
        Long __key = this.closeId;
        // Reloads when nothing is resolved yet or closeId has changed since the last load. A null
        // closeId keeps this branch taken on every call.
        if (close__resolvedKey == null || !close__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the pairing of object and key is guarded.
            StoreInfoHour closeNew = daoSession.getStoreInfoHourDao().load(__key);
            synchronized (this) {
                close = closeNew;
                close__resolvedKey = __key;
            }
        }
        return close;
    }

    public void setClose(StoreInfoHour close) {
        synchronized (this) {
            this.close = close;
            // Passing null sets both closeId and the resolved key to null, so the next getClose
            // goes back through the load path.
            closeId = close == null ? null : close.getId();
            close__resolvedKey = closeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public StoreInfoHour getOpen() {
        Long __key = this.openId;
        // Uses the same staleness test as getClose, applied to openId.
        if (open__resolvedKey == null || !open__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreInfoHour openNew = daoSession.getStoreInfoHourDao().load(__key);
            synchronized (this) {
                open = openNew;
                open__resolvedKey = __key;
            }
        }
        return open;
    }

    public void setOpen(StoreInfoHour open) {
        synchronized (this) {
            this.open = open;
            // Keeps openId equal to the linked object's id, so an update() afterwards stores the
            // new link.
            openId = open == null ? null : open.getId();
            open__resolvedKey = openId;
        }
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
