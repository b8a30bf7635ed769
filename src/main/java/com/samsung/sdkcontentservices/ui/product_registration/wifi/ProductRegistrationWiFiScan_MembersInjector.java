/*
 * Sets the fragment's package-private networkDeviceProvider field through Dagger's MembersInjector
 * contract. create wraps a Provider, and injectMembers takes one value from it per call and
 * assigns it with the static helper.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi;

import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductRegistrationWiFiScan_MembersInjector implements MembersInjector<ProductRegistrationWiFiScan> {
  private final Provider<NetworkDeviceProvider> networkDeviceProvider;

  public ProductRegistrationWiFiScan_MembersInjector(
      Provider<NetworkDeviceProvider> networkDeviceProvider) {
    this.networkDeviceProvider = networkDeviceProvider;
  }

  public static MembersInjector<ProductRegistrationWiFiScan> create(
      Provider<NetworkDeviceProvider> networkDeviceProvider) {
    return new ProductRegistrationWiFiScan_MembersInjector(networkDeviceProvider);
  }

  @Override
  public void injectMembers(ProductRegistrationWiFiScan instance) {
    // get is called anew on each injection, so whether instances are shared depends on how the
    // Provider is bound.
    injectNetworkDeviceProvider(instance, networkDeviceProvider.get());
  }

  public static void injectNetworkDeviceProvider(ProductRegistrationWiFiScan instance,
      NetworkDeviceProvider networkDeviceProvider) {
    instance.networkDeviceProvider = networkDeviceProvider;
  }
}
