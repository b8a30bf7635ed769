/*
 * Holds one row of ORDER_TRADE_IN_STATUS: an optional Long id, a Long detailedStatusId and the
 * String fields key and status, all nullable. OrderTradeInStatusDao builds it through the
 * four-argument constructor or the setters when reading, and reads it through the getters when
 * writing. After the DAO attaches it, delete, refresh and update forward to the stored
 * OrderTradeInStatusDao. Before that, or after attachment with a null session, they throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRADE_IN_STATUS (greenDAO, generated form).
 */
public class OrderTradeInStatus extends DBEntity {

    /**
     * Null until inserted, then holds the SQLite row id that the DAO uses as this entity's key.
     */
    public Long id;
    public Long detailedStatusId;
    public String key;
    public String status;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTradeInStatusDao myDao;


    public OrderTradeInStatus() {
    }

    /**
     * Argument order matches cursor offsets 0 to 3 in OrderTradeInStatusDao.readEntity.
     */
    public OrderTradeInStatus(Long id, Long detailedStatusId, String key, String status) {
        this.id = id;
        this.detailedStatusId = detailedStatusId;
        this.key = key;
        this.status = status;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so the active methods below throw DaoException.
        myDao = daoSession != null ? daoSession.getOrderTradeInStatusDao() : null;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Writes all four current values to the row matching id; null fields overwrite stored values
     * with SQL NULL.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
