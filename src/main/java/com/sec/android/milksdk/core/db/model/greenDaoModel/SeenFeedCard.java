/*
 * Holds one seen-feed-card row, an int hash plus a Long id, and once attached through
 * __setDaoSession forwards delete, refresh and update to its DAO, throwing DaoException while
 * detached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SEEN_FEED_CARD (greenDAO, generated form).
 */
public class SeenFeedCard extends DBEntity {

    /**
     * A primitive int, so it is 0 rather than null when never set.
     */
    public int hash;
    public Long id;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private SeenFeedCardDao myDao;


    public SeenFeedCard() {
    }

    /**
     * Sets only the hash; id stays null and the entity stays detached until its DAO attaches it.
     */
    public SeenFeedCard(int hash) {
        this.hash = hash;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so the three methods below throw.
        myDao = daoSession != null ? daoSession.getSeenFeedCardDao() : null;
    }

    public int getHash() {
        return hash;
    }

    public void setHash(int hash) {
        this.hash = hash;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Throws while detached, as for any instance built here and never attached.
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
