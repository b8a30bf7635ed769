/*
 * Holds one row of the DEVICE_INFO table: string, boolean and numeric fields, plus a key to an
 * ImeiEsnMeidModel row. A lazy getter loads that row through the session's ImeiEsnMeidModelDao and
 * caches it. The cache remembers the key it was loaded for, so it is reused until
 * imeiEsnMeidModelId changes, and the paired setter updates the object, the id and the cached key
 * at once. lineItemId, ordinal and shoppingCartSubmissionPayloadId are stored as given, with no
 * relation code here. Lazy loading and the delete, refresh and update calls need the session
 * DeviceInfoDao attaches, and they throw DaoException without it.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table DEVICE_INFO (greenDAO, generated form).
 */
public class DeviceInfo extends DBEntity {

    public Long id;
    public String deviceInfoIccid;
    public String deviceInfoInsuranceContractKey;
    /**
     * Boolean rather than boolean, so an unknown value stays null instead of defaulting to false.
     */
    public Boolean deviceInfoIsReplacement;
    public Long imeiEsnMeidModelId;
    public String lineItemId;
    public Long ordinal;
    public Long shoppingCartSubmissionPayloadId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private DeviceInfoDao myDao;

    private ImeiEsnMeidModel imeiEsnMeidModel;
    /**
     * Id the cached imeiEsnMeidModel was loaded for; null means nothing is cached yet.
     */
    transient private Long imeiEsnMeidModel__resolvedKey;

    public DeviceInfo() {
    }

    public DeviceInfo(Long id, String deviceInfoIccid, String deviceInfoInsuranceContractKey, Boolean deviceInfoIsReplacement, Long imeiEsnMeidModelId, String lineItemId, Long ordinal, Long shoppingCartSubmissionPayloadId) {
        this.id = id;
        this.deviceInfoIccid = deviceInfoIccid;
        this.deviceInfoInsuranceContractKey = deviceInfoInsuranceContractKey;
        this.deviceInfoIsReplacement = deviceInfoIsReplacement;
        this.imeiEsnMeidModelId = imeiEsnMeidModelId;
        this.lineItemId = lineItemId;
        this.ordinal = ordinal;
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Setting the session also picks this entity's own DAO from it; a null session clears both
        // and detaches the object.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDeviceInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceInfoIccid() {
        return deviceInfoIccid;
    }

    public void setDeviceInfoIccid(String deviceInfoIccid) {
        this.deviceInfoIccid = deviceInfoIccid;
    }

    public String getDeviceInfoInsuranceContractKey() {
        return deviceInfoInsuranceContractKey;
    }

    public void setDeviceInfoInsuranceContractKey(String deviceInfoInsuranceContractKey) {
        this.deviceInfoInsuranceContractKey = deviceInfoInsuranceContractKey;
    }

    public Boolean getDeviceInfoIsReplacement() {
        return deviceInfoIsReplacement;
    }

    public void setDeviceInfoIsReplacement(Boolean deviceInfoIsReplacement) {
        this.deviceInfoIsReplacement = deviceInfoIsReplacement;
    }

    public Long getImeiEsnMeidModelId() {
        return imeiEsnMeidModelId;
    }

    public void setImeiEsnMeidModelId(Long imeiEsnMeidModelId) {
        // Changing the id here leaves imeiEsnMeidModel stale until the getter compares keys and
        // reloads.
        this.imeiEsnMeidModelId = imeiEsnMeidModelId;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public Long getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(Long ordinal) {
        this.ordinal = ordinal;
    }

    public Long getShoppingCartSubmissionPayloadId() {
        return shoppingCartSubmissionPayloadId;
    }

    public void setShoppingCartSubmissionPayloadId(Long shoppingCartSubmissionPayloadId) {
        this.shoppingCartSubmissionPayloadId = shoppingCartSubmissionPayloadId;
    }

    /** To-one relationship, resolved on first access. */
    public ImeiEsnMeidModel getImeiEsnMeidModel() {
        Long __key = this.imeiEsnMeidModelId;
        // Example: the model was cached for id 12; after setImeiEsnMeidModelId(15), the key check
        // fails and row 15 is loaded. With a null id the cached key stays null, so each call
        // queries again.
        if (imeiEsnMeidModel__resolvedKey == null || !imeiEsnMeidModel__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query happens before taking the lock; the lock only keeps the object and its key
            // changing together.
            ImeiEsnMeidModel imeiEsnMeidModelNew = daoSession.getImeiEsnMeidModelDao().load(__key);
            synchronized (this) {
                imeiEsnMeidModel = imeiEsnMeidModelNew;
                imeiEsnMeidModel__resolvedKey = __key;
            }
        }
        return imeiEsnMeidModel;
    }

    public void setImeiEsnMeidModel(ImeiEsnMeidModel imeiEsnMeidModel) {
        synchronized (this) {
            this.imeiEsnMeidModel = imeiEsnMeidModel;
            // A model whose id is still null sets the foreign key to null, the same as clearing
            // the link.
            imeiEsnMeidModelId = imeiEsnMeidModel == null ? null : imeiEsnMeidModel.getId();
            imeiEsnMeidModel__resolvedKey = imeiEsnMeidModelId;
        }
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
