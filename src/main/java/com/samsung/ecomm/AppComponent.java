package com.samsung.ecomm;

import com.samsung.ecomm.commons.ui.CommonsUiComponent;
import com.sec.android.milksdk.core.platform.BaseComponent;

/**
 * The app's component: it injects the application and the screens, and holds the bus components
 * the app registers.
 */
public interface AppComponent extends CommonsUiComponent {

    void injectApplication(ECommApp app);

    void injectSplashActivity(SplashActivity activity);

    /** Gives the product registration its content services sign-in. */
    void inject(com.samsung.ecomm.fragment.SDKFragment fragment);

    /** Gives the device list its content services sign-in and products mediator. */
    void inject(com.samsung.ecomm.fragment.MyDevicesFragment fragment);

    void inject(com.samsung.ecomm.fragment.SamsungProductWebViewFragment fragment);

    /** the app's default mediator */
    BaseComponent getManagedComponent();

    /** the mediator the screens take the platform's (finance) content from */
    BaseComponent getPlatformComponent();
}
