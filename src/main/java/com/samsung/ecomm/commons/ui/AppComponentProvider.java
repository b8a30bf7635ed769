package com.samsung.ecomm.commons.ui;

import android.app.Activity;
import android.content.Context;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.analytics.IAnalyticsHandler;
import com.samsung.sdkcontentservices.analytics.LogAnalyticsHandler;
import com.samsung.sdkcontentservices.dagger.DaggerSDKComponentProvider;
import com.samsung.sdkcontentservices.dagger.SDKComponentModule;
import com.samsung.sdkcontentservices.module.net.NetHttp;

import config.ConfigStore;

/**
 * The application of the app's native screens: it holds the one instance, hands the screens
 * their component and starts the content services (it is their application, CoreApplication).
 */
public abstract class AppComponentProvider extends CoreApplication {

    protected static AppComponentProvider instance;

    public static AppComponentProvider getInstance() {
        return instance;
    }

    /** the component the screens are injected from */
    public abstract CommonsUiComponent getComponent();

    /** the application context */
    public Context getAppsContext() {
        return getApplicationContext();
    }

    /**
     * Starts the content services: their component, with the config's analytics handler, and
     * their server, the one the app's configuration names or else the given one. The app's main
     * screen comes with them; no service in the app opens it.
     */
    protected void initContentServicesSdk(ContentServicesConfig config, String serverUrl,
                                          Class<? extends Activity> screenClass) {
        CoreApplication.INJECTOR = DaggerSDKComponentProvider.builder()
                .sDKComponentModule(new SDKComponentModule(this, config.analyticsHandler))
                .build();
        ConfigStore store = ConfigStore.getInstance();
        if (store.getString(NetHttp.SERVER_URL_KEY, null) == null) {
            store.putString(NetHttp.SERVER_URL_KEY, serverUrl);
        }
    }

    /** Called when the app has set up its parts (its bus components among them). */
    protected void onAppInitialized() {
    }

    /** Called at the end of the app's onCreate. */
    protected void onCreateComplete() {
    }

    /** How the content services are started: the handler of their analytics events. */
    public static class ContentServicesConfig {
        public Class<? extends IAnalyticsHandler> analyticsHandler = LogAnalyticsHandler.class;
    }
}
