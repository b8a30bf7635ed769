/*
 * Supplies the raw objects that the component caches. It keeps the application context and an
 * analytics handler class, and it builds the network, auth and products modules and the database
 * helper from a context. It then turns the helper into a DaoMaster, the DaoMaster into a
 * DaoSession, and the session into the individual DAOs, in that order. The component decides when
 * each method runs and caches every result except the analytics handler, which is created anew
 * from the stored class on each request.
 */
package com.samsung.sdkcontentservices.dagger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.samsung.sdkcontentservices.analytics.IAnalyticsHandler;
import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.samsung.sdkcontentservices.model.DaoMaster;
import com.samsung.sdkcontentservices.model.DaoSession;
import com.samsung.sdkcontentservices.model.SDKDatabaseOpenHelper;
import com.samsung.sdkcontentservices.model.SamsungAuthDao;
import com.samsung.sdkcontentservices.model.UserProfileDao;
import com.samsung.sdkcontentservices.model.db.ProductWarrantyDao;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDBDao;
import com.samsung.sdkcontentservices.model.db.ServiceProviderDao;
import com.samsung.sdkcontentservices.model.db.ServiceRequestDao;
import com.samsung.sdkcontentservices.model.db.ServiceTypeDao;
import com.samsung.sdkcontentservices.model.db.WarrantyDao;
import com.samsung.sdkcontentservices.module.auth.Authentication;
import com.samsung.sdkcontentservices.module.net.NetHttp;
import com.samsung.sdkcontentservices.module.product.Products;

/**
 * Class to provide instances of objects required for successful injection.
 */
public class SDKComponentModule {
    /**
     * Always holds the application context, so keeping it in a long-lived module does not keep an
     * Activity alive.
     */
    private Context context;

    /**
     * The class instantiated by reflection on each getAnalyticsHandler call; it needs an
     * accessible no-argument constructor.
     */
    private Class<? extends IAnalyticsHandler> analyticsHandler;

    public SDKComponentModule(Context context, Class<? extends IAnalyticsHandler> analyticsHandler) {
        // Calls getApplicationContext on the argument, so a null context fails here with
        // NullPointerException.
        this.context = context.getApplicationContext();
        this.analyticsHandler = analyticsHandler;
    }

    Context getContext() {
        return context;
    }

    /**
     * Takes the context as a parameter instead of using the field, so the component passes in its
     * cached application context. Because the method is protected, a subclass can return a
     * different NetHttp.
     */
    protected NetHttp getNetModule(Context context) {
        return new NetHttp("APP_ID_PLACEHOLDER", context);
    }

    Authentication getAuthModule(Context context) {
        return new Authentication("APP_ID_PLACEHOLDER", context);
    }

    Products getProductsModule(Context context) {
        return new Products("APP_ID_PLACEHOLDER", context);
    }

    SDKDatabaseOpenHelper getSDKSdkDatabaseOpenHelper(Context context) {
        return new SDKDatabaseOpenHelper(context);
    }

    /**
     * getWritableDb opens or creates the database on this call, which the component runs once,
     * when DaoMaster is first needed.
     */
    DaoMaster getDaoMaster(SDKDatabaseOpenHelper sdkDatabaseOpenHelper) {
        return new DaoMaster(sdkDatabaseOpenHelper.getWritableDb());
    }

    /**
     * Each call opens a new session. The component calls it once, so every DAO method below
     * receives that same session.
     */
    DaoSession getDaoSession(DaoMaster daoMaster) {
        return daoMaster.newSession();
    }

    SamsungAuthDao getSamsungAuthDao(DaoSession daoSession) {
        return daoSession.getSamsungAuthDao();
    }

    UserProfileDao getUserProfileDao(DaoSession daoSession) {
        return daoSession.getUserProfileDao();
    }

    TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    NetworkDeviceProvider getNetworkDeviceProvider() {
        return new NetworkDeviceProvider();
    }

    RegisteredDeviceDBDao getRegisteredDeviceDBDao(DaoSession daoSession) {
        return daoSession.getRegisteredDeviceDBDao();
    }

    /**
     * Unlike the telephony lookup, this reads the stored context field directly, so it takes no
     * parameter.
     */
    ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    ServiceRequestDao getServiceRequestDao(DaoSession daoSession) {
        return daoSession.getServiceRequestDao();
    }

    ServiceTypeDao getServiceTypeDao(DaoSession daoSession) {
        return daoSession.getServiceTypeDao();
    }

    WarrantyDao getWarrantyDao(DaoSession daoSession) {
        return daoSession.getWarrantyDao();
    }

    ProductWarrantyDao getProductWarrantyDao(DaoSession daoSession) {
        return daoSession.getProductWarrantyDao();
    }

    ServiceProviderDao getServiceProviderDao(DaoSession daoSession) {
        return daoSession.getServiceProviderDao();
    }

    /**
     * Each call makes a new instance. If the class cannot be created, the exception is printed and
     * null is returned, which the factory's null check turns into a NullPointerException.
     */
    IAnalyticsHandler getAnalyticsHandler() {
        try {
            return analyticsHandler.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
