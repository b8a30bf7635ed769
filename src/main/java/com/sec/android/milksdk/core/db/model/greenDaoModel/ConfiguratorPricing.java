/*
 * Holds one CONFIGURATOR_PRICING row (id, finance-info foreign key, a Float offset and a text) and
 * acts on the database once a DAO has attached a session. The to-one link to
 * ConfiguratorFinanceInfo is loaded lazily. configuratorFinanceInfoId is the stored key, and
 * configuratorFinanceInfo__resolvedKey records which key the cached object was loaded for, so
 * changing the id causes a reload on the next get. delete, refresh and update go through myDao and
 * throw DaoException when no session has been set.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table CONFIGURATOR_PRICING (greenDAO, generated form).
 */
public class ConfiguratorPricing extends DBEntity {

    public Long id;
    public Long configuratorFinanceInfoId;
    public Float startingPriceOffset;
    public String startingPriceSubText;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private ConfiguratorPricingDao myDao;

    /**
     * The cached related object; it matches the stored key only while
     * configuratorFinanceInfo__resolvedKey equals configuratorFinanceInfoId.
     */
    private ConfiguratorFinanceInfo configuratorFinanceInfo;
    /**
     * Null until the link is first resolved or set.
     */
    transient private Long configuratorFinanceInfo__resolvedKey;

    public ConfiguratorPricing() {
    }

    /**
     * Called by ConfiguratorPricingDao.readEntity; it does not load the related object.
     */
    public ConfiguratorPricing(Long id, Long configuratorFinanceInfoId, Float startingPriceOffset, String startingPriceSubText) {
        this.id = id;
        this.configuratorFinanceInfoId = configuratorFinanceInfoId;
        this.startingPriceOffset = startingPriceOffset;
        this.startingPriceSubText = startingPriceSubText;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, because both daoSession and myDao become null.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getConfiguratorPricingDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConfiguratorFinanceInfoId() {
        return configuratorFinanceInfoId;
    }

    public void setConfiguratorFinanceInfoId(Long configuratorFinanceInfoId) {
        this.configuratorFinanceInfoId = configuratorFinanceInfoId;
    }

    public Float getStartingPriceOffset() {
        return startingPriceOffset;
    }

    public void setStartingPriceOffset(Float startingPriceOffset) {
        this.startingPriceOffset = startingPriceOffset;
    }

    public String getStartingPriceSubText() {
        return startingPriceSubText;
    }

    public void setStartingPriceSubText(String startingPriceSubText) {
        this.startingPriceSubText = startingPriceSubText;
    }

    /** To-one relationship, resolved on first access. */
    public ConfiguratorFinanceInfo getConfiguratorFinanceInfo() {
        Long __key = this.configuratorFinanceInfoId;
        // Example: after a load for key 7, setConfiguratorFinanceInfoId(9) makes the keys differ,
        // so the next call loads id 9. When the foreign key is null, the resolved key is also
        // stored as null, so every call repeats the lookup.
        if (configuratorFinanceInfo__resolvedKey == null || !configuratorFinanceInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only storing the result together with its key is
            // synchronized.
            ConfiguratorFinanceInfo configuratorFinanceInfoNew = daoSession.getConfiguratorFinanceInfoDao().load(__key);
            synchronized (this) {
                configuratorFinanceInfo = configuratorFinanceInfoNew;
                configuratorFinanceInfo__resolvedKey = __key;
            }
        }
        return configuratorFinanceInfo;
    }

    public void setConfiguratorFinanceInfo(ConfiguratorFinanceInfo configuratorFinanceInfo) {
        // If the given object has no id, both keys become null, so the next get goes back to the
        // session instead of returning this object.
        synchronized (this) {
            this.configuratorFinanceInfo = configuratorFinanceInfo;
            configuratorFinanceInfoId = configuratorFinanceInfo == null ? null : configuratorFinanceInfo.getId();
            configuratorFinanceInfo__resolvedKey = configuratorFinanceInfoId;
        }
    }

    /**
     * delete, refresh and update all need an attached session and throw DaoException without one.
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
