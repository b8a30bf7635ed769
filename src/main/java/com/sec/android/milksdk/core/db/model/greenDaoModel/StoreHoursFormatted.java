/*
 * Holds one STORE_HOURS_FORMATTED row: a day string and an hours string kept as given, plus
 * storeInfoId. storeInfoId is the column StoreHoursFormattedDao matches to list every row for one
 * store info. The DAO hands the entity a session on attach. delete, refresh and update go through
 * that session's DAO and throw DaoException while there is none.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table STORE_HOURS_FORMATTED (greenDAO, generated form).
 */
public class StoreHoursFormatted extends DBEntity {

    public Long id;
    public String day;
    public String hours;
    public Long storeInfoId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private StoreHoursFormattedDao myDao;


    public StoreHoursFormatted() {
    }

    /**
     * Argument order matches the column order the DAO reads.
     */
    public StoreHoursFormatted(Long id, String day, String hours, Long storeInfoId) {
        this.id = id;
        this.day = day;
        this.hours = hours;
        this.storeInfoId = storeInfoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao follows the session, so passing null detaches the entity for later active calls.
        myDao = daoSession != null ? daoSession.getStoreHoursFormattedDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public Long getStoreInfoId() {
        return storeInfoId;
    }

    public void setStoreInfoId(Long storeInfoId) {
        this.storeInfoId = storeInfoId;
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

    /**
     * Writes every field back to the row whose _id equals this entity's id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
