package com.samsung.sdkcontentservices;

import android.app.Application;

import com.samsung.sdkcontentservices.analytics.IAnalyticsHandler;
import com.samsung.sdkcontentservices.analytics.LogAnalyticsHandler;
import com.samsung.sdkcontentservices.dagger.DaggerSDKComponentProvider;
import com.samsung.sdkcontentservices.dagger.SDKComponentModule;
import com.samsung.sdkcontentservices.dagger.SDKComponentProvider;
import com.samsung.sdkcontentservices.module.net.NetHttp;

/**
 * The application of the content services: it builds the component (INJECTOR) that the
 * services, modules and screens draw their objects from.
 */
public class CoreApplication extends Application {
    public static CoreApplication INSTANCE;
    public static SDKComponentProvider INJECTOR;

    protected NetHttp netHttp;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        INJECTOR = DaggerSDKComponentProvider.builder()
                .sDKComponentModule(new SDKComponentModule(this, getAnalyticsHandlerClass()))
                .build();
        INJECTOR.inject(this);
    }

    /** The class that receives the content services' analytics events. */
    protected Class<? extends IAnalyticsHandler> getAnalyticsHandlerClass() {
        return LogAnalyticsHandler.class;
    }
}
