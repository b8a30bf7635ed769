/*
 * Discount is a row object with a key and two foreign keys, one to a Currency and one to a
 * DiscountDetails, each resolved lazily through the DaoSession. A to-one getter caches the loaded
 * object together with the key it was loaded for. It reloads whenever the foreign key field no
 * longer matches that key. The session and the DAO arrive through __setDaoSession; until then the
 * relation getters and delete, refresh and update throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table DISCOUNT (greenDAO, generated form).
 */
public class Discount extends DBEntity {

    public Long id;
    public Long currencyBaseId;
    public Long detailsId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private DiscountDao myDao;

    private Currency currencyBase;
    /**
     * Key that currencyBase was loaded or set for; null means nothing has been resolved yet.
     * transient keeps it out of Java serialization.
     */
    transient private Long currencyBase__resolvedKey;
    private DiscountDetails details;
    transient private Long details__resolvedKey;

    public Discount() {
    }

    public Discount(Long id, Long currencyBaseId, Long detailsId) {
        this.id = id;
        this.currencyBaseId = currencyBaseId;
        this.detailsId = detailsId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity again.
        myDao = daoSession != null ? daoSession.getDiscountDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCurrencyBaseId() {
        return currencyBaseId;
    }

    public void setCurrencyBaseId(Long currencyBaseId) {
        this.currencyBaseId = currencyBaseId;
    }

    public Long getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(Long detailsId) {
        this.detailsId = detailsId;
    }

    /** To-one relationship, resolved on first access. */
    public Currency getCurrencyBase() {
        Long __key = this.currencyBaseId;
        // Example: after a load for key 5, setCurrencyBaseId(7) makes 7 differ from 5, so the next
        // call loads the currency with id 7. A null foreign key leaves the resolved key null, so
        // every call repeats the lookup.
        if (currencyBase__resolvedKey == null || !currencyBase__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. Only the pair of assignments is synchronized, so the
            // cached object and its key are always written together.
            Currency currencyBaseNew = daoSession.getCurrencyDao().load(__key);
            synchronized (this) {
                currencyBase = currencyBaseNew;
                currencyBase__resolvedKey = __key;
            }
        }
        return currencyBase;
    }

    public void setCurrencyBase(Currency currencyBase) {
        synchronized (this) {
            this.currencyBase = currencyBase;
            // Keeps the foreign key, the cached object and the resolved key in step, so the next
            // get returns this object without a database read. A currency without an id leaves the
            // foreign key null; the next get then queries again and replaces the object.
            currencyBaseId = currencyBase == null ? null : currencyBase.getId();
            currencyBase__resolvedKey = currencyBaseId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public DiscountDetails getDetails() {
        Long __key = this.detailsId;
        // Same caching rule as getCurrencyBase, keyed by detailsId.
        if (details__resolvedKey == null || !details__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DiscountDetails detailsNew = daoSession.getDiscountDetailsDao().load(__key);
            synchronized (this) {
                details = detailsNew;
                details__resolvedKey = __key;
            }
        }
        return details;
    }

    public void setDetails(DiscountDetails details) {
        synchronized (this) {
            this.details = details;
            detailsId = details == null ? null : details.getId();
            details__resolvedKey = detailsId;
        }
    }

    /**
     * Deletes this entity's row by its id through the attached DAO.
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

    /**
     * Writes the current field values back to the row with this id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
