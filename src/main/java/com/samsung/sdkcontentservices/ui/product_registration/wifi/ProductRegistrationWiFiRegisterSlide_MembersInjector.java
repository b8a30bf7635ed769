/*
 * Fills the two injected fields of ProductRegistrationWiFiRegisterSlide from Dagger providers.
 * injectMembers calls get() on each provider and assigns the result through the static setters,
 * which write the slide's package-private fields directly. create is a factory for the same
 * constructor.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi;

import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.sec.android.milksdk.core.Mediators.UserProfileApiMediator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductRegistrationWiFiRegisterSlide_MembersInjector implements MembersInjector<ProductRegistrationWiFiRegisterSlide> {
    private final Provider<UserProfileApiMediator> mUserProfileApiMediatorProvider;
    private final Provider<NetworkDeviceProvider> networkDeviceProvider;

    public ProductRegistrationWiFiRegisterSlide_MembersInjector(Provider<UserProfileApiMediator> provider, Provider<NetworkDeviceProvider> provider2) {
        this.mUserProfileApiMediatorProvider = provider;
        this.networkDeviceProvider = provider2;
    }

    public static MembersInjector<ProductRegistrationWiFiRegisterSlide> create(Provider<UserProfileApiMediator> provider, Provider<NetworkDeviceProvider> provider2) {
        return new ProductRegistrationWiFiRegisterSlide_MembersInjector(provider, provider2);
    }

    /**
     * Being static, these setters let injection code set each field without an instance of this
     * class.
     */
    public static void injectMUserProfileApiMediator(ProductRegistrationWiFiRegisterSlide instance, UserProfileApiMediator userProfileApiMediator) {
        instance.mUserProfileApiMediator = userProfileApiMediator;
    }

    public static void injectNetworkDeviceProvider(ProductRegistrationWiFiRegisterSlide instance, NetworkDeviceProvider networkDeviceProvider2) {
        instance.networkDeviceProvider = networkDeviceProvider2;
    }

    /**
     * The providers are asked again on every call, so whether the slide shares its mediator and
     * device provider with other objects depends on how those providers are scoped.
     */
    public void injectMembers(ProductRegistrationWiFiRegisterSlide instance) {
        injectMUserProfileApiMediator(instance, this.mUserProfileApiMediatorProvider.get());
        injectNetworkDeviceProvider(instance, this.networkDeviceProvider.get());
    }
}
