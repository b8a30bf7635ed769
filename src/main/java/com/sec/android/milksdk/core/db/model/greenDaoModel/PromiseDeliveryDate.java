/*
 * Maps one PROMISE_DELIVERY_DATE row. It holds three date-like values and a last-update time, all
 * kept as plain strings, plus a custom stock message and two nullable counters. The entity has no
 * relations and no lazy lookups. PromiseDeliveryDateDao reads and writes its fields and attaches a
 * DaoSession, and delete, refresh and update then pass the entity to that DAO.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table PROMISE_DELIVERY_DATE (greenDAO, generated form).
 */
public class PromiseDeliveryDate extends DBEntity {

    /**
     * Primary key. It is null before insert and set from the SQLite row id afterwards.
     */
    public Long id;
    public String customStockMessage;
    /**
     * The dates and time are stored as TEXT and are not parsed or checked here, so their format is
     * whatever the caller writes.
     */
    public String lastUpdateTime;
    public String latestPromiseDate;
    /**
     * The counters are boxed Longs, so null stays separate from zero and is stored as SQL NULL.
     */
    public Long notificationCount;
    public String originalPromiseDate;
    public String targettedPromiseDate;
    public Long updateCount;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private PromiseDeliveryDateDao myDao;


    public PromiseDeliveryDate() {
    }

    public PromiseDeliveryDate(Long id, String customStockMessage, String lastUpdateTime, String latestPromiseDate, Long notificationCount, String originalPromiseDate, String targettedPromiseDate, Long updateCount) {
        this.id = id;
        this.customStockMessage = customStockMessage;
        this.lastUpdateTime = lastUpdateTime;
        this.latestPromiseDate = latestPromiseDate;
        this.notificationCount = notificationCount;
        this.originalPromiseDate = originalPromiseDate;
        this.targettedPromiseDate = targettedPromiseDate;
        this.updateCount = updateCount;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, and delete, refresh and update then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getPromiseDeliveryDateDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomStockMessage() {
        return customStockMessage;
    }

    public void setCustomStockMessage(String customStockMessage) {
        this.customStockMessage = customStockMessage;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLatestPromiseDate() {
        return latestPromiseDate;
    }

    public void setLatestPromiseDate(String latestPromiseDate) {
        this.latestPromiseDate = latestPromiseDate;
    }

    public Long getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(Long notificationCount) {
        this.notificationCount = notificationCount;
    }

    public String getOriginalPromiseDate() {
        return originalPromiseDate;
    }

    public void setOriginalPromiseDate(String originalPromiseDate) {
        this.originalPromiseDate = originalPromiseDate;
    }

    public String getTargettedPromiseDate() {
        return targettedPromiseDate;
    }

    public void setTargettedPromiseDate(String targettedPromiseDate) {
        this.targettedPromiseDate = targettedPromiseDate;
    }

    public Long getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(Long updateCount) {
        this.updateCount = updateCount;
    }

    public void delete() {
        // This guard, shared by refresh and update, requires an entity that was loaded or inserted
        // through an attached DAO.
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
