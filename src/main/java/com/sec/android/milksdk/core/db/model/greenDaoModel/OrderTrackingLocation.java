/*
 * Holds one ORDER_TRACKING_LOCATION row as public fields with getters and setters. It can delete,
 * refresh or update itself through its DAO once greenDAO has attached it to a session. Until then,
 * or after the session is set to null, those three operations throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRACKING_LOCATION (greenDAO, generated form).
 */
public class OrderTrackingLocation extends DBEntity {

    /**
     * Primary key; null until it is set or assigned by an insert.
     */
    public Long id;
    public String city;
    public String country;
    public String countryCode;
    public String locationType;
    public String stateCode;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTrackingLocationDao myDao;


    public OrderTrackingLocation() {
    }

    public OrderTrackingLocation(Long id, String city, String country, String countryCode, String locationType, String stateCode) {
        this.id = id;
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.locationType = locationType;
        this.stateCode = stateCode;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Called from OrderTrackingLocationDao.attachEntity.
        this.daoSession = daoSession;
        // A null session clears myDao, which returns the entity to the detached state that the
        // three methods below check for.
        myDao = daoSession != null ? daoSession.getOrderTrackingLocationDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the row with this entity's id.
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this object's fields with the row stored under its id.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all current field values to the row with this id.
        myDao.update(this);
    }

}
