/*
 * Holds one row of the KEY_DETAIL table as a KeyDetail object: a nullable Long id, seventeen text
 * values, one Float and two Integer values, all public and also reachable through plain getters
 * and setters. Changes live only in memory until update writes them, and delete and refresh
 * likewise act on the stored row. Those three methods go through myDao, which __setDaoSession
 * fills when the DAO attaches the entity. An instance created with new therefore throws
 * DaoException on them until it is attached.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table KEY_DETAIL (greenDAO, generated form).
 */
public class KeyDetail extends DBEntity {

    /**
     * Null until the row is inserted and its key assigned; refresh, update and delete act on the
     * row with this key.
     */
    public Long id;
    public String keyDetailModelName;
    public String keyDetailModelCode;
    public String keyDetailProductDisplayName;
    /**
     * Kept as text, so nothing here parses or checks its format; callers that compare or sort must
     * convert it themselves.
     */
    public String keyDetailProductLaunchDate;
    /**
     * Both prices are text as well; arithmetic on them needs parsing by the caller, and an empty
     * or malformed value passes through unchanged.
     */
    public String keyDetailSuggestedRetailPrice;
    public String keyDetailCurrentPrice;
    /**
     * Boxed Float, so a missing rating is null rather than 0; unboxing a null value into a float
     * throws NullPointerException.
     */
    public Float keyDetailReviewRating;
    /**
     * Unlike the two hit counts below, this count is a String.
     */
    public String keyDetailNumberOfReviews;
    /**
     * The flag fields hold strings, not booleans; this class does not limit which values they
     * take.
     */
    public String keyDetailEcomFlag;
    public String keyDetailStockFlag;
    public String keyDetailWarrantyFlag;
    public String keyDetailUiFlag;
    public String keyDetailSmartSimulatorFlag;
    /**
     * Boxed Integer, so null means no value and stays distinct from 0.
     */
    public Integer keyDetailHitCount;
    public Integer keyDetailSupportHitCount;
    /**
     * Also a string rather than a boolean.
     */
    public String keyDetailIsAccessory;
    /**
     * The four URL fields are plain strings; this class does not check that they parse as URLs.
     */
    public String keyDetailConsumerUrl;
    public String keyDetailBusinessUrl;
    public String keyDetailSupportUrl;
    public String keyDetailWarrantyUrl;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private KeyDetailDao myDao;


    public KeyDetail() {
    }

