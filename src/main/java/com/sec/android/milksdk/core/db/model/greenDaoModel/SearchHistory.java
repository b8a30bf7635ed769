/*
 * Holds one search-history row as four nullable public fields and, once attached, lets the row
 * delete, reload or save itself. The DAO's attachEntity passes in the session, and __setDaoSession
 * pulls the matching DAO from it. delete, refresh and update all go through that DAO, so an object
 * built with new stays detached and those three calls throw until the DAO attaches it.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SEARCH_HISTORY (greenDAO, generated form).
 */
public class SearchHistory extends DBEntity {

    /**
     * Null until the row is inserted; the DAO's updateKeyAfterInsert then writes the SQLite row id
     * back here.
     */
    public Long id;
    public String searchHistoryProductId;
    public String searchHistoryTerm;
    /**
     * Stored in an INTEGER column; null is kept as SQL NULL rather than 0.
     */
    public Long searchHistoryTimeStamp;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private SearchHistoryDao myDao;


    /**
     * Leaves every field null and the entity detached.
     */
    public SearchHistory() {
    }

    public SearchHistory(Long id, String searchHistoryProductId, String searchHistoryTerm, Long searchHistoryTimeStamp) {
        this.id = id;
        this.searchHistoryProductId = searchHistoryProductId;
        this.searchHistoryTerm = searchHistoryTerm;
        this.searchHistoryTimeStamp = searchHistoryTimeStamp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also nulls myDao, which detaches the entity so delete, refresh and update
        // below throw.
        myDao = daoSession != null ? daoSession.getSearchHistoryDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchHistoryProductId() {
        return searchHistoryProductId;
    }

    public void setSearchHistoryProductId(String searchHistoryProductId) {
        this.searchHistoryProductId = searchHistoryProductId;
    }

    public String getSearchHistoryTerm() {
        return searchHistoryTerm;
    }

    public void setSearchHistoryTerm(String searchHistoryTerm) {
        this.searchHistoryTerm = searchHistoryTerm;
    }

    public Long getSearchHistoryTimeStamp() {
        return searchHistoryTimeStamp;
    }

    public void setSearchHistoryTimeStamp(Long searchHistoryTimeStamp) {
        this.searchHistoryTimeStamp = searchHistoryTimeStamp;
    }

    /**
     * Removes the row matched by id through the attached DAO; throws DaoException before touching
     * the database if the entity was never attached.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Overwrites this object's fields with the values stored for its id.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes the current field values to the row matched by id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
