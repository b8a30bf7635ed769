/*
 * Application class that wires app-wide startup for the shop app. The static block fixes the
 * endpoint environment when the class loads, and the constructor publishes the instance and
 * default mediator and provider before the framework calls onCreate. onCreate builds the static
 * Dagger graph, initialises config, preferences, sessions, SDKs, network interceptors, the
 * notification channel and the WebView data directory, then calls onCreateComplete. initApp is a
 * separate, one-time pass that registers components on the event bus, starts the platform
 * scheduler and then calls onAppInitialized and PushMediator.init. It reads the Dagger graph, so
 * it needs onCreate to have run first.
 */
package com.samsung.ecomm;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;

import com.samsung.chatbot.ChatBotSDK;
import com.samsung.ecom.net.ecom.api.model.v4.EcomCartType;
import com.samsung.ecom.net.util.retro.RetrofitInterceptorFactory;
import com.samsung.ecomm.api.krypton.KryptonStartClientEndPoint;
import com.samsung.ecomm.commons.ui.AppComponentProvider;
import com.samsung.ecomm.commons.ui.CommonsUiComponent;
import com.samsung.ecomm.commons.ui.deeplink.DeeplinkComponent;
import com.samsung.ecomm.commons.ui.fragment.ContentFragment;
import com.samsung.ecomm.commons.ui.util.CommonsInitializer;
import com.samsung.ecomm.commons.ui.util.DebugSettings;
import com.samsung.ecomm.commons.ui.util.EcommPicasso;
import com.samsung.sdkcontentservices.analytics.AnalyticsPropertiesTranslator;
import com.samsung.sdkcontentservices.dagger.SDKComponentModule;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.Mediators.PushMediator;
import com.sec.android.milksdk.core.Mediators.SessionMediator;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.ecomm.EcommManager;
import com.sec.android.milksdk.core.net.startclient.StartClientComponent;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.platform.MediatorFactory;
import com.sec.android.milksdk.core.platform.PlatformScheduler;
import com.sec.android.milksdk.core.util.AppVersionUtil;
import com.sec.android.milksdk.core.util.ApplicationSetup;
import com.sec.android.milksdk.core.util.FeatureFlags;
import com.sec.android.milksdk.core.util.ProviderHolder;

import java.util.UUID;

import apphandlers.PrimaryHandler;
import apphandlers.SecondaryHandler;
import appstate.ForegroundEvent;
import broadcast.BroadcastSetup;
import cart.CartComponent;
import cart.CartHelper;
import logging.Beacons;
import logging.Logger2;
import util.PreferenceStore;
import common.SessionHelper;
import config.ConfigComponent;
import config.ConfigStore;
import crash.CrashHandler;
import endpoints.EndpointConfig;
import foreground.ForegroundComponent;
import foreground.ForegroundListener;
import handlers.HandlerRegistry;
import interceptors.HttpLoggingInterceptorImpl;
import interceptors.TimingInterceptorImpl;
import com.samsung.ecomm.global.shop_app.MainActivity;
import main.MainComponent;
import messaging.MessagingSetup;
import modules.ModuleComponent;
import notifications.NotificationComponent;
import providers.DefaultProvider;
import setup.LibrarySetup;
import startup.StartupComponent;
import store.DefaultMediator;
import com.sec.android.milksdk.core.Mediators.StoreMediator;
import tracking.AppTracker;
import tracking.CommerceTracker;
import tracking.TrackingSetup;
import tracking.UserTracker;

public class ECommApp extends AppComponentProvider implements ForegroundListener {

    static {
        // Runs at class load, before the constructor or onCreate, so the "prod" environment is in
        // place before any endpoint or content code can read it.
        KryptonStartClientEndPoint.initDefault("prod");
        EndpointConfig.setEnvironment("prod");
        ContentFragment.setEnvironment("prod");
    }

    private static final String TAG = ECommApp.class.getSimpleName();

    /**
     * Static translator assigned in onCreate; it stays null until then.
     */
    public static AnalyticsPropertiesTranslator analytics;

    /**
     * This class never assigns the field; onCreate hands it to SessionHelper after
     * appComponent.injectApplication(this) has run.
     */
    public Beacons sessionManager;

    /**
     * Static Dagger graph built in onCreate. getComponent and getAppComponent return it, and
     * initApp pulls the managed and platform components from it.
     */
    private static AppComponent appComponent;


    /**
     * Guards initApp so its registrations run once per application instance. It only becomes true
     * after the scheduler has started.
     */
    private boolean initialized = false;

