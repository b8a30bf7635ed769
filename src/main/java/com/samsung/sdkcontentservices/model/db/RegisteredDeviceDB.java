/*
 * Represents one registered device row with its string attributes and three foreign keys, plus
 * relation fields that load the linked ProductWarranty, Warranty and ServiceProvider objects and
 * lists of ServiceRequest and ServiceType objects on demand. Loading and the delete, refresh and
 * update calls all go through the DaoSession that __setDaoSession stores, so an instance must be
 * attached before any of them is used, or they throw DaoException. To-one relations cache the
 * loaded object together with the key it was loaded for and reload when the foreign key changes;
 * to-many relations cache their first result until the matching reset method clears it.
 */
package com.samsung.sdkcontentservices.model.db;

import com.samsung.sdkcontentservices.model.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class RegisteredDeviceDB {

    /**
     * Primary key; it is also the parent key passed to the ServiceRequest and ServiceType queries
     * in the to-many getters.
     */
    protected Long id;
    /**
     * Foreign key read by getWarranty; setting it alone leaves the cached warranty in place, but
     * the next getWarranty sees the key differ from warranty__resolvedKey and reloads.
     */
    protected Long warrantyId;
    /**
     * Foreign key read by getProductWarranty and compared with productWarranty__resolvedKey on
     * each call.
     */
    protected Long productWarrantyId;
    /**
     * Foreign key read by getServiceProvider and compared with serviceProvider__resolvedKey on
     * each call.
     */
    protected Long serviceProviderId;
    /**
     * The string fields from serial through src start as empty strings, and those from prdType on
     * start as null; the full constructor overwrites both groups with whatever is passed, null
     * included.
     */
    public String serial = "";
    public String productGroupIconPath = "";
    public String prdDisplayname = "";
    public String pd = "";
    public String mdlcd = "";
    public String prdGroup = "";
    public String prdSubType = "";
    public String prd = "";
    public String src = "";
    public String prdType;
    public String ratesamsungprd;
    public String serviceVersion;
    /**
     * Primitive, so it is false after the no-argument constructor and can never be null.
     */
    public boolean thisProduct;
    public String storestate;
    public String fipc;
    public String fprcpage;

    public RegisteredDeviceDB() {
    }

    /**
     * Argument order differs from the field declaration order: serviceVersion, storestate and fipc
     * come before prd, and thisProduct is last, so callers must match this exact order.
     */
    public RegisteredDeviceDB(final Long id, final Long warrantyId, final Long productWarrantyId, final Long serviceProviderId, final String serial, final String productGroupIconPath, final String prdDisplayname, final String pd, final String mdlcd, final String prdGroup, final String prdSubType, final String serviceVersion, final String storestate, final String fipc, final String prd, final String fprcpage, final String prdType, final String src, final String ratesamsungprd, final boolean thisProduct) {
        this.id = id;
        this.warrantyId = warrantyId;
        this.productWarrantyId = productWarrantyId;
        this.serviceProviderId = serviceProviderId;
        this.serial = serial;
        this.productGroupIconPath = productGroupIconPath;
        this.prdDisplayname = prdDisplayname;
        this.pd = pd;
        this.mdlcd = mdlcd;
        this.prdGroup = prdGroup;
        this.prdSubType = prdSubType;
        this.serviceVersion = serviceVersion;
        this.storestate = storestate;
        this.fipc = fipc;
        this.prd = prd;
        this.fprcpage = fprcpage;
        this.prdType = prdType;
        this.src = src;
        this.ratesamsungprd = ratesamsungprd;
        this.thisProduct = thisProduct;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RegisteredDeviceDBDao myDao;

    /**
     * Cached target of productWarrantyId; it may be stale if read directly instead of through
     * getProductWarranty.
     */
    public ProductWarranty productWarranty;

    /**
     * Key that productWarranty was loaded or set for; null means nothing has been resolved yet,
     * and because it is transient it is left out of the reflection-based toString.
     */
    private transient Long productWarranty__resolvedKey;

    public Warranty warranty;

    private transient Long warranty__resolvedKey;

    public ServiceProvider serviceProvider;

    private transient Long serviceProvider__resolvedKey;

    /**
     * Null means not yet loaded; getServiceRequests fills it and resetServiceRequests clears it.
     */
    public List<ServiceRequest> serviceRequests;

    /**
     * Null means not yet loaded; getServiceTypes fills it and resetServiceTypes clears it.
     */
    public List<ServiceType> serviceTypes;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so a detached instance fails here instead of
        // calling into a null DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public String getFipc() {
        return fipc;
    }

    public String getFprcpage() {
        return fprcpage;
    }

    public  Long getId() {
        return id;
    }

    public String getMdlcd() {
        return mdlcd;
    }

    public String getPd() {
        return pd;
    }

    public String getPrd() {
        return prd;
    }

    public String getPrdDisplayname() {
        return prdDisplayname;
    }

    public String getPrdGroup() {
        return prdGroup;
    }

    public String getPrdSubType() {
        return prdSubType;
    }

    public String getPrdType() {
        return prdType;
    }

    public String getProductGroupIconPath() {
        return productGroupIconPath;
    }

    /** To-one relationship, resolved on first access. */
    public ProductWarranty getProductWarranty() {
        // Example: with productWarrantyId 7 and nothing resolved, the keys differ, so row 7 is
        // loaded and cached with resolved key 7; a second call returns the cached object, and
        // after setProductWarrantyId(9) the mismatch triggers a load of 9.
        Long __key = this.productWarrantyId;
        if (productWarranty__resolvedKey == null || !productWarranty__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductWarrantyDao targetDao = daoSession.getProductWarrantyDao();
            // The load runs outside the lock, so two threads may both query; the lock only keeps
            // the object and its key assigned as a pair.
            ProductWarranty productWarrantyNew = targetDao.load(__key);
            synchronized (this) {
                productWarranty = productWarrantyNew;
            	productWarranty__resolvedKey = __key;
            }
        }
        return productWarranty;
    }

    public Long getProductWarrantyId() {
        return productWarrantyId;
    }

    public String getRatesamsungprd() {
        return ratesamsungprd;
    }

    public String getSerial() {
        return serial;
    }

    /** To-one relationship, resolved on first access. */
    public ServiceProvider getServiceProvider() {
        // Same resolve-by-key check as getProductWarranty, applied to serviceProviderId.
        Long __key = this.serviceProviderId;
        if (serviceProvider__resolvedKey == null || !serviceProvider__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceProviderDao targetDao = daoSession.getServiceProviderDao();
            ServiceProvider serviceProviderNew = targetDao.load(__key);
            synchronized (this) {
                serviceProvider = serviceProviderNew;
            	serviceProvider__resolvedKey = __key;
            }
        }
        return serviceProvider;
    }

    public Long getServiceProviderId() {
        return serviceProviderId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ServiceRequest> getServiceRequests() {
        // Unlike the to-one getters, this cache is not keyed, so changing id does not trigger a
        // reload until resetServiceRequests is called.
        if (serviceRequests == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceRequestDao targetDao = daoSession.getServiceRequestDao();
            List<ServiceRequest> serviceRequestsNew = targetDao._queryRegisteredDeviceDB_ServiceRequests(id);
            synchronized (this) {
                // Rechecked under the lock so that if another thread stored a list first, that
                // list is kept and this query's result is dropped.
                if(serviceRequests == null) {
                    serviceRequests = serviceRequestsNew;
                }
            }
        }
        return serviceRequests;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ServiceType> getServiceTypes() {
        if (serviceTypes == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceTypeDao targetDao = daoSession.getServiceTypeDao();
            // Queries ServiceType rows whose parent key equals this id; the list is cached the
            // same way as serviceRequests.
            List<ServiceType> serviceTypesNew = targetDao._queryRegisteredDeviceDB_ServiceTypes(id);
            synchronized (this) {
                if(serviceTypes == null) {
                    serviceTypes = serviceTypesNew;
                }
            }
        }
        return serviceTypes;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public String getSrc() {
        return src;
    }

    public String getStorestate() {
        return storestate;
    }

    public boolean getThisProduct() {
        return thisProduct;
    }

    /** To-one relationship, resolved on first access. */
    public Warranty getWarranty() {
        // Same resolve-by-key check as getProductWarranty, applied to warrantyId.
        Long __key = this.warrantyId;
        if (warranty__resolvedKey == null || !warranty__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WarrantyDao targetDao = daoSession.getWarrantyDao();
            Warranty warrantyNew = targetDao.load(__key);
            synchronized (this) {
                warranty = warrantyNew;
            	warranty__resolvedKey = __key;
            }
        }
        return warranty;
    }

    public Long getWarrantyId() {
        return warrantyId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this instance's fields from its row through the session's RegisteredDeviceDBDao.
        myDao.refresh(this);
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetServiceRequests() {
        // Synchronized on this like the getters' assignment block; the next getServiceRequests
        // call sees null and queries again.
        serviceRequests = null;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetServiceTypes() {
        serviceTypes = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so delete, refresh and update
        // throw, and the relation getters throw whenever they need to load.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRegisteredDeviceDBDao() : null;
    }

    public void setFipc(final String fipc) {
        this.fipc = fipc;
    }

    public void setFprcpage(final String fprcpage) {
        this.fprcpage = fprcpage;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setMdlcd(final String mdlcd) {
        this.mdlcd = mdlcd;
    }

    public void setPd(final String pd) {
        this.pd = pd;
    }

    public void setPrd(final String prd) {
        this.prd = prd;
    }

    public void setPrdDisplayname(final String prdDisplayname) {
        this.prdDisplayname = prdDisplayname;
    }

    public void setPrdGroup(final String prdGroup) {
        this.prdGroup = prdGroup;
    }

    public void setPrdSubType(final String prdSubType) {
        this.prdSubType = prdSubType;
    }

    public void setPrdType(final String prdType) {
        this.prdType = prdType;
    }

    public void setProductGroupIconPath(final String productGroupIconPath) {
        this.productGroupIconPath = productGroupIconPath;
    }

    /** To-one relationship, set property targetId according to guideline Convention "FK_property" to adjust relations! */
    public void setProductWarranty(ProductWarranty productWarranty) {
        synchronized (this) {
            this.productWarranty = productWarranty;
            // The foreign key is taken from the target's own id, so a target not yet inserted
            // (null id) leaves productWarrantyId null. Example: a target with id 3 sets both
            // productWarrantyId and the resolved key to 3, so getProductWarranty returns it
            // without a query.
            productWarrantyId = productWarranty == null ? null : productWarranty.getId();
            productWarranty__resolvedKey = productWarrantyId;
        }
    }

    /**
     * Changes only the key; the cached productWarranty stays until getProductWarranty notices the
     * mismatch and reloads.
     */
    public void setProductWarrantyId(final Long productWarrantyId) {
        this.productWarrantyId = productWarrantyId;
    }

    public void setRatesamsungprd(final String ratesamsungprd) {
        this.ratesamsungprd = ratesamsungprd;
    }

    public void setSerial(final String serial) {
        this.serial = serial;
    }

    /** To-one relationship, set property targetId according to guideline Convention "FK_property" to adjust relations! */
    public void setServiceProvider(ServiceProvider serviceProvider) {
        synchronized (this) {
            this.serviceProvider = serviceProvider;
            // Updates the key, the resolved key and the cached object in one locked step, as
            // setProductWarranty does.
            serviceProviderId = serviceProvider == null ? null : serviceProvider.getId();
            serviceProvider__resolvedKey = serviceProviderId;
        }
    }

    public void setServiceProviderId(final Long serviceProviderId) {
        this.serviceProviderId = serviceProviderId;
    }

    public void setServiceVersion(final String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public void setSrc(final String src) {
        this.src = src;
    }

    public void setStorestate(final String storestate) {
        this.storestate = storestate;
    }

    public void setThisProduct(final boolean thisProduct) {
        this.thisProduct = thisProduct;
    }

    /** To-one relationship, set property targetId according to guideline Convention "FK_property" to adjust relations! */
    public void setWarranty(Warranty warranty) {
        synchronized (this) {
            this.warranty = warranty;
            // Passing null clears both the key and the resolved key, so the next getWarranty goes
            // to the DAO again.
            warrantyId = warranty == null ? null : warranty.getId();
            warranty__resolvedKey = warrantyId;
        }
    }

    public void setWarrantyId(final Long warrantyId) {
        this.warrantyId = warrantyId;
    }

    @Override
    public String toString() {
        // reflectionToString reads fields directly, so cached relations appear as they are without
        // being loaded, and transient fields such as daoSession, myDao and the resolved keys are
        // left out by default.
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Writes this instance's current field values to its row through the session's
        // RegisteredDeviceDBDao, and requires an attached instance just as delete does.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
