/*
 * Holds one row of the SAMSUNG_FLEX_INFO table: an id, a schemaVersion string and two Long
 * columns, shoppingCart2Id and submissionPayloadId. SamsungFlexInfoDao fills it from a cursor and,
 * on attach, hands it a DaoSession through __setDaoSession. Only after that can delete, refresh
 * and update reach the database through the session's SamsungFlexInfoDao; before it, or after
 * detaching, they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table SAMSUNG_FLEX_INFO (greenDAO, generated form).
 */
public class SamsungFlexInfo extends DBEntity {

    /**
     * Null until the row is inserted; the DAO then writes the assigned row id back here through
     * setId.
     */
    public Long id;
    public String schemaVersion;
    public Long shoppingCart2Id;
    public Long submissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private SamsungFlexInfoDao myDao;


    public SamsungFlexInfo() {
    }

    /**
     * Argument order matches the table's column order, which SamsungFlexInfoDao.readEntity relies
     * on when it builds an entity from a cursor row.
     */
    public SamsungFlexInfo(Long id, String schemaVersion, Long shoppingCart2Id, Long submissionPayloadId) {
        this.id = id;
        this.schemaVersion = schemaVersion;
        this.shoppingCart2Id = shoppingCart2Id;
        this.submissionPayloadId = submissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so delete, refresh and update then
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getSamsungFlexInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public Long getShoppingCart2Id() {
        return shoppingCart2Id;
    }

    public void setShoppingCart2Id(Long shoppingCart2Id) {
        this.shoppingCart2Id = shoppingCart2Id;
    }

    public Long getSubmissionPayloadId() {
        return submissionPayloadId;
    }

    public void setSubmissionPayloadId(Long submissionPayloadId) {
        this.submissionPayloadId = submissionPayloadId;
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
