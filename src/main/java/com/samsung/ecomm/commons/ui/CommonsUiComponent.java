package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.commons.ui.deeplink.DeepLinkCallBackImpl;

/**
 * The component the app's native screens are injected from (AppComponentProvider hands it out).
 */
public interface CommonsUiComponent {

    /** Gives a deep link's callback its router, mediators, beacons and analytics. */
    void inject(DeepLinkCallBackImpl callback);

    /** Gives the live commerce shop its analytics and web launcher. */
    void inject(com.samsung.ecomm.fragment.LiveCommerceShopFragment fragment);

    /** Gives the navigation drawer its app mode and store mediators, analytics and auth mediator. */
    void inject(com.samsung.ecomm.fragment.NavigationFragment fragment);

    /** Gives the checkout summary its presenter. */
    void inject(com.samsung.ecomm.fragment.CheckoutSummaryFragment fragment);
}
