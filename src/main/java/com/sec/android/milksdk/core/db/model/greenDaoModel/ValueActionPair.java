package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * DBEntity holding an action string and a wishlist reference. It owns a lazily loaded list of
 * ValueActionPairValues, looked up by this entity's id.
 */
public class ValueActionPair extends DBEntity {
    private Long id;
    private String valueActionPairAction;
    private Long valueActionPairWishlistId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ValueActionPairDao myDao;

    private List<ValueActionPairValues> values;

    public ValueActionPair(Long id, String valueActionPairAction, Long valueActionPairWishlistId) {
        this.id = id;
        this.valueActionPairAction = valueActionPairAction;
        this.valueActionPairWishlistId = valueActionPairWishlistId;
    }

    public ValueActionPair() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so every active operation below throws until the
        // entity is attached again.
        myDao = daoSession != null ? daoSession.getValueActionPairDao() : null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getId() {
        return id;
    }

    public String getValueActionPairAction() {
        return valueActionPairAction;
    }

    public Long getValueActionPairWishlistId() {
        return valueActionPairWishlistId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ValueActionPairValues> getValues() {
        // A cached list is returned without locking. Only null, which is set initially or by
        // resetValues, triggers a query.
        if (values == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ValueActionPairValuesDao targetDao = daoSession.getValueActionPairValuesDao();
            // The lookup uses id at the moment of first access. Changing id afterwards has no
            // effect until resetValues.
            List<ValueActionPairValues> valuesNew = targetDao._queryValueActionPair_Values(id);
            // The query happens outside the lock. The second null check keeps whichever list was
            // stored first, so concurrent callers end up with the same list.
            synchronized (this) {
                if (values == null) {
                    values = valuesNew;
                }
            }
        }
        return values;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Data changed since it was loaded last time is updated from the database.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetValues() {
        // This is synchronized like the store in getValues, so a reset cannot slip between that
        // method's check and its assignment.
        values = null;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setValueActionPairAction(String valueActionPairAction) {
        this.valueActionPairAction = valueActionPairAction;
    }

    public void setValueActionPairWishlistId(Long valueActionPairWishlistId) {
        this.valueActionPairWishlistId = valueActionPairWishlistId;
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Writes the changes made to this entity to the database.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
