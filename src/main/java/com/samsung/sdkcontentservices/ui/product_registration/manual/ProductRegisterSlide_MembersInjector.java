/*
 * Fills the two injectable fields of a ProductRegisterSlide from Provider instances stored at
 * construction. The constructor and create only keep the providers. Each injectMembers call pulls
 * one value from each provider, mediator first and then the device provider, and writes it through
 * the static setters. Those setters can also be called directly with a ready value.
 */
package com.samsung.sdkcontentservices.ui.product_registration.manual;

import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.sec.android.milksdk.core.Mediators.UserProfileApiMediator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductRegisterSlide_MembersInjector implements MembersInjector<ProductRegisterSlide> {
  private final Provider<UserProfileApiMediator> mUserProfileApiMediatorProvider;

  private final Provider<NetworkDeviceProvider> networkDeviceProvider;

  public ProductRegisterSlide_MembersInjector(Provider<UserProfileApiMediator> mUserProfileApiMediatorProvider,
      Provider<NetworkDeviceProvider> networkDeviceProvider) {
    this.mUserProfileApiMediatorProvider = mUserProfileApiMediatorProvider;
    this.networkDeviceProvider = networkDeviceProvider;
  }

  public static MembersInjector<ProductRegisterSlide> create(
      Provider<UserProfileApiMediator> mUserProfileApiMediatorProvider,
      Provider<NetworkDeviceProvider> networkDeviceProvider) {
    return new ProductRegisterSlide_MembersInjector(mUserProfileApiMediatorProvider, networkDeviceProvider);
  }

  @Override
  public void injectMembers(ProductRegisterSlide instance) {
    // get() is called again on every injectMembers call, so whether a slide receives a shared or a
    // fresh object depends on each provider's own scoping.
    injectMUserProfileApiMediator(instance, mUserProfileApiMediatorProvider.get());
    injectNetworkDeviceProvider(instance, networkDeviceProvider.get());
  }

  public static void injectMUserProfileApiMediator(ProductRegisterSlide instance,
      UserProfileApiMediator mUserProfileApiMediator) {
    // The field is assigned directly rather than through a setter, so it cannot be private in
    // ProductRegisterSlide.
    instance.mUserProfileApiMediator = mUserProfileApiMediator;
  }

  public static void injectNetworkDeviceProvider(ProductRegisterSlide instance,
      NetworkDeviceProvider networkDeviceProvider) {
    instance.networkDeviceProvider = networkDeviceProvider;
  }
}
