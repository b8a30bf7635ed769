/*
 * Holds one STORE_INFO_HOUR row, a nullable hour and minute, as a greenDAO active entity with no
 * relations of its own. The DAO attaches a session through __setDaoSession, after which delete,
 * refresh and update go through StoreInfoHourDao. Before that, or after a null session, those
 * operations throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table STORE_INFO_HOUR (greenDAO, generated form).
 */
public class StoreInfoHour extends DBEntity {

    public Long id;
    public Integer hour;
    public Integer minute;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private StoreInfoHourDao myDao;


    public StoreInfoHour() {
    }

    public StoreInfoHour(Long id, Integer hour, Integer minute) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, and the active operations check for that.
        myDao = daoSession != null ? daoSession.getStoreInfoHourDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public void delete() {
        // Detached entities, such as ones built directly with a constructor and never inserted or
        // loaded, cannot delete themselves.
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
