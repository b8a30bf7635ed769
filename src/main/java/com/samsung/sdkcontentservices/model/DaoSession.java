/*
 * Holds one DAO per entity table for a single unit of work over a shared database. The constructor
 * copies each table's configuration from the map that DaoMaster built, gives each copy an identity
 * scope of the requested type, builds the DAO from it and registers the DAO under its entity
 * class. The getters hand out those DAOs, and clear empties every cached entity so that later
 * loads read fresh rows from the database.
 */
package com.samsung.sdkcontentservices.model;

import com.samsung.sdkcontentservices.model.db.ProductWarrantyDao;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDB;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDBDao;
import com.samsung.sdkcontentservices.model.db.ServiceProviderDao;
import com.samsung.sdkcontentservices.model.db.ServiceRequestDao;
import com.samsung.sdkcontentservices.model.db.ServiceTypeDao;
import com.samsung.sdkcontentservices.model.db.WarrantyDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding all DAOs of the schema.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configurations. Each carries this session's
     * identity-scope cache, which clear empties.
     */
    private final DaoConfig networkDeviceDaoConfig;
    private final DaoConfig samsungAuthDaoConfig;
    private final DaoConfig userProfileDaoConfig;
    private final DaoConfig productWarrantyDaoConfig;
    private final DaoConfig registeredDeviceDBDaoConfig;
    private final DaoConfig serviceProviderDaoConfig;
    private final DaoConfig serviceRequestDaoConfig;
    private final DaoConfig serviceTypeDaoConfig;
    private final DaoConfig warrantyDaoConfig;

    /**
     * Built once in the constructor. Every getter call returns the same instance, so all callers
     * of this session share its caches.
     */
    private final NetworkDeviceDao networkDeviceDao;
    private final SamsungAuthDao samsungAuthDao;
    private final UserProfileDao userProfileDao;
    private final ProductWarrantyDao productWarrantyDao;
    private final RegisteredDeviceDBDao registeredDeviceDBDao;
    private final ServiceProviderDao serviceProviderDao;
    private final ServiceRequestDao serviceRequestDao;
    private final ServiceTypeDao serviceTypeDao;
    private final WarrantyDao warrantyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope per session rather than in the master's shared map, so
        // two sessions do not share cached objects. get returns null for a class DaoMaster did not
        // register, and the clone call would then throw NullPointerException.
        networkDeviceDaoConfig = daoConfigMap.get(NetworkDeviceDao.class).clone();
        // The scope must be set before the DAO below is constructed from this config, since the
        // DAO takes its cache from it.
        networkDeviceDaoConfig.initIdentityScope(type);

        samsungAuthDaoConfig = daoConfigMap.get(SamsungAuthDao.class).clone();
        samsungAuthDaoConfig.initIdentityScope(type);

        userProfileDaoConfig = daoConfigMap.get(UserProfileDao.class).clone();
        userProfileDaoConfig.initIdentityScope(type);

        productWarrantyDaoConfig = daoConfigMap.get(ProductWarrantyDao.class).clone();
        productWarrantyDaoConfig.initIdentityScope(type);

        registeredDeviceDBDaoConfig = daoConfigMap.get(RegisteredDeviceDBDao.class).clone();
        registeredDeviceDBDaoConfig.initIdentityScope(type);

        serviceProviderDaoConfig = daoConfigMap.get(ServiceProviderDao.class).clone();
        serviceProviderDaoConfig.initIdentityScope(type);

        serviceRequestDaoConfig = daoConfigMap.get(ServiceRequestDao.class).clone();
        serviceRequestDaoConfig.initIdentityScope(type);

        serviceTypeDaoConfig = daoConfigMap.get(ServiceTypeDao.class).clone();
        serviceTypeDaoConfig.initIdentityScope(type);

        warrantyDaoConfig = daoConfigMap.get(WarrantyDao.class).clone();
        warrantyDaoConfig.initIdentityScope(type);

        networkDeviceDao = new NetworkDeviceDao(networkDeviceDaoConfig, this);
        samsungAuthDao = new SamsungAuthDao(samsungAuthDaoConfig, this);
        userProfileDao = new UserProfileDao(userProfileDaoConfig, this);
        productWarrantyDao = new ProductWarrantyDao(productWarrantyDaoConfig, this);
        registeredDeviceDBDao = new RegisteredDeviceDBDao(registeredDeviceDBDaoConfig, this);
        serviceProviderDao = new ServiceProviderDao(serviceProviderDaoConfig, this);
        serviceRequestDao = new ServiceRequestDao(serviceRequestDaoConfig, this);
        serviceTypeDao = new ServiceTypeDao(serviceTypeDaoConfig, this);
        warrantyDao = new WarrantyDao(warrantyDaoConfig, this);

        // Mapping each entity class to its DAO lets the session's generic insert, update, delete
        // and load calls pick the right table from the object's class. An entity class with no
        // entry here cannot be used through those calls.
        registerDao(NetworkDevice.class, networkDeviceDao);
        registerDao(SamsungAuth.class, samsungAuthDao);
        registerDao(UserProfile.class, userProfileDao);
        // These entity classes are written with their full package name because this file imports
        // only their DAOs, while RegisteredDeviceDB is imported and written short.
        registerDao(com.samsung.sdkcontentservices.model.db.ProductWarranty.class, productWarrantyDao);
        registerDao(RegisteredDeviceDB.class, registeredDeviceDBDao);
        registerDao(com.samsung.sdkcontentservices.model.db.ServiceProvider.class, serviceProviderDao);
        registerDao(com.samsung.sdkcontentservices.model.db.ServiceRequest.class, serviceRequestDao);
        registerDao(com.samsung.sdkcontentservices.model.db.ServiceType.class, serviceTypeDao);
        registerDao(com.samsung.sdkcontentservices.model.db.Warranty.class, warrantyDao);
    }
    
    /**
     * Empties each table's identity-scope cache without touching the database. Entities already
     * held by callers stay as they are, but the next load builds new objects from stored rows.
     */
    public void clear() {
        networkDeviceDaoConfig.clearIdentityScope();
        samsungAuthDaoConfig.clearIdentityScope();
        userProfileDaoConfig.clearIdentityScope();
        productWarrantyDaoConfig.clearIdentityScope();
        registeredDeviceDBDaoConfig.clearIdentityScope();
        serviceProviderDaoConfig.clearIdentityScope();
        serviceRequestDaoConfig.clearIdentityScope();
        serviceTypeDaoConfig.clearIdentityScope();
        warrantyDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, the same instance on every call.
     */
    public NetworkDeviceDao getNetworkDeviceDao() {
        return networkDeviceDao;
    }

    public ProductWarrantyDao getProductWarrantyDao() {
        return productWarrantyDao;
    }

    public RegisteredDeviceDBDao getRegisteredDeviceDBDao() {
        return registeredDeviceDBDao;
    }

    public SamsungAuthDao getSamsungAuthDao() {
        return samsungAuthDao;
    }

    public ServiceProviderDao getServiceProviderDao() {
        return serviceProviderDao;
    }

    public ServiceRequestDao getServiceRequestDao() {
        return serviceRequestDao;
    }

    public ServiceTypeDao getServiceTypeDao() {
        return serviceTypeDao;
    }

    public UserProfileDao getUserProfileDao() {
        return userProfileDao;
    }

    public WarrantyDao getWarrantyDao() {
        return warrantyDao;
    }

}
