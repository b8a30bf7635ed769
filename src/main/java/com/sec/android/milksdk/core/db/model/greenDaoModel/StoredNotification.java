/*
 * Holds one row of the STORED_NOTIFICATION table plus its list of NotificationValue rows, which
 * are loaded lazily by this row's id. StoredNotificationDao builds instances from cursors and
 * attaches them through __setDaoSession. That call supplies the session used to resolve values and
 * the DAO used by delete, refresh and update. An instance made with new stays detached, so those
 * calls, and a first getValues, throw DaoException until it is attached. equals lets a
 * notification be compared with a plain String map of its values.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table STORED_NOTIFICATION (greenDAO, generated form).
 */
public class StoredNotification extends DBEntity {

    /**
     * Primary key; left null before insert, after which StoredNotificationDao writes the SQLite
     * row id back here.
     */
    public Long id;
    public Boolean isInAppNotification;
    public Boolean isRead;
    public String maxApkVersion;
    public String minApkVersion;
    public Boolean peek;
    public Long receiveTimestamp;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private StoredNotificationDao myDao;

    /**
     * Cached to-many result; null means not loaded yet or reset, and the next getValues queries
     * again.
     */
    public List<NotificationValue> values;

    public StoredNotification() {
    }

    public StoredNotification(Long id, Boolean isInAppNotification, Boolean isRead, String maxApkVersion, String minApkVersion, Boolean peek, Long receiveTimestamp) {
        this.id = id;
        this.isInAppNotification = isInAppNotification;
        this.isRead = isRead;
        this.maxApkVersion = maxApkVersion;
        this.minApkVersion = minApkVersion;
        this.peek = peek;
        this.receiveTimestamp = receiveTimestamp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, detaching the entity from delete, refresh and update.
        myDao = daoSession != null ? daoSession.getStoredNotificationDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIsInAppNotification() {
        return isInAppNotification;
    }

    public void setIsInAppNotification(Boolean isInAppNotification) {
        this.isInAppNotification = isInAppNotification;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getMaxApkVersion() {
        return maxApkVersion;
    }

    public void setMaxApkVersion(String maxApkVersion) {
        this.maxApkVersion = maxApkVersion;
    }

    public String getMinApkVersion() {
        return minApkVersion;
    }

    public void setMinApkVersion(String minApkVersion) {
        this.minApkVersion = minApkVersion;
    }

    public Boolean getPeek() {
        return peek;
    }

    public void setPeek(Boolean peek) {
        this.peek = peek;
    }

    public Long getReceiveTimestamp() {
        return receiveTimestamp;
    }

    public void setReceiveTimestamp(Long receiveTimestamp) {
        this.receiveTimestamp = receiveTimestamp;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<NotificationValue> getValues() {
        if (values == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock; if two threads race, only the first list stored is
            // kept and the other is discarded.
            List<NotificationValue> valuesNew = daoSession.getNotificationValueDao()._queryStoredNotification_Values(id);
            synchronized (this) {
                // Checked again under the lock so a list set by setValues or another thread in the
                // meantime is not overwritten.
                if (values == null) {
                    values = valuesNew;
                }
            }
        }
        return values;
    }

    /**
     * A notification equals a push's data map when its stored values hold exactly the map's keys
     * with the same values (the push service's duplicate check); otherwise only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Map) {
            Map<String, String> stored = new HashMap<>();
            // getValues can throw DaoException here if the entity is detached and its values were
            // never loaded. Entries are keyed by value key, so with two values sharing a key the
            // later one wins: stored a=1 then a=2 equals the map {a=2}.
            for (NotificationValue value : getValues()) {
                stored.put(value.getKey(), value.getValue());
            }
            return stored.equals(o);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetValues() {
        // Only clears the cache; setValues replaces the list directly without any query.
        values = null;
    }

    public void setValues(List<NotificationValue> values) {
        this.values = values;
    }

    /**
     * Every active operation goes through myDao, which only __setDaoSession sets.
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
