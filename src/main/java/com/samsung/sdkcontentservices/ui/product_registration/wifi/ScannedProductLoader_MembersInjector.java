/*
 * Fills the loader's package-private registeredDeviceDBDao and networkDeviceProvider fields
 * through Dagger's MembersInjector contract. The constructor and create take one Provider for each
 * field. injectMembers calls get on each once and passes the results to the static setters, which
 * can also be called on their own with existing instances.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi;

import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDBDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ScannedProductLoader_MembersInjector implements MembersInjector<ScannedProductLoader> {
  private final Provider<RegisteredDeviceDBDao> registeredDeviceDBDaoProvider;

  private final Provider<NetworkDeviceProvider> networkDeviceProvider;

  public ScannedProductLoader_MembersInjector(
      Provider<RegisteredDeviceDBDao> registeredDeviceDBDaoProvider,
      Provider<NetworkDeviceProvider> networkDeviceProvider) {
    this.registeredDeviceDBDaoProvider = registeredDeviceDBDaoProvider;
    this.networkDeviceProvider = networkDeviceProvider;
  }

  public static MembersInjector<ScannedProductLoader> create(
      Provider<RegisteredDeviceDBDao> registeredDeviceDBDaoProvider,
      Provider<NetworkDeviceProvider> networkDeviceProvider) {
    return new ScannedProductLoader_MembersInjector(
        registeredDeviceDBDaoProvider, networkDeviceProvider);
  }

  @Override
  public void injectMembers(ScannedProductLoader instance) {
    // The DAO field is set before the provider field, and each Provider is asked for a new value
    // on every call to injectMembers.
    injectRegisteredDeviceDBDao(instance, registeredDeviceDBDaoProvider.get());
    injectNetworkDeviceProvider(instance, networkDeviceProvider.get());
  }

  public static void injectNetworkDeviceProvider(
      ScannedProductLoader instance, NetworkDeviceProvider networkDeviceProvider) {
    instance.networkDeviceProvider = networkDeviceProvider;
  }

  public static void injectRegisteredDeviceDBDao(
      ScannedProductLoader instance, RegisteredDeviceDBDao registeredDeviceDBDao) {
    instance.registeredDeviceDBDao = registeredDeviceDBDao;
  }
}
