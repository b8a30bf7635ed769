/*
 * Holds one PROP65_WARNING row: a key/value pair tied to a line-item-attributes row through
 * lineItemAttributesId. Prop65WarningDao builds instances from cursor rows, reads the fields back
 * through the getters when writing, and attaches its session so that delete, refresh and update
 * can go back through that DAO. An instance made with new stays detached until the DAO attaches
 * it, and until then those three methods throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PROP65_WARNING (greenDAO, generated form).
 */
public class Prop65Warning extends DBEntity {

    /**
     * Primary key stored in the _id column; it stays null until an insert, when the DAO writes the
     * new SQLite row id here.
     */
    public Long id;
    public String key;
    /**
     * Points to the owning line-item-attributes row; Prop65WarningDao's relation query picks rows
     * by this value.
     */
    public Long lineItemAttributesId;
    public Long prop65WarningId;
    public String value;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private Prop65WarningDao myDao;


    public Prop65Warning() {
    }

    public Prop65Warning(Long id, String key, Long lineItemAttributesId, Long prop65WarningId, String value) {
        this.id = id;
        this.key = key;
        this.lineItemAttributesId = lineItemAttributesId;
        this.prop65WarningId = prop65WarningId;
        this.value = value;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so later delete, refresh or update calls fail with
        // DaoException rather than a NullPointerException.
        myDao = daoSession != null ? daoSession.getProp65WarningDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getLineItemAttributesId() {
        return lineItemAttributesId;
    }

    public void setLineItemAttributesId(Long lineItemAttributesId) {
        this.lineItemAttributesId = lineItemAttributesId;
    }

    public Long getProp65WarningId() {
        return prop65WarningId;
    }

    public void setProp65WarningId(Long prop65WarningId) {
        this.prop65WarningId = prop65WarningId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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