    /**
     * Takes all twenty-one values by position in field order; since most are Strings, two swapped
     * arguments still compile and only put values in the wrong fields.
     */
    public KeyDetail(Long id, String keyDetailModelName, String keyDetailModelCode, String keyDetailProductDisplayName, String keyDetailProductLaunchDate, String keyDetailSuggestedRetailPrice, String keyDetailCurrentPrice, Float keyDetailReviewRating, String keyDetailNumberOfReviews, String keyDetailEcomFlag, String keyDetailStockFlag, String keyDetailWarrantyFlag, String keyDetailUiFlag, String keyDetailSmartSimulatorFlag, Integer keyDetailHitCount, Integer keyDetailSupportHitCount, String keyDetailIsAccessory, String keyDetailConsumerUrl, String keyDetailBusinessUrl, String keyDetailSupportUrl, String keyDetailWarrantyUrl) {
        this.id = id;
        this.keyDetailModelName = keyDetailModelName;
        this.keyDetailModelCode = keyDetailModelCode;
        this.keyDetailProductDisplayName = keyDetailProductDisplayName;
        this.keyDetailProductLaunchDate = keyDetailProductLaunchDate;
        this.keyDetailSuggestedRetailPrice = keyDetailSuggestedRetailPrice;
        this.keyDetailCurrentPrice = keyDetailCurrentPrice;
        this.keyDetailReviewRating = keyDetailReviewRating;
        this.keyDetailNumberOfReviews = keyDetailNumberOfReviews;
        this.keyDetailEcomFlag = keyDetailEcomFlag;
        this.keyDetailStockFlag = keyDetailStockFlag;
        this.keyDetailWarrantyFlag = keyDetailWarrantyFlag;
        this.keyDetailUiFlag = keyDetailUiFlag;
        this.keyDetailSmartSimulatorFlag = keyDetailSmartSimulatorFlag;
        this.keyDetailHitCount = keyDetailHitCount;
        this.keyDetailSupportHitCount = keyDetailSupportHitCount;
        this.keyDetailIsAccessory = keyDetailIsAccessory;
        this.keyDetailConsumerUrl = keyDetailConsumerUrl;
        this.keyDetailBusinessUrl = keyDetailBusinessUrl;
        this.keyDetailSupportUrl = keyDetailSupportUrl;
        this.keyDetailWarrantyUrl = keyDetailWarrantyUrl;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, and the three active methods throw again.
        myDao = daoSession != null ? daoSession.getKeyDetailDao() : null;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id points later update, refresh and delete at a different row; it does not move
     * the stored data.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyDetailModelName() {
        return keyDetailModelName;
    }

    /**
     * Fields are public, so writing them directly has the same effect as these setters, which do
     * nothing beyond the assignment.
     */
    public void setKeyDetailModelName(String keyDetailModelName) {
        this.keyDetailModelName = keyDetailModelName;
    }

    public String getKeyDetailModelCode() {
        return keyDetailModelCode;
    }

    public void setKeyDetailModelCode(String keyDetailModelCode) {
        this.keyDetailModelCode = keyDetailModelCode;
    }

    public String getKeyDetailProductDisplayName() {
        return keyDetailProductDisplayName;
    }

    public void setKeyDetailProductDisplayName(String keyDetailProductDisplayName) {
        this.keyDetailProductDisplayName = keyDetailProductDisplayName;
    }

    public String getKeyDetailProductLaunchDate() {
        return keyDetailProductLaunchDate;
    }

    public void setKeyDetailProductLaunchDate(String keyDetailProductLaunchDate) {
        this.keyDetailProductLaunchDate = keyDetailProductLaunchDate;
    }

    public String getKeyDetailSuggestedRetailPrice() {
        return keyDetailSuggestedRetailPrice;
    }

    public void setKeyDetailSuggestedRetailPrice(String keyDetailSuggestedRetailPrice) {
        this.keyDetailSuggestedRetailPrice = keyDetailSuggestedRetailPrice;
    }

    public String getKeyDetailCurrentPrice() {
        return keyDetailCurrentPrice;
    }

    public void setKeyDetailCurrentPrice(String keyDetailCurrentPrice) {
        this.keyDetailCurrentPrice = keyDetailCurrentPrice;
    }

    public Float getKeyDetailReviewRating() {
        return keyDetailReviewRating;
    }

    public void setKeyDetailReviewRating(Float keyDetailReviewRating) {
        this.keyDetailReviewRating = keyDetailReviewRating;
    }

    public String getKeyDetailNumberOfReviews() {
        return keyDetailNumberOfReviews;
    }

    public void setKeyDetailNumberOfReviews(String keyDetailNumberOfReviews) {
        this.keyDetailNumberOfReviews = keyDetailNumberOfReviews;
    }

    public String getKeyDetailEcomFlag() {
        return keyDetailEcomFlag;
    }

    public void setKeyDetailEcomFlag(String keyDetailEcomFlag) {
        this.keyDetailEcomFlag = keyDetailEcomFlag;
    }

    public String getKeyDetailStockFlag() {
        return keyDetailStockFlag;
    }

    public void setKeyDetailStockFlag(String keyDetailStockFlag) {
        this.keyDetailStockFlag = keyDetailStockFlag;
    }

    public String getKeyDetailWarrantyFlag() {
        return keyDetailWarrantyFlag;
    }

    public void setKeyDetailWarrantyFlag(String keyDetailWarrantyFlag) {
        this.keyDetailWarrantyFlag = keyDetailWarrantyFlag;
    }

    public String getKeyDetailUiFlag() {
        return keyDetailUiFlag;
    }

    public void setKeyDetailUiFlag(String keyDetailUiFlag) {
        this.keyDetailUiFlag = keyDetailUiFlag;
    }

    public String getKeyDetailSmartSimulatorFlag() {
        return keyDetailSmartSimulatorFlag;
    }

    public void setKeyDetailSmartSimulatorFlag(String keyDetailSmartSimulatorFlag) {
        this.keyDetailSmartSimulatorFlag = keyDetailSmartSimulatorFlag;
    }

    public Integer getKeyDetailHitCount() {
        return keyDetailHitCount;
    }

    public void setKeyDetailHitCount(Integer keyDetailHitCount) {
        // Replaces the stored count; nothing here increments it or rejects negatives.
        this.keyDetailHitCount = keyDetailHitCount;
    }

    public Integer getKeyDetailSupportHitCount() {
        return keyDetailSupportHitCount;
    }

    /**
     * Same for the support count: null and 0 stay distinct until a caller unboxes it.
     */
    public void setKeyDetailSupportHitCount(Integer keyDetailSupportHitCount) {
        this.keyDetailSupportHitCount = keyDetailSupportHitCount;
    }

    public String getKeyDetailIsAccessory() {
        return keyDetailIsAccessory;
    }

    public void setKeyDetailIsAccessory(String keyDetailIsAccessory) {
        this.keyDetailIsAccessory = keyDetailIsAccessory;
    }

    public String getKeyDetailConsumerUrl() {
        return keyDetailConsumerUrl;
    }

    public void setKeyDetailConsumerUrl(String keyDetailConsumerUrl) {
        this.keyDetailConsumerUrl = keyDetailConsumerUrl;
    }

    public String getKeyDetailBusinessUrl() {
        return keyDetailBusinessUrl;
    }

    public void setKeyDetailBusinessUrl(String keyDetailBusinessUrl) {
        this.keyDetailBusinessUrl = keyDetailBusinessUrl;
    }

    public String getKeyDetailSupportUrl() {
        return keyDetailSupportUrl;
    }

    public void setKeyDetailSupportUrl(String keyDetailSupportUrl) {
        this.keyDetailSupportUrl = keyDetailSupportUrl;
    }

    public String getKeyDetailWarrantyUrl() {
        return keyDetailWarrantyUrl;
    }

    public void setKeyDetailWarrantyUrl(String keyDetailWarrantyUrl) {
        this.keyDetailWarrantyUrl = keyDetailWarrantyUrl;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the stored row for this entity's key.
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites every field with the stored values, dropping changes not yet saved by update.
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all twenty-one fields to the row with this id, nulls included.
        myDao.update(this);
    }

}
