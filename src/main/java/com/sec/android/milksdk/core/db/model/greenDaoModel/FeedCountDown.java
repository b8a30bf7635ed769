/*
 * Holds one FEED_COUNT_DOWN row: a key, a background image URL and a nullable show flag. Once a
 * DAO attaches it through __setDaoSession, delete, refresh and update forward to FeedCountDownDao;
 * before that, each throws DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table FEED_COUNT_DOWN (greenDAO, generated form).
 */
public class FeedCountDown extends DBEntity {

    public Long id;
    public String bgImgUrl;
    /**
     * Boxed so that null, stored as SQL NULL, stays distinct from false.
     */
    public Boolean showCountdown;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private FeedCountDownDao myDao;


    public FeedCountDown() {
    }

    public FeedCountDown(Long id, String bgImgUrl, Boolean showCountdown) {
        this.id = id;
        this.bgImgUrl = bgImgUrl;
        this.showCountdown = showCountdown;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session clears myDao, so delete, refresh and update throw until a session is set
        // again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFeedCountDownDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public Boolean getShowCountdown() {
        return showCountdown;
    }

    public void setShowCountdown(Boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the row with this entity's key through the attached DAO.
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
