/*
 * Holds one row of the STORE_HOURS table: its own key plus seven foreign keys, one per weekday,
 * each pointing to a StoreInfoDay row. Each day also has a to-one link that is loaded lazily. Its
 * getter loads the StoreInfoDay through the attached DaoSession whenever the cached key differs
 * from the current foreign key. Its setter writes the object, the foreign key and the cached key
 * together. StoreHoursDao attaches the entity through __setDaoSession; until then the day getters,
 * delete, refresh and update throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class StoreHours extends DBEntity {

    /**
     * Primary key; null until the row is inserted, when StoreHoursDao.updateKeyAfterInsert writes
     * the new row id here.
     */
    private Long id;
    /**
     * Foreign keys stored in STORE_HOURS columns 1 to 7, Sunday first; null means no day row is
     * linked.
     */
    private Long sundayId;
    private Long mondayId;
    private Long tuesdayId;
    private Long wednesdayId;
    private Long thursdayId;
    private Long fridayId;
    private Long saturdayId;
    /**
     * Cached day objects, valid only while the matching __resolvedKey equals the current foreign
     * key; read them through the getters, not directly.
     */
    StoreInfoDay sunday;
    StoreInfoDay monday;
    StoreInfoDay tuesday;
    StoreInfoDay wednesday;
    StoreInfoDay thursday;
    StoreInfoDay friday;
    StoreInfoDay saturday;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient StoreHoursDao myDao;
    /**
     * Key each cached day object was loaded for; null means not resolved, so the getter goes to
     * the database.
     */
    private transient Long sunday__resolvedKey;
    private transient Long monday__resolvedKey;
    private transient Long tuesday__resolvedKey;
    private transient Long wednesday__resolvedKey;
    private transient Long thursday__resolvedKey;
    private transient Long friday__resolvedKey;
    private transient Long saturday__resolvedKey;

    /**
     * Argument order follows the table's column order 0 to 7, which is how
     * StoreHoursDao.readEntity calls it; relations stay unresolved and no session is attached.
     */
    public StoreHours(Long id, Long sundayId, Long mondayId, Long tuesdayId,
            Long wednesdayId, Long thursdayId, Long fridayId, Long saturdayId) {
        this.id = id;
        this.sundayId = sundayId;
        this.mondayId = mondayId;
        this.tuesdayId = tuesdayId;
        this.wednesdayId = wednesdayId;
        this.thursdayId = thursdayId;
        this.fridayId = fridayId;
        this.saturdayId = saturdayId;
    }

    /**
     * Leaves every field null, so the entity is detached until a DAO attaches it.
     */
    public StoreHours() {
    }

    /**
     * Delete the object from database.
     */
    public void delete() {
        // Only works once a DAO has attached this entity; a new, never-saved instance throws here.
        if (myDao != null) {
            myDao.delete(this);
        } else {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public Long getFridayId() {
        return fridayId;
    }

    public Long getId() {
        return id;
    }

    public Long getMondayId() {
        return mondayId;
    }

    public Long getSaturdayId() {
        return saturdayId;
    }

    public Long getSundayId() {
        return sundayId;
    }

    public Long getThursdayId() {
        return thursdayId;
    }

    public Long getTuesdayId() {
        return tuesdayId;
    }

    public Long getWednesdayId() {
        return wednesdayId;
    }

    /**
     * Reload the object from database. Changes will be lost.
     */
    public void refresh() {
        if (myDao != null) {
            myDao.refresh(this);
        } else {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public void setFridayId(Long fridayId) {
        this.fridayId = fridayId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMondayId(Long mondayId) {
        this.mondayId = mondayId;
    }

    public void setSaturdayId(Long saturdayId) {
        this.saturdayId = saturdayId;
    }

    public void setSundayId(Long sundayId) {
        this.sundayId = sundayId;
    }

    public void setThursdayId(Long thursdayId) {
        this.thursdayId = thursdayId;
    }

    public void setTuesdayId(Long tuesdayId) {
        this.tuesdayId = tuesdayId;
    }

    public void setWednesdayId(Long wednesdayId) {
        this.wednesdayId = wednesdayId;
    }

    /** To-one relationship, resolved on first access. */
    public StoreInfoDay getSunday() {
        // Reads the key once so the check and the load use the same value. Example: sundayId 5
        // with nothing cached loads row 5 and caches it; a second call returns the cached object;
        // after setSundayId(9) the keys differ and row 9 is loaded.
        Long __key = this.sundayId;
        // A null foreign key never becomes a usable cache key, so with sundayId null every call
        // goes back to the DAO.
        if (sunday__resolvedKey == null || !sunday__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // Checked only when a load is needed, so an already resolved day can still be read
            // after detaching.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreInfoDayDao targetDao = daoSession.getStoreInfoDayDao();
            StoreInfoDay sundayNew = targetDao.load(__key);
            // The load runs outside the lock; the lock only makes the object and its key change
            // together, so a reader never sees one updated without the other.
            synchronized (this) {
                sunday = sundayNew;
                sunday__resolvedKey = __key;
            }
        }
        return sunday;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setSunday(StoreInfoDay sunday) {
        // Derives the foreign key from the given object's id and marks it resolved, so the next
        // getSunday returns this object without a query. Example: a day with id 4 sets sundayId
        // and the cached key to 4; null clears both.
        synchronized (this) {
            this.sunday = sunday;
            sundayId = sunday == null ? null : sunday.getId();
            sunday__resolvedKey = sundayId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public StoreInfoDay getMonday() {
        // Same lazy pattern as getSunday, keyed on mondayId.
        Long __key = this.mondayId;
        if (monday__resolvedKey == null || !monday__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreInfoDayDao targetDao = daoSession.getStoreInfoDayDao();
            StoreInfoDay mondayNew = targetDao.load(__key);
            synchronized (this) {
                monday = mondayNew;
                monday__resolvedKey = __key;
            }
        }
        return monday;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setMonday(StoreInfoDay monday) {
        // Keeps mondayId and the cached key in step with the given object, as setSunday does.
        synchronized (this) {
            this.monday = monday;
            mondayId = monday == null ? null : monday.getId();
            monday__resolvedKey = mondayId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public StoreInfoDay getTuesday() {
        // Same lazy pattern as getSunday, keyed on tuesdayId.
        Long __key = this.tuesdayId;
        if (tuesday__resolvedKey == null || !tuesday__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreInfoDayDao targetDao = daoSession.getStoreInfoDayDao();
            StoreInfoDay tuesdayNew = targetDao.load(__key);
            synchronized (this) {
                tuesday = tuesdayNew;
                tuesday__resolvedKey = __key;
            }
        }
        return tuesday;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setTuesday(StoreInfoDay tuesday) {
        // Keeps tuesdayId and its cached key in step with the object.
        synchronized (this) {
            this.tuesday = tuesday;
            tuesdayId = tuesday == null ? null : tuesday.getId();
            tuesday__resolvedKey = tuesdayId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public StoreInfoDay getWednesday() {
        // Same lazy pattern as getSunday, keyed on wednesdayId.
        Long __key = this.wednesdayId;
        if (wednesday__resolvedKey == null || !wednesday__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreInfoDayDao targetDao = daoSession.getStoreInfoDayDao();
            StoreInfoDay wednesdayNew = targetDao.load(__key);
            synchronized (this) {
                wednesday = wednesdayNew;
                wednesday__resolvedKey = __key;
            }
        }
        return wednesday;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setWednesday(StoreInfoDay wednesday) {
        // Keeps wednesdayId and its cached key in step with the object.
        synchronized (this) {
            this.wednesday = wednesday;
            wednesdayId = wednesday == null ? null : wednesday.getId();
            wednesday__resolvedKey = wednesdayId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public StoreInfoDay getThursday() {
        // Same lazy pattern as getSunday, keyed on thursdayId.
        Long __key = this.thursdayId;
        if (thursday__resolvedKey == null || !thursday__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreInfoDayDao targetDao = daoSession.getStoreInfoDayDao();
            StoreInfoDay thursdayNew = targetDao.load(__key);
            synchronized (this) {
                thursday = thursdayNew;
                thursday__resolvedKey = __key;
            }
        }
        return thursday;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setThursday(StoreInfoDay thursday) {
        // Keeps thursdayId and its cached key in step with the object.
        synchronized (this) {
            this.thursday = thursday;
            thursdayId = thursday == null ? null : thursday.getId();
            thursday__resolvedKey = thursdayId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public StoreInfoDay getFriday() {
        // Same lazy pattern as getSunday, keyed on fridayId.
        Long __key = this.fridayId;
        if (friday__resolvedKey == null || !friday__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreInfoDayDao targetDao = daoSession.getStoreInfoDayDao();
            StoreInfoDay fridayNew = targetDao.load(__key);
            synchronized (this) {
                friday = fridayNew;
                friday__resolvedKey = __key;
            }
        }
        return friday;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setFriday(StoreInfoDay friday) {
        // Keeps fridayId and its cached key in step with the object.
        synchronized (this) {
            this.friday = friday;
            fridayId = friday == null ? null : friday.getId();
            friday__resolvedKey = fridayId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public StoreInfoDay getSaturday() {
        // Same lazy pattern as getSunday, keyed on saturdayId.
        Long __key = this.saturdayId;
        if (saturday__resolvedKey == null || !saturday__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoreInfoDayDao targetDao = daoSession.getStoreInfoDayDao();
            StoreInfoDay saturdayNew = targetDao.load(__key);
            synchronized (this) {
                saturday = saturdayNew;
                saturday__resolvedKey = __key;
            }
        }
        return saturday;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setSaturday(StoreInfoDay saturday) {
        // Keeps saturdayId and its cached key in step with the object.
        synchronized (this) {
            this.saturday = saturday;
            saturdayId = saturday == null ? null : saturday.getId();
            saturday__resolvedKey = saturdayId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an
     * entity context.
     */
    public void update() {
        // Writes the current field values back through the DAO; the entity needs a non-null id for
        // the row to be matched.
        if (myDao != null) {
            myDao.update(this);
        } else {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao is cleared too, so delete, refresh and update
        // fail from then on.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStoreHoursDao() : null;
    }
}
