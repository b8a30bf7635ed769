package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import org.greenrobot.greendao.DaoException;

/**
 * Entity holding two foreign key values and a store id. It exposes no relation getters, so the
 * keys are never resolved to objects here.
 */
public class ChannelInfo extends DBEntity{

    /**
     * Protected, so subclasses may set the id without the setter.
     */
    protected Long id;
    /**
     * Plain key values; changing them reaches the database only through update().
     */
    private Long shoppingCart2ChannelInfoId;
    private Long submissionPayloadChannelInfoId;
    private String storeId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ChannelInfoDao myDao;


    public ChannelInfo() {
    }

    public ChannelInfo(Long id, Long shoppingCart2ChannelInfoId, Long submissionPayloadChannelInfoId, String storeId) {
        this.id = id;
        this.shoppingCart2ChannelInfoId = shoppingCart2ChannelInfoId;
        this.submissionPayloadChannelInfoId = submissionPayloadChannelInfoId;
        this.storeId = storeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which delete, refresh and update throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getChannelInfoDao() : null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getId() {
        return id;
    }

    public Long getShoppingCart2ChannelInfoId() {
        return shoppingCart2ChannelInfoId;
    }

    public String getStoreId() {
        return storeId;
    }

    public Long getSubmissionPayloadChannelInfoId() {
        return submissionPayloadChannelInfoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShoppingCart2ChannelInfoId(Long shoppingCart2ChannelInfoId) {
        this.shoppingCart2ChannelInfoId = shoppingCart2ChannelInfoId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSubmissionPayloadChannelInfoId(Long submissionPayloadChannelInfoId) {
        this.submissionPayloadChannelInfoId = submissionPayloadChannelInfoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
