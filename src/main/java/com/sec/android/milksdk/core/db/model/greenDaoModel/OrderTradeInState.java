/*
 * Holds one row of the ORDER_TRADE_IN_STATE table as an object. The row has an optional Long id,
 * thirteen nullable Boolean check results and four String fields (classification, device, imei,
 * sku). OrderTradeInStateDao fills the object through the all-field constructor or the setters
 * when reading a cursor, and reads it back through the getters when binding an insert or update.
 * Once the DAO attaches it, __setDaoSession stores the session and its OrderTradeInStateDao, and
 * delete, refresh and update hand the entity to that DAO. Before attachment those three throw
 * DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ORDER_TRADE_IN_STATE (greenDAO, generated form).
 */
public class OrderTradeInState extends DBEntity {

    /**
     * Primary key, stored in column _id. It is null until the row is inserted, after which the DAO
     * writes the SQLite row id here.
     */
    public Long id;
    /**
     * Each Boolean field is a wrapper so it can be null. Null is stored as SQL NULL, true as 1 and
     * false as 0; on reading, NULL comes back as null, any nonzero value as true and zero as
     * false.
     */
    public Boolean blacklistPass;
    public Boolean bricked;
    public String classification;
    public Boolean crackedScreen;
    public Boolean dataClean;
    public String device;
    public Boolean findMyIPhoneDisabled;
    public Boolean hasCrackedCameraLens;
    public String imei;
    public Boolean inspectionPass;
    public Boolean isLocksNotDisabled;
    public Boolean normalWearTear;
    public Boolean physicalDamage;
    public Boolean powersOn;
    public String sku;
    public Boolean usVersion;
    public Boolean visualSpotless;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private OrderTradeInStateDao myDao;


    /**
     * Leaves every field null, so an entity built this way gets a fresh row id when inserted.
     */
    public OrderTradeInState() {
    }

    /**
     * Argument order matches the column order 0 to 17 used by OrderTradeInStateDao.readEntity.
     * Swapping two parameters of the same type would put cursor values into the wrong fields with
     * no compile error.
     */
    public OrderTradeInState(Long id, Boolean blacklistPass, Boolean bricked, String classification, Boolean crackedScreen, Boolean dataClean, String device, Boolean findMyIPhoneDisabled, Boolean hasCrackedCameraLens, String imei, Boolean inspectionPass, Boolean isLocksNotDisabled, Boolean normalWearTear, Boolean physicalDamage, Boolean powersOn, String sku, Boolean usVersion, Boolean visualSpotless) {
        this.id = id;
        this.blacklistPass = blacklistPass;
        this.bricked = bricked;
        this.classification = classification;
        this.crackedScreen = crackedScreen;
        this.dataClean = dataClean;
        this.device = device;
        this.findMyIPhoneDisabled = findMyIPhoneDisabled;
        this.hasCrackedCameraLens = hasCrackedCameraLens;
        this.imei = imei;
        this.inspectionPass = inspectionPass;
        this.isLocksNotDisabled = isLocksNotDisabled;
        this.normalWearTear = normalWearTear;
        this.physicalDamage = physicalDamage;
        this.powersOn = powersOn;
        this.sku = sku;
        this.usVersion = usVersion;
        this.visualSpotless = visualSpotless;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw instead of touching the database.
        myDao = daoSession != null ? daoSession.getOrderTradeInStateDao() : null;
    }

    public Long getId() {
        return id;
    }

    /**
     * The DAO keys update, refresh and delete on this value, so changing it on a stored entity
     * makes those calls target a different row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getBlacklistPass() {
        return blacklistPass;
    }

    public void setBlacklistPass(Boolean blacklistPass) {
        this.blacklistPass = blacklistPass;
    }

    public Boolean getBricked() {
        return bricked;
    }

    public void setBricked(Boolean bricked) {
        this.bricked = bricked;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public Boolean getCrackedScreen() {
        return crackedScreen;
    }

    public void setCrackedScreen(Boolean crackedScreen) {
        this.crackedScreen = crackedScreen;
    }

    public Boolean getDataClean() {
        return dataClean;
    }

    public void setDataClean(Boolean dataClean) {
        this.dataClean = dataClean;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public Boolean getFindMyIPhoneDisabled() {
        return findMyIPhoneDisabled;
    }

    public void setFindMyIPhoneDisabled(Boolean findMyIPhoneDisabled) {
        this.findMyIPhoneDisabled = findMyIPhoneDisabled;
    }

    public Boolean getHasCrackedCameraLens() {
        return hasCrackedCameraLens;
    }

    public void setHasCrackedCameraLens(Boolean hasCrackedCameraLens) {
        this.hasCrackedCameraLens = hasCrackedCameraLens;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Boolean getInspectionPass() {
        return inspectionPass;
    }

    public void setInspectionPass(Boolean inspectionPass) {
        this.inspectionPass = inspectionPass;
    }

    public Boolean getIsLocksNotDisabled() {
        return isLocksNotDisabled;
    }

    public void setIsLocksNotDisabled(Boolean isLocksNotDisabled) {
        this.isLocksNotDisabled = isLocksNotDisabled;
    }

    public Boolean getNormalWearTear() {
        return normalWearTear;
    }

    public void setNormalWearTear(Boolean normalWearTear) {
        this.normalWearTear = normalWearTear;
    }

    public Boolean getPhysicalDamage() {
        return physicalDamage;
    }

    public void setPhysicalDamage(Boolean physicalDamage) {
        this.physicalDamage = physicalDamage;
    }

    public Boolean getPowersOn() {
        return powersOn;
    }

    public void setPowersOn(Boolean powersOn) {
        this.powersOn = powersOn;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Boolean getUsVersion() {
        return usVersion;
    }

    public void setUsVersion(Boolean usVersion) {
        this.usVersion = usVersion;
    }

    public Boolean getVisualSpotless() {
        return visualSpotless;
    }

    public void setVisualSpotless(Boolean visualSpotless) {
        this.visualSpotless = visualSpotless;
    }

    /**
     * Removes the row whose _id equals id through the attached DAO. It needs a prior
     * __setDaoSession call with a non-null session.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads every field from the row matching id, discarding any unsaved changes made through
     * the setters.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes all current field values to the row matching id, including nulls, which overwrite
     * stored values with SQL NULL.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
