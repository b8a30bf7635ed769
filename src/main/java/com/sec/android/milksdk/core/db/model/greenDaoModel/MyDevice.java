/*
 * Holds one row of the MY_DEVICE table as a Long id plus sixteen nullable String columns, with
 * getters and setters that only read and write the public fields, without checks. MyDeviceDao
 * builds instances from cursor rows and binds their fields into insert and update statements. When
 * the DAO attaches an instance, it calls __setDaoSession. Only after that do delete, refresh and
 * update work; on a detached instance each of them throws DaoException.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table MY_DEVICE (greenDAO, generated form).
 */
public class MyDevice extends DBEntity {

    /**
     * Stays null until the row is inserted. The DAO leaves a null id unbound, so SQLite picks the
     * rowid, and the DAO then writes that value back through setId.
     */
    public Long id;
    /**
     * Every column from here down is stored as SQLite TEXT, including the date-like pRDate and
     * purchaseTimeStamp. Nothing here parses or checks their format.
     */
    public String fIPC;
    public String fPRCPage;
    public String imgUrl;
    public String pRDGroup;
    public String pRDate;
    public String productDisplayName;
    public String productSku;
    public String productSubType;
    public String productType;
    public String purchaseTimeStamp;
    public String rateSamsungPrd;
    public String serial;
    public String src;
    public String storeCity;
    public String storeName;
    public String storeState;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private MyDeviceDao myDao;


    /**
     * Leaves every field null and the entity detached, so the active-entity methods throw until a
     * DAO attaches it.
     */
    public MyDevice() {
    }

    /**
     * The parameter order matches the column ordinals 0 to 16 that MyDeviceDao.readEntity passes
     * in. Reordering parameters here without changing that call would silently put values into the
     * wrong fields.
     */
    public MyDevice(Long id, String fIPC, String fPRCPage, String imgUrl, String pRDGroup, String pRDate, String productDisplayName, String productSku, String productSubType, String productType, String purchaseTimeStamp, String rateSamsungPrd, String serial, String src, String storeCity, String storeName, String storeState) {
        this.id = id;
        this.fIPC = fIPC;
        this.fPRCPage = fPRCPage;
        this.imgUrl = imgUrl;
        this.pRDGroup = pRDGroup;
        this.pRDate = pRDate;
        this.productDisplayName = productDisplayName;
        this.productSku = productSku;
        this.productSubType = productSubType;
        this.productType = productType;
        this.purchaseTimeStamp = purchaseTimeStamp;
        this.rateSamsungPrd = rateSamsungPrd;
        this.serial = serial;
        this.src = src;
        this.storeCity = storeCity;
        this.storeName = storeName;
        this.storeState = storeState;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw instead of touching the database.
        myDao = daoSession != null ? daoSession.getMyDeviceDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFIPC() {
        return fIPC;
    }

    public void setFIPC(String fIPC) {
        this.fIPC = fIPC;
    }

    public String getFPRCPage() {
        return fPRCPage;
    }

    public void setFPRCPage(String fPRCPage) {
        this.fPRCPage = fPRCPage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPRDGroup() {
        return pRDGroup;
    }

    public void setPRDGroup(String pRDGroup) {
        this.pRDGroup = pRDGroup;
    }

    public String getPRDate() {
        return pRDate;
    }

    public void setPRDate(String pRDate) {
        this.pRDate = pRDate;
    }

    public String getProductDisplayName() {
        return productDisplayName;
    }

    public void setProductDisplayName(String productDisplayName) {
        this.productDisplayName = productDisplayName;
    }

    public String getProductSku() {
        return productSku;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public String getProductSubType() {
        return productSubType;
    }

    public void setProductSubType(String productSubType) {
        this.productSubType = productSubType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPurchaseTimeStamp() {
        return purchaseTimeStamp;
    }

    public void setPurchaseTimeStamp(String purchaseTimeStamp) {
        this.purchaseTimeStamp = purchaseTimeStamp;
    }

    public String getRateSamsungPrd() {
        return rateSamsungPrd;
    }

    public void setRateSamsungPrd(String rateSamsungPrd) {
        this.rateSamsungPrd = rateSamsungPrd;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public void setStoreCity(String storeCity) {
        this.storeCity = storeCity;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreState() {
        return storeState;
    }

    public void setStoreState(String storeState) {
        this.storeState = storeState;
    }

    /**
     * Removes the row matching this entity's id through the attached DAO. This needs a prior
     * attach, for example by loading or inserting through MyDeviceDao.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads every field from the stored row with the same id, which overwrites any unsaved
     * changes made through the setters or public fields.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes all seventeen current field values to the row with this id, including nulls, which
     * become SQL NULL.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
