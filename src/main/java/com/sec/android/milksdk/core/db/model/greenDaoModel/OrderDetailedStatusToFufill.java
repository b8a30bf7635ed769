/*
 * Stores one link between a detailed-status id and an order-status object id as a greenDAO entity,
 * with every column a nullable Long. The key and both ids are plain public fields with matching
 * accessors. Persistence goes through an OrderDetailedStatusToFufillDao, which is taken from the
 * session handed to __setDaoSession. Until a non-null session arrives, delete, refresh and update
 * throw DaoException instead of touching the database.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_DETAILED_STATUS_TO_FUFILL (greenDAO, generated form).
 */
public class OrderDetailedStatusToFufill extends DBEntity {

    public Long id;
    public Long detailedStatusId;
    public Long orderStatusObjectId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderDetailedStatusToFufillDao myDao;


    /**
     * All fields start null and no session is attached.
     */
    public OrderDetailedStatusToFufill() {
    }

    /**
     * Arguments follow field order; the instance is still detached after construction.
     */
    public OrderDetailedStatusToFufill(Long id, Long detailedStatusId, Long orderStatusObjectId) {
        this.id = id;
        this.detailedStatusId = detailedStatusId;
        this.orderStatusObjectId = orderStatusObjectId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which is exactly the condition the three database
        // methods test before delegating.
        myDao = daoSession != null ? daoSession.getOrderDetailedStatusToFufillDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDetailedStatusId() {
        return detailedStatusId;
    }

    public void setDetailedStatusId(Long detailedStatusId) {
        this.detailedStatusId = detailedStatusId;
    }

    public Long getOrderStatusObjectId() {
        return orderStatusObjectId;
    }

    public void setOrderStatusObjectId(Long orderStatusObjectId) {
        this.orderStatusObjectId = orderStatusObjectId;
    }

    public void delete() {
        // Detached entities have no DAO to delete through, so this fails loudly.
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
        // Writes the current field values back through the DAO, and only works once a session has
        // been attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
