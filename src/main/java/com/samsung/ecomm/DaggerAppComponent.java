/*
 * Wires the application and screens to their collaborators by assigning fields directly in each
 * inject method. Building one component creates a beacons session, a finance mediator, a router
 * and an auth presenter, and every injection from that component shares them. Other fields come
 * from getInstance calls made at injection time. The products mediator and the default mediator
 * are created lazily, on the first call that needs them, under the component's lock. A component
 * is obtained only through builder(), then sdkComponentModule, then build().
 */
package com.samsung.ecomm;

import com.samsung.ecomm.commons.ui.AppRouter;
import com.samsung.ecomm.commons.ui.WebLauncher;
import com.samsung.ecomm.commons.ui.deeplink.DeepLinkCallBackImpl;
import com.samsung.ecomm.commons.ui.deeplink.DeepLinkCallBackImpl_MembersInjector;
import com.samsung.ecomm.checkout.CheckoutPresenter;
import com.samsung.ecomm.fragment.CheckoutSummaryFragment;
import com.samsung.ecomm.fragment.CheckoutSummaryFragment_MembersInjector;
import com.samsung.ecomm.fragment.LiveCommerceShopFragment;
import com.samsung.ecomm.fragment.NavigationFragment;
import com.samsung.ecomm.auth.AuthPresenter;
import com.samsung.ecomm.fragment.LiveCommerceShopFragment;
import com.samsung.ecomm.fragment.MyDevicesFragment;
import com.samsung.ecomm.fragment.SDKFragment;
import com.samsung.ecomm.fragment.SamsungProductWebViewFragment;
import com.samsung.sdkcontentservices.dagger.SDKComponentModule;
import com.sec.android.milksdk.core.Mediators.EcomAuthMediator;
import com.sec.android.milksdk.core.Mediators.FinanceMediator;
import com.sec.android.milksdk.core.Mediators.ProductsMediator;
import com.sec.android.milksdk.core.Mediators.SsoApiMediator;
import com.sec.android.milksdk.core.Mediators.StoreMediator;
import com.sec.android.milksdk.core.Mediators.UserPreferenceMediator;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BeaconsMediatorModule;
import com.sec.android.milksdk.core.platform.MediatorFactory;
import com.sec.android.milksdk.core.platform.UserProfileApiModule;

import analytics.Analytics;
import dagger.MembersInjector;
import logging.Beacons;
import ze.AppModeMediator;

/**
 * The app's component, written out by hand (the build runs no annotation processor): one session
 * manager, finance mediator, router and content services sign-in for the app, the default
 * mediator the factory makes, the products mediator, and the deep-link callbacks' members.
 */
public final class DaggerAppComponent implements AppComponent {

    private final SDKComponentModule sdkComponentModule;
    /**
     * Created once per component; the application and every deep-link callback receive this same
     * beacons instance.
     */
    private final Beacons sessionManager = new BeaconsMediatorModule().provideMediator();
    /**
     * The splash activity gets this mediator and getPlatformComponent returns it, so both see one
     * instance.
     */
    private final FinanceMediator financeMediator = new FinanceMediator();
    /**
     * Deep-link callbacks get this router through their provider, and each live commerce shop
     * wraps it in its own WebLauncher.
     */
    private final AppRouter router = new AppRouter();
    /**
     * The providers run at each injection: the first and fourth always yield this component's
     * beacons and router, and the others yield whatever their getInstance returns at that moment.
     */
    private final MembersInjector<DeepLinkCallBackImpl> deepLinkCallBackInjector =
            DeepLinkCallBackImpl_MembersInjector.create(() -> sessionManager, Analytics::getInstance,
                    SsoApiMediator::getInstance, () -> router, EcomAuthMediator::getInstance,
                    UserPreferenceMediator::getInstance);
    /**
     * Each checkout summary receives the presenter CheckoutPresenter.getInstance returns, which is
     * one lazily created instance.
     */
    private final MembersInjector<CheckoutSummaryFragment> checkoutSummaryInjector =
            CheckoutSummaryFragment_MembersInjector.create(CheckoutPresenter::getInstance);
    private final AuthPresenter authPresenter = new AuthPresenter();
    /**
     * Null until the first getManagedComponent call.
     */
    private BaseComponent managedComponent;
    /**
     * Null until the first device-list injection.
     */
    private ProductsMediator productsMediator;

    /**
     * Reached only from Builder.build, which has already rejected a null module.
     */
    private DaggerAppComponent(SDKComponentModule sdkComponentModule) {
        this.sdkComponentModule = sdkComponentModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectApplication(ECommApp app) {
        app.sessionManager = sessionManager;
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
        activity.mediator = financeMediator;
    }

    @Override
    public void inject(DeepLinkCallBackImpl callback) {
        deepLinkCallBackInjector.injectMembers(callback);
    }

    @Override
    public void inject(LiveCommerceShopFragment fragment) {
        fragment.analytics = Analytics.getInstance();
        // A new WebLauncher is made for each fragment, always around the shared router.
        fragment.webLauncher = new WebLauncher(router);
    }

    @Override
    public void inject(NavigationFragment fragment) {
        // Every value comes from a getInstance call at injection time, and the component keeps
        // none of them.
        fragment.appModeMediator = AppModeMediator.getInstance();
        fragment.storeMediator = StoreMediator.getInstance();
        fragment.analytics = Analytics.getInstance();
        fragment.ecomAuthMediator = EcomAuthMediator.getInstance();
    }

    @Override
    public void inject(CheckoutSummaryFragment fragment) {
        checkoutSummaryInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SDKFragment fragment) {
        fragment.presenter = authPresenter;
    }

    @Override
    public synchronized void inject(MyDevicesFragment fragment) {
        fragment.presenter = authPresenter;
        if (productsMediator == null) {
            productsMediator = new ProductsMediator(new UserProfileApiModule().provides());
        }
        fragment.listener = productsMediator;
    }

    @Override
    public void inject(SamsungProductWebViewFragment fragment) {
    }

    @Override
    public synchronized BaseComponent getManagedComponent() {
        if (managedComponent == null) {
            managedComponent = MediatorFactory.create();
        }
        return managedComponent;
    }

    @Override
    public BaseComponent getPlatformComponent() {
        return financeMediator;
    }

    public static final class Builder {
        private SDKComponentModule sdkComponentModule;

        private Builder() {
        }

        public Builder sdkComponentModule(SDKComponentModule sdkComponentModule) {
            this.sdkComponentModule = sdkComponentModule;
            return this;
        }

        /** @throws IllegalStateException without the content services' module */
        public AppComponent build() {
            if (sdkComponentModule == null) {
                throw new IllegalStateException(SDKComponentModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(sdkComponentModule);
        }
    }
}