    @Override
    public void onForegroundEvent(ForegroundEvent event) {

    }

    /**
     * Stores this in the inherited instance field read by getInstance. It also sets the default
     * mediator class and provider before onCreate or any other startup code runs.
     */
    public ECommApp() {
        instance = this;

        MediatorFactory.setDefault(DefaultMediator.class);
        ProviderHolder.set(new DefaultProvider());
    }


    /**
     * Notification channels exist from Android O, so older versions skip this. The channel's id
     * and name come from string resources, with default importance.
     */
    private void initNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String id = getString(R.string.default_channel_id);
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Everything inside the guard runs once. Only the version-code log at the end runs on every
     * call.
     */
    public void initApp() {
        if (!initialized) {
            AppVersionUtil.init(this);

            // WebView remote debugging is turned on only when the installed ApplicationInfo
            // carries FLAG_DEBUGGABLE. The API exists from KitKat on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            ConfigStore.getInstance().putBoolean("trust_all_https_certs", false);

            ApplicationSetup.init(this);

            EventBusHolder.init(this);
            // EventBusHolder.init must come first, because getInstance is used both for these
            // registrations and as the activity lifecycle callback below.
            EventBusHolder.getInstance().register(new DeeplinkComponent());

            registerActivityLifecycleCallbacks(EventBusHolder.getInstance());

            HttpLoggingInterceptorImpl loggingInterceptor = new HttpLoggingInterceptorImpl();
            TimingInterceptorImpl timingInterceptor = new TimingInterceptorImpl();
            // These fresh interceptor instances replace the ones onCreate installed on the same
            // factory.
            RetrofitInterceptorFactory.getInstance().setTimingInterceptor(timingInterceptor);
            RetrofitInterceptorFactory.getInstance().setHttpLoggingInterceptor(loggingInterceptor);

            TrackingSetup.init();

            EventBusHolder.getInstance().register(MediatorAccess.getInstance());
            EventBusHolder.getInstance().register(StoreMediator.getInstance());
            EventBusHolder.getInstance().register(ue.AccountManager.getInstance());
            EventBusHolder.getInstance().register(ze.AppModeManager.getInstance());
            EventBusHolder.getInstance().register(com.samsung.ecomm.checkout.CheckoutPresenter.getInstance());
            EventBusHolder.getInstance().register(new StartupComponent());

            HandlerRegistry.setPrimaryHandler(new PrimaryHandler());
            HandlerRegistry.setSecondaryHandler(new SecondaryHandler());

            // Create these singletons up front
            UserTracker.getInstance();
            CommerceTracker.getInstance();
            AppTracker.getInstance();

            // The feature flag picks the cart type. A B2B store gets EcomCartType.B2B, and every
            // other store gets B2C.
            if (FeatureFlags.isB2bStore()) {
                EcommManager.setCartType(EcomCartType.B2B);
            } else {
                EcommManager.setCartType(EcomCartType.B2C);
            }

            CartHelper.getInstance();

            ForegroundComponent fgListener = new ForegroundComponent(this);
            EventBusHolder.getInstance().register(fgListener);
            EventBusHolder.getInstance().register(new CartComponent());
            EventBusHolder.getInstance().register(new EcommComponent());
            CommonsInitializer.getInstance().init();
            EventBusHolder.getInstance().register(new ModuleComponent());
            EventBusHolder.getInstance().register(SessionMediator.getInstance());
            EventBusHolder.getInstance().register(new MainComponent());
            EventBusHolder.getInstance().register(new NotificationComponent());
            EventBusHolder.getInstance().register(new StartClientComponent());
            // Both of these come from appComponent, so initApp relies on onCreate having built the
            // graph.
            EventBusHolder.getInstance().register(getAppComponent().getManagedComponent());
            EventBusHolder.getInstance().register(getAppComponent().getPlatformComponent());
            EventBusHolder.getInstance().register(new ConfigComponent());

            // The scheduler starts only after every component above is registered on the event
            // bus.
            PlatformScheduler.getInstance().start();

            // The flag is set before onAppInitialized and PushMediator.init, so a call back into
            // initApp from either one skips the guarded block.
            initialized = true;

            onAppInitialized();

            PushMediator.init(this);
        }

        Logger2.error(TAG, "EcommApp Android Version code = " + AppVersionUtil.getVersionCode());
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first. The crash handler then wraps whatever default
        // uncaught-exception handler was installed before it, and the crash handler receives that
        // previous handler.
        super.onCreate();

        // Initialize UncaughtExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()));

        // Init Dagger 2 Graph
        try {
            // A failure to build the graph is only logged, and execution carries on with
            // appComponent unchanged.
            appComponent = DaggerAppComponent.builder()
                    .sdkComponentModule(new SDKComponentModule(this, AnalyticsPropertiesTranslator.class))
                    .build();
        } catch (Exception e) {
            Logger2.error("Startup", "Got exception:" + e.getMessage());
            Logger2.error("Startup", "StackTrace:" + Log.getStackTraceString(e));
        }

        // Config is initialised before injection so that anything injected can already read it.
        ConfigStore.init(this.getAppsContext());

        // Field injection happens here, before sessionManager is passed to SessionHelper further
        // down.
        appComponent.injectApplication(this);

        // Assigns the static translator shared through ECommApp.analytics.
        analytics = new AnalyticsPropertiesTranslator(this);

        // Initialize ChatBotSDk
        new ChatBotSDK(this, AnalyticsPropertiesTranslator.class);

        BroadcastSetup.init(this);

        MessagingSetup.init(this);

        HttpLoggingInterceptorImpl loggingInterceptor = new HttpLoggingInterceptorImpl();
        RetrofitInterceptorFactory.getInstance().setHttpLoggingInterceptor(loggingInterceptor);

        TimingInterceptorImpl timingInterceptor = new TimingInterceptorImpl();
        RetrofitInterceptorFactory.getInstance().setTimingInterceptor(timingInterceptor);

        // PreferenceStore must be initialised before clearPriceSyncPrefs and the putBoolean below,
        // because both write through it.
        SessionHelper.init(this.getApplicationContext());
        SessionHelper.setSessionManager(sessionManager);
        PreferenceStore.init(this.getApplicationContext());

        // The two price-sync keys are removed on every process start, so no sync state survives a
        // restart.
        clearPriceSyncPrefs();

        EcommPicasso.init(this);

        initContentServicesSdk(new ContentServicesConfig(), "https://platform.content.example/api", MainActivity.class);

        DebugSettings.setEnabled(false);

        // The helper is built with the "hobbesEcom" name and a null third argument, and the
        // instance itself is not kept.
        new DBHelper(this.getApplicationContext(), "hobbesEcom", null);

        PreferenceStore.putBoolean("com.samsung.ecomm.content.Pref.KEY_IGNORE_DEFAULT_TAB", false);

        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());

