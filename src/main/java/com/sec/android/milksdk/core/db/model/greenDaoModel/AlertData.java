/*
 * Holds one ALERT_DATA row, a key plus alert reason and type text. Once AlertDataDao has attached
 * it, the entity can delete, refresh or update its own row through that DAO.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ALERT_DATA (greenDAO, generated form).
 */
public class AlertData extends DBEntity {

    /**
     * Null until the row is inserted; AlertDataDao.updateKeyAfterInsert writes the new row id back
     * here.
     */
    public Long id;
    public String alertReason;
    public String alertType;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private AlertDataDao myDao;


    public AlertData() {
    }

    public AlertData(Long id, String alertReason, String alertType) {
        this.id = id;
        this.alertReason = alertReason;
        this.alertType = alertType;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which detaches the entity again.
        myDao = daoSession != null ? daoSession.getAlertDataDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlertReason() {
        return alertReason;
    }

    public void setAlertReason(String alertReason) {
        this.alertReason = alertReason;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void delete() {
        // myDao is set only by __setDaoSession, so a new AlertData that was never inserted or
        // loaded throws here, as refresh and update do.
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
