/*
 * Holds one row of the DATE_RANGE table: a Long key plus start and end dates kept as raw strings,
 * so nothing here parses them or checks their order. The row-level delete, refresh and update
 * calls work only after DateRangeDao has attached the object to a session, which it does when it
 * loads or inserts it. An instance built with a constructor alone stays detached, and those calls
 * throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table DATE_RANGE (greenDAO, generated form).
 */
public class DateRange extends DBEntity {

    /**
     * Null until the row is inserted; the DAO then copies the SQLite row id back in here.
     */
    public Long id;
    public String endDate;
    public String startDate;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private DateRangeDao myDao;


    public DateRange() {
    }

    public DateRange(Long id, String endDate, String startDate) {
        this.id = id;
        this.endDate = endDate;
        this.startDate = startDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes the operations below fail with
        // DaoException.
        myDao = daoSession != null ? daoSession.getDateRangeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
