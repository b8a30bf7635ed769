/*
 * A greenDAO entity for a configurator setting: a flag, a URL, and a required link to a
 * ConfiguratorPricing row through a primitive key. getConfiguratorPricing loads the target lazily
 * and caches it together with the key it was loaded for. setConfiguratorPricing writes the object,
 * the key and the resolved key together. delete, refresh, update and the relation lookup all need
 * __setDaoSession to have attached a non-null session, and throw DaoException otherwise.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import org.greenrobot.greendao.DaoException;

public class Configurator extends DBEntity{

    private Long id;
    boolean pdpConfigurator;
    String configuratorUrl;
    /**
     * Primitive, so this key can never be null. It is 0 until it is set.
     */
    long configuratorPricingId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ConfiguratorDao myDao;

    ConfiguratorPricing configuratorPricing;
    /**
     * Transient key that the cached configuratorPricing was loaded for. It is null until the first
     * load or set.
     */
    private transient Long configuratorPricing__resolvedKey;


    public Configurator() {
    }

    public Configurator(Long id, boolean pdpConfigurator, String configuratorUrl, long configuratorPricingId) {
        this.id = id;
        this.pdpConfigurator = pdpConfigurator;
        this.configuratorUrl = configuratorUrl;
        this.configuratorPricingId = configuratorPricingId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getConfiguratorDao() : null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-one relationship, resolved on first access. */
    public ConfiguratorPricing getConfiguratorPricing() {
        long __key = this.configuratorPricingId;
        // __key is boxed for the equals check. For example, with configuratorPricingId 12 the
        // first call loads row 12 and caches it. Later calls with 12 reuse it, and after
        // setConfiguratorPricingId(15) the next call loads row 15.
        if (configuratorPricing__resolvedKey == null || !configuratorPricing__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ConfiguratorPricingDao targetDao = daoSession.getConfiguratorPricingDao();
            // Runs outside the lock. Only the two assignments below are grouped under it, so the
            // object and its key change together.
            ConfiguratorPricing configuratorPricingNew = targetDao.load(__key);
            synchronized (this) {
                configuratorPricing = configuratorPricingNew;
            	configuratorPricing__resolvedKey = __key;
            }
        }
        return configuratorPricing;
    }

    public long getConfiguratorPricingId() {
        return configuratorPricingId;
    }

    public String getConfiguratorUrl() {
        return configuratorUrl;
    }

    public Long getId() {
        return id;
    }

    public boolean getPdpConfigurator() {
        return pdpConfigurator;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** To-one relationship, resolved on first access. */
    public void setConfiguratorPricing(ConfiguratorPricing configuratorPricing) {
        // Null is rejected because the primitive key has no way to represent a missing link. The
        // check runs before any field changes.
        if (configuratorPricing == null) {
            throw new DaoException("To-one property 'configuratorPricingId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.configuratorPricing = configuratorPricing;
            // The target's id is unboxed into the primitive key. The resolved key is then set to
            // the same value, so the next getConfiguratorPricing returns this object without a
            // load.
            configuratorPricingId = configuratorPricing.getId();
            configuratorPricing__resolvedKey = configuratorPricingId;
        }
    }

    /**
     * Changing only the key leaves the old object cached, but getConfiguratorPricing sees the
     * mismatch and reloads.
     */
    public void setConfiguratorPricingId(long configuratorPricingId) {
        this.configuratorPricingId = configuratorPricingId;
    }

    public void setConfiguratorUrl(String configuratorUrl) {
        this.configuratorUrl = configuratorUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPdpConfigurator(boolean pdpConfigurator) {
        this.pdpConfigurator = pdpConfigurator;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