        LibrarySetup.init(this);

        // The session starts only after SessionHelper has its context and session manager and the
        // libraries are set up.
        SessionHelper.startSession();

        initNotificationChannel();

        // Each extra process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and later, each extra process gets a WebView data-directory suffix
            // equal to its process name. The main process, whose name equals the package name,
            // keeps the default directory.
            String processName = Application.getProcessName();
            if (!this.getPackageName().equals(processName)) WebView.setDataDirectorySuffix(processName);
            Logger2.debug("Robin = " + processName);
        }

        // Called last, after every initialisation step in this method has run.
        onCreateComplete();

    }

    /**
     * Casts the instance stored by the constructor; it returns null if no ECommApp has been
     * constructed yet.
     */
    public static ECommApp getInstance() {
        return (ECommApp) instance;
    }

    @Override
    public CommonsUiComponent getComponent() {
        return appComponent;
    }

    /**
     * Returns the persisted device UUID. On the first call, when "device_uuid" is absent, it
     * creates a random UUID, stores it and returns it, so every later call returns that same
     * value. It needs PreferenceStore to be initialised.
     */
    public static String getDeviceUuid() {
        String uuid = PreferenceStore.getString("device_uuid", null);

        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            PreferenceStore.putString("device_uuid", uuid);
            Logger2.info(TAG, "Setting device UUID to " + uuid);
        }

        Logger2.info(TAG, "Using device UUID of " + uuid);

        return uuid;
    }

    /**
     * Opens the system app-details screen for the context's own package; a null context does
     * nothing. The URI is "package:" plus the package name, and FLAG_ACTIVITY_NEW_TASK lets the
     * intent start even from a non-activity context.
     */
    public static void openAppSettings(Context context) {
        if (context == null) {
            return;
        }

        String myPackageName = context.getPackageName();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + myPackageName));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Both keys sit under the "com.samsung.ecom" prefix, not "com.samsung.ecomm", so they must
     * match the writer's exact key strings.
     */
    private void clearPriceSyncPrefs() {
        PreferenceStore
                .remove("com.samsung.ecom.content.Pref.KEY_LAST_PRICE_SYNC");
        PreferenceStore
                .remove("com.samsung.ecom.content.Pref.KEY_IS_SYNCING_PRICE");
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
