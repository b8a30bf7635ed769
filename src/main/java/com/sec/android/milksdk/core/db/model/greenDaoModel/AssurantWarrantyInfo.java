/*
 * Holds one row of ASSURANT_WARRANTY_INFO: a key, the id of a cart line item row, and nine strings
 * describing a device and its purchase. Every descriptive value, price and purchase date included,
 * is kept as a plain string with no parsing or checks. A DAO session set through __setDaoSession
 * backs delete, refresh and update. Each of those throws DaoException while no session is
 * attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table ASSURANT_WARRANTY_INFO (greenDAO, generated form).
 */
public class AssurantWarrantyInfo extends DBEntity {

    public Long id;
    /**
     * Holds the id of a parent row; this class only stores the id and loads no object for it.
     */
    public Long cartLineItemBaseId;
    public String serialNumber;
    public String model;
    /**
     * The price is a string, so any formatting or currency text passes through unchanged, and no
     * arithmetic happens here.
     */
    public String productPrice;
    public String productSku;
    /**
     * Stored as text in whatever format the caller supplies.
     */
    public String productPurchaseDate;
    public String mobileNumber;
    public String carrier;
    public String color;
    public String memorySize;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private AssurantWarrantyInfoDao myDao;


    public AssurantWarrantyInfo() {
    }

    /**
     * Ten of the parameters are Strings, so swapping two of them still compiles but stores each
     * value under the wrong field.
     */
    public AssurantWarrantyInfo(Long id, Long cartLineItemBaseId, String serialNumber, String model, String productPrice, String productSku, String productPurchaseDate, String mobileNumber, String carrier, String color, String memorySize) {
        this.id = id;
        this.cartLineItemBaseId = cartLineItemBaseId;
        this.serialNumber = serialNumber;
        this.model = model;
        this.productPrice = productPrice;
        this.productSku = productSku;
        this.productPurchaseDate = productPurchaseDate;
        this.mobileNumber = mobileNumber;
        this.carrier = carrier;
        this.color = color;
        this.memorySize = memorySize;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Looks up this entity's own DAO from the session; passing null detaches the entity.
        myDao = daoSession != null ? daoSession.getAssurantWarrantyInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCartLineItemBaseId() {
        return cartLineItemBaseId;
    }

    public void setCartLineItemBaseId(Long cartLineItemBaseId) {
        this.cartLineItemBaseId = cartLineItemBaseId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductSku() {
        return productSku;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public String getProductPurchaseDate() {
        return productPurchaseDate;
    }

    public void setProductPurchaseDate(String productPurchaseDate) {
        this.productPurchaseDate = productPurchaseDate;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(String memorySize) {
        this.memorySize = memorySize;
    }

    /**
     * delete, refresh and update all need a prior attach. On a freshly constructed object myDao is
     * null, and each of them throws DaoException.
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
     * Writes all current field values back to the row keyed by this entity's id.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
