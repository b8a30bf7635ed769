/*
 * Holds one row of NOTIFICATION_VALUE as a key/value string pair with two optional Long links,
 * notificationId and storedNotificationId, next to its own id. NotificationValueDao fills and
 * binds the fields and, on attach, calls __setDaoSession. delete, refresh and update only work
 * after that attachment and throw DaoException otherwise.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table NOTIFICATION_VALUE (greenDAO, generated form).
 */
public class NotificationValue extends DBEntity {

    public Long id;
    public String key;
    /**
     * notificationId and storedNotificationId are separate nullable columns; setting one leaves
     * the other unchanged. The DAO's to-many lookup matches rows on notificationId.
     */
    public Long notificationId;
    public Long storedNotificationId;
    public String value;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private NotificationValueDao myDao;


    public NotificationValue() {
    }

    public NotificationValue(Long id, String key, Long notificationId, Long storedNotificationId, String value) {
        this.id = id;
        this.key = key;
        this.notificationId = notificationId;
        this.storedNotificationId = storedNotificationId;
        this.value = value;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, which makes the three active-entity methods throw.
        myDao = daoSession != null ? daoSession.getNotificationValueDao() : null;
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

    public Long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public Long getStoredNotificationId() {
        return storedNotificationId;
    }

    public void setStoredNotificationId(Long storedNotificationId) {
        this.storedNotificationId = storedNotificationId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Removes the row with this id; this needs an attached DAO, or it throws DaoException.
     */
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
