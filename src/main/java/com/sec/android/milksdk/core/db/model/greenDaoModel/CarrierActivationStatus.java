/*
 * Holds one CARRIER_ACTIVATION_STATUS row: a nullable row key, activation and application status
 * strings, a detailed-status number and a key string. CarrierActivationStatusDao builds instances
 * from cursor rows with the five-argument constructor and calls __setDaoSession when attaching
 * them. After that, delete, refresh and update forward to that DAO; without it they throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CARRIER_ACTIVATION_STATUS (greenDAO, generated form).
 */
public class CarrierActivationStatus extends DBEntity {

    public Long id;
    public String activation_status;
    public String application_status;
    /**
     * Stored as a plain INTEGER column; nothing in this class loads another entity from it.
     */
    public Long detailedStatusId;
    public String key;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CarrierActivationStatusDao myDao;


    public CarrierActivationStatus() {
    }

    /**
     * Argument order matches columns 0 to 4 as CarrierActivationStatusDao.readEntity reads them,
     * so reordering two String parameters would silently swap their values.
     */
    public CarrierActivationStatus(Long id, String activation_status, String application_status, Long detailedStatusId, String key) {
        this.id = id;
        this.activation_status = activation_status;
        this.application_status = application_status;
        this.detailedStatusId = detailedStatusId;
        this.key = key;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Looks up the DAO once here so each later active-entity call can use myDao directly.
        myDao = daoSession != null ? daoSession.getCarrierActivationStatusDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActivation_status() {
        return activation_status;
    }

    public void setActivation_status(String activation_status) {
        this.activation_status = activation_status;
    }

    public String getApplication_status() {
        return application_status;
    }

    public void setApplication_status(String application_status) {
        this.application_status = application_status;
    }

    public Long getDetailedStatusId() {
        return detailedStatusId;
    }

    public void setDetailedStatusId(Long detailedStatusId) {
        this.detailedStatusId = detailedStatusId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Overwrites every field from the stored row through the DAO, so unsaved local changes are
     * lost.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes all fields back to the row found by primary key, so id must be non-null.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
