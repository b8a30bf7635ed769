package com.sec.android.milksdk.core.db.model.greenDaoModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * Row tied to a shopping cart submission payload and a line item. It owns a lazily loaded list of
 * ValidReturnChannelsList rows, looked up by this entity's id.
 */
public class ValidReturnChannels {

    private Long id;
    private Long shoppingCartSubmissionPayloadId;
    private String lineItemId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ValidReturnChannelsDao myDao;

    private List<ValidReturnChannelsList> validReturnChannelsList;

    public ValidReturnChannels(Long id, Long shoppingCartSubmissionPayloadId, String lineItemId) {
        this.id = id;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
        this.lineItemId = lineItemId;
    }

    public ValidReturnChannels() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. myDao becomes null, so delete, refresh and update
        // throw DaoException until a session is set again.
        myDao = daoSession != null ? daoSession.getValidReturnChannelsDao() : null;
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

    public String getLineItemId() {
        return lineItemId;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ValidReturnChannelsList> getValidReturnChannelsList() {
        // Once the list is cached, this fast path skips the lock. Only a null field causes a
        // query.
        if (validReturnChannelsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ValidReturnChannelsListDao targetDao = daoSession.getValidReturnChannelsListDao();
            // The query uses id as it is at first access. A later setId does not requery until
            // resetValidReturnChannelsList is called.
            List<ValidReturnChannelsList> validReturnChannelsListNew = targetDao._queryValidReturnChannels_ValidReturnChannelsList(id);
            // The query runs outside the lock. The re-check keeps the first stored list, so
            // concurrent callers share one instance and the other query result is dropped.
            synchronized (this) {
                if (validReturnChannelsList == null) {
                    validReturnChannelsList = validReturnChannelsListNew;
                }
            }
        }
        return validReturnChannelsList;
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
    public synchronized void resetValidReturnChannelsList() {
        validReturnChannelsList = null;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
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
