/*
 * Holds one UPGRADE_DEVICE_OPTIONS row: a nullable id, two name strings, the owning
 * UpgradeInfoBase id, and the start and end of a window kept as plain strings.
 * UpgradeDeviceOptionsDao reads and writes the fields through the accessors.
 * UpgradeInfoBase.getUpgradeDeviceOptions finds these rows by matching upgradeInfoBaseId. After
 * the DAO attaches the object through __setDaoSession, delete, refresh and update forward to that
 * DAO; before that, they throw DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table UPGRADE_DEVICE_OPTIONS (greenDAO, generated form).
 */
public class UpgradeDeviceOptions extends DBEntity {

    /**
     * Stays null until the row is inserted, when the DAO sets it from the new rowid. delete,
     * refresh and update all locate the row by this value.
     */
    public Long id;
    public String familyName;
    public String skuFamily;
    /**
     * A row appears in UpgradeInfoBase.getUpgradeDeviceOptions only when this value equals that
     * UpgradeInfoBase's id.
     */
    public Long upgradeInfoBaseId;
    /**
     * Stored in a TEXT column exactly as given. No parsing or comparison with the start date
     * happens in this class or its DAO.
     */
    public String upgradeWindowEndDate;
    public String upgradeWindowStartDate;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private UpgradeDeviceOptionsDao myDao;


    /**
     * Leaves every field null and the entity detached, so the persistence methods throw until a
     * session is set.
     */
    public UpgradeDeviceOptions() {
    }

    public UpgradeDeviceOptions(Long id, String familyName, String skuFamily, Long upgradeInfoBaseId, String upgradeWindowEndDate, String upgradeWindowStartDate) {
        this.id = id;
        this.familyName = familyName;
        this.skuFamily = skuFamily;
        this.upgradeInfoBaseId = upgradeInfoBaseId;
        this.upgradeWindowEndDate = upgradeWindowEndDate;
        this.upgradeWindowStartDate = upgradeWindowStartDate;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null also sets myDao to null, which detaches the entity again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUpgradeDeviceOptionsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getSkuFamily() {
        return skuFamily;
    }

    public void setSkuFamily(String skuFamily) {
        this.skuFamily = skuFamily;
    }

    public Long getUpgradeInfoBaseId() {
        return upgradeInfoBaseId;
    }

    public void setUpgradeInfoBaseId(Long upgradeInfoBaseId) {
        this.upgradeInfoBaseId = upgradeInfoBaseId;
    }

    public String getUpgradeWindowEndDate() {
        return upgradeWindowEndDate;
    }

    public void setUpgradeWindowEndDate(String upgradeWindowEndDate) {
        this.upgradeWindowEndDate = upgradeWindowEndDate;
    }

    public String getUpgradeWindowStartDate() {
        return upgradeWindowStartDate;
    }

    public void setUpgradeWindowStartDate(String upgradeWindowStartDate) {
        this.upgradeWindowStartDate = upgradeWindowStartDate;
    }

    /**
     * Removes the row whose id matches this entity's id.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads every field from the row with this id, discarding unsaved changes.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes the current values of all fields to the row with this entity's id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
