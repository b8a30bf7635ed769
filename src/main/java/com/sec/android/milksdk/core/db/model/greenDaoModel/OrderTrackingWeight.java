/*
 * Holds one row of the ORDER_TRACKING_WEIGHT table, an id and a unit string, as a greenDAO active
 * entity. OrderTrackingWeightDao fills it from a cursor and, when it attaches the entity, hands it
 * the session through __setDaoSession. Only after that can delete, refresh and update reach the
 * database; before it they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRACKING_WEIGHT (greenDAO, generated form).
 */
public class OrderTrackingWeight extends DBEntity {

    /**
     * Primary key in the _id column. It may be null before insert, and the DAO then writes the new
     * row id back here.
     */
    public Long id;
    public String unit;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTrackingWeightDao myDao;


    public OrderTrackingWeight() {
    }

    public OrderTrackingWeight(Long id, String unit) {
        this.id = id;
        this.unit = unit;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which detaches the entity so that delete, refresh and
        // update below throw.
        myDao = daoSession != null ? daoSession.getOrderTrackingWeightDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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
