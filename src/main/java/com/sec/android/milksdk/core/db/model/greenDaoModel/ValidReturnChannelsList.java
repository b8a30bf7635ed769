package com.sec.android.milksdk.core.db.model.greenDaoModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * Row reached through ValidReturnChannels.getValidReturnChannelsList. It has no relations of its
 * own, so the session is only used to obtain myDao.
 */
public class ValidReturnChannelsList {

    private Long id;
    private Long validReturnChannelId;
    private String validReturnChannel;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ValidReturnChannelsListDao myDao;

    public ValidReturnChannelsList(Long id, Long validReturnChannelId, String validReturnChannel) {
        this.id = id;
        this.validReturnChannelId = validReturnChannelId;
        this.validReturnChannel = validReturnChannel;
    }

    public ValidReturnChannelsList() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: delete, refresh and update then throw DaoException.
        myDao = daoSession != null ? daoSession.getValidReturnChannelsListDao() : null;
    }

    public void delete() {
        // This guard covers both an entity that was never attached and one detached with a null
        // session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getId() {
        return id;
    }

    public String getValidReturnChannel() {
        return validReturnChannel;
    }

    public Long getValidReturnChannelId() {
        return validReturnChannelId;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Data changed since it was loaded last time is updated from the database.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setValidReturnChannel(String validReturnChannel) {
        // Setters change only this object in memory. Call update to write the change to the
        // database.
        this.validReturnChannel = validReturnChannel;
    }

    public void setValidReturnChannelId(Long validReturnChannelId) {
        this.validReturnChannelId = validReturnChannelId;
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Writes the changes made to this entity to the database.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
