/*
 * Holds one row of the CATALOG_PRICE_REWARDS_INFO table: an id, four text fields and a points
 * count. It has no relations, so the session it receives only backs delete, refresh and update.
 * Those three throw DaoException until the DAO has attached the entity through __setDaoSession.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CATALOG_PRICE_REWARDS_INFO (greenDAO, generated form).
 */
public class CatalogPriceRewardsInfo extends DBEntity {

    /**
     * Primary key for the _id column; it is null before insert and is then set by the DAO to the
     * new row id.
     */
    public Long id;
    public String catalogPriceRewardsDisclaimerText;
    public String catalogPriceRewardsLearnMoreTargetUrl;
    public String catalogPriceRewardsLearnMoreText;
    /**
     * Boxed so that a missing value round-trips as SQL NULL instead of turning into 0.
     */
    public Integer catalogPriceRewardsPoints;
    public String catalogPriceRewardsSalesPitch;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private CatalogPriceRewardsInfoDao myDao;


    /**
     * Leaves every field null, including id, so inserting such an entity lets SQLite assign the
     * key.
     */
    public CatalogPriceRewardsInfo() {
    }

    /**
     * Parameters follow the table's column order, which readEntity passes through position by
     * position.
     */
    public CatalogPriceRewardsInfo(Long id, String catalogPriceRewardsDisclaimerText, String catalogPriceRewardsLearnMoreTargetUrl, String catalogPriceRewardsLearnMoreText, Integer catalogPriceRewardsPoints, String catalogPriceRewardsSalesPitch) {
        this.id = id;
        this.catalogPriceRewardsDisclaimerText = catalogPriceRewardsDisclaimerText;
        this.catalogPriceRewardsLearnMoreTargetUrl = catalogPriceRewardsLearnMoreTargetUrl;
        this.catalogPriceRewardsLearnMoreText = catalogPriceRewardsLearnMoreText;
        this.catalogPriceRewardsPoints = catalogPriceRewardsPoints;
        this.catalogPriceRewardsSalesPitch = catalogPriceRewardsSalesPitch;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both references, which detaches the entity so its active methods
        // throw.
        myDao = daoSession != null ? daoSession.getCatalogPriceRewardsInfoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCatalogPriceRewardsDisclaimerText() {
        return catalogPriceRewardsDisclaimerText;
    }

    public void setCatalogPriceRewardsDisclaimerText(String catalogPriceRewardsDisclaimerText) {
        this.catalogPriceRewardsDisclaimerText = catalogPriceRewardsDisclaimerText;
    }

    public String getCatalogPriceRewardsLearnMoreTargetUrl() {
        return catalogPriceRewardsLearnMoreTargetUrl;
    }

    public void setCatalogPriceRewardsLearnMoreTargetUrl(String catalogPriceRewardsLearnMoreTargetUrl) {
        this.catalogPriceRewardsLearnMoreTargetUrl = catalogPriceRewardsLearnMoreTargetUrl;
    }

    public String getCatalogPriceRewardsLearnMoreText() {
        return catalogPriceRewardsLearnMoreText;
    }

    public void setCatalogPriceRewardsLearnMoreText(String catalogPriceRewardsLearnMoreText) {
        this.catalogPriceRewardsLearnMoreText = catalogPriceRewardsLearnMoreText;
    }

    public Integer getCatalogPriceRewardsPoints() {
        return catalogPriceRewardsPoints;
    }

    public void setCatalogPriceRewardsPoints(Integer catalogPriceRewardsPoints) {
        this.catalogPriceRewardsPoints = catalogPriceRewardsPoints;
    }

    public String getCatalogPriceRewardsSalesPitch() {
        return catalogPriceRewardsSalesPitch;
    }

    public void setCatalogPriceRewardsSalesPitch(String catalogPriceRewardsSalesPitch) {
        this.catalogPriceRewardsSalesPitch = catalogPriceRewardsSalesPitch;
    }

    /**
     * Each of delete, refresh and update checks myDao first, so calling them on an entity that was
     * never loaded or inserted through a DAO throws DaoException.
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

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
