package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * DBEntity carrying one value string. It is reached through ValueActionPair.getValues and has no
 * relations of its own.
 */
public class ValueActionPairValues extends DBEntity {
    private Long id;
    private Long valueActionPairId;
    private String valueActionPairValue;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ValueActionPairValuesDao myDao;

    public ValueActionPairValues(Long id, Long valueActionPairId, String valueActionPairValue) {
        this.id = id;
        this.valueActionPairId = valueActionPairId;
        this.valueActionPairValue = valueActionPairValue;
    }

    public ValueActionPairValues() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao. delete, refresh and update then throw DaoException.
        myDao = daoSession != null ? daoSession.getValueActionPairValuesDao() : null;
    }

    public void delete() {
        // This throws both for an entity never passed to a session and for one detached with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getId() {
        return id;
    }

    public Long getValueActionPairId() {
        return valueActionPairId;
    }

    public String getValueActionPairValue() {
        return valueActionPairValue;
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

    public void setValueActionPairId(Long valueActionPairId) {
        this.valueActionPairId = valueActionPairId;
    }

    public void setValueActionPairValue(String valueActionPairValue) {
        // This only changes the in-memory field. Editing a row obtained from getValues is
        // persisted only through update on this entity.
        this.valueActionPairValue = valueActionPairValue;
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
