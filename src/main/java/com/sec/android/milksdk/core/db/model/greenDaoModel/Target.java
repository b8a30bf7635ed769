/*
 * Stores a target row, made of display text, type and value under a Long id, and extends DBEntity.
 * TargetDao attaches it by calling __setDaoSession, after which delete, refresh and update run
 * against that DAO. An unattached instance throws DaoException from each of the three.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table TARGET (greenDAO, generated form).
 */
public class Target extends DBEntity {

    /**
     * Long rather than long so the id can be null before insert. TargetDao treats a null id as no
     * key, and after an insert it writes the new row id back into this field.
     */
    public Long id;
    public String targetDisplayText;
    public String targetType;
    public String targetValue;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private TargetDao myDao;


    public Target() {
    }

    public Target(Long id, String targetDisplayText, String targetType, String targetValue) {
        this.id = id;
        this.targetDisplayText = targetDisplayText;
        this.targetType = targetType;
        this.targetValue = targetValue;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Derives myDao from the session. Passing null detaches the entity, so its active
        // operations then fail.
        myDao = daoSession != null ? daoSession.getTargetDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTargetDisplayText() {
        return targetDisplayText;
    }

    public void setTargetDisplayText(String targetDisplayText) {
        this.targetDisplayText = targetDisplayText;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public void delete() {
        // An entity created with new and never inserted or loaded has no DAO, so this throws
        // instead of acting.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites all four fields with the stored row, discarding unsaved changes.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
