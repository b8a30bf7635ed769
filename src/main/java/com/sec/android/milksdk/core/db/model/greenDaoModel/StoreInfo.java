/*
 * Holds one STORE_INFO row as a greenDAO active entity. Plain nullable fields mirror the columns,
 * and a DaoSession attached by the DAO lets it lazily load its StoreHours by storeHoursId and its
 * StoreHoursFormatted list by id, and delete, refresh or update itself. Every lazy getter and
 * active operation throws DaoException until __setDaoSession has supplied a session. The to-one
 * cache is tied to the foreign key it was loaded for, so changing storeHoursId makes the next
 * getStoreHours call reload. The to-many list stays cached until resetStoreHoursFormattedList
 * clears it.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table STORE_INFO (greenDAO, generated form).
 */
public class StoreInfo extends DBEntity {

    public Long id;
    public Integer pickupExpiryDays;
    public String storeChannel;
    /**
     * Foreign key to the StoreHours row. getStoreHours compares it with storeHours__resolvedKey to
     * decide whether its cached object is stale.
     */
    public Long storeHoursId;
    public String storeName;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private StoreInfoDao myDao;

    private StoreHours storeHours;
    /**
     * Key that the cached storeHours was loaded or set for. Null means nothing has been resolved
     * yet.
     */
    transient private Long storeHours__resolvedKey;
    /**
     * Null means not loaded; getStoreHoursFormattedList fills it on demand.
     */
    public List<StoreHoursFormatted> storeHoursFormattedList;

    public StoreInfo() {
    }

    public StoreInfo(Long id, Integer pickupExpiryDays, String storeChannel, Long storeHoursId, String storeName) {
        this.id = id;
        this.pickupExpiryDays = pickupExpiryDays;
        this.storeChannel = storeChannel;
        this.storeHoursId = storeHoursId;
        this.storeName = storeName;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, refresh and update throw afterwards.
        myDao = daoSession != null ? daoSession.getStoreInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPickupExpiryDays() {
        return pickupExpiryDays;
    }

    public void setPickupExpiryDays(Integer pickupExpiryDays) {
        this.pickupExpiryDays = pickupExpiryDays;
    }

    public String getStoreChannel() {
        return storeChannel;
    }

    public void setStoreChannel(String storeChannel) {
        this.storeChannel = storeChannel;
    }

    public Long getStoreHoursId() {
        return storeHoursId;
    }

    public void setStoreHoursId(Long storeHoursId) {
        this.storeHoursId = storeHoursId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /** To-one relationship, resolved on first access. */
    public StoreHours getStoreHours() {
        Long __key = this.storeHoursId;
        // Reloads when nothing is cached or the key has moved, e.g. cached for 5 while
        // storeHoursId is now 7. With a null storeHoursId the resolved key stays null, so every
        // call takes this branch again and needs a session.
        if (storeHours__resolvedKey == null || !storeHours__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, so two threads may both load. The lock only keeps
            // the object and its key paired.
            StoreHours storeHoursNew = daoSession.getStoreHoursDao().load(__key);
            synchronized (this) {
                storeHours = storeHoursNew;
                storeHours__resolvedKey = __key;
            }
        }
        return storeHours;
    }

    public void setStoreHours(StoreHours storeHours) {
        synchronized (this) {
            this.storeHours = storeHours;
            // Keeps the foreign key in step with the object and marks it resolved, so the next get
            // returns this object without a database load. Passing null leaves the resolved key
            // null, so the next get goes back through the load path.
            storeHoursId = storeHours == null ? null : storeHours.getId();
            storeHours__resolvedKey = storeHoursId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<StoreHoursFormatted> getStoreHoursFormattedList() {
        if (storeHoursFormattedList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The children are queried by this entity's id.
            List<StoreHoursFormatted> storeHoursFormattedListNew = daoSession.getStoreHoursFormattedDao()._queryStoreInfo_StoreHoursFormattedList(id);
            synchronized (this) {
                // Checked again under the lock, so a list that another thread assigned in the
                // meantime is kept rather than replaced.
                if (storeHoursFormattedList == null) {
                    storeHoursFormattedList = storeHoursFormattedListNew;
                }
            }
        }
        return storeHoursFormattedList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStoreHoursFormattedList() {
        // Only clears the cache. The next getStoreHoursFormattedList call runs the query again and
        // needs an attached session.
        storeHoursFormattedList = null;
    }

    public void setStoreHoursFormattedList(List<StoreHoursFormatted> storeHoursFormattedList) {
        this.storeHoursFormattedList = storeHoursFormattedList;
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
