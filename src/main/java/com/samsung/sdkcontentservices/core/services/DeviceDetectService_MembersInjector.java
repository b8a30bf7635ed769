/*
 * Injects the NetworkDeviceProvider field of a DeviceDetectService from a Provider. Each
 * injectMembers call asks the provider for an instance and assigns it. The static helper sets the
 * package-private field directly, so it has to run before a subclass reports devices.
 */
package com.samsung.sdkcontentservices.core.services;

import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeviceDetectService_MembersInjector implements MembersInjector<DeviceDetectService> {
  private final Provider<NetworkDeviceProvider> networkDeviceProvider;

  public DeviceDetectService_MembersInjector(Provider<NetworkDeviceProvider> networkDeviceProvider) {  
    this.networkDeviceProvider = networkDeviceProvider;
  }

  public static MembersInjector<DeviceDetectService> create(Provider<NetworkDeviceProvider> networkDeviceProvider) {    return new DeviceDetectService_MembersInjector(networkDeviceProvider);
  }

  public static void injectNetworkDeviceProvider(DeviceDetectService instance, NetworkDeviceProvider networkDeviceProvider) {
    instance.networkDeviceProvider = networkDeviceProvider;
  }

  @Override
  public void injectMembers(DeviceDetectService instance) {  
    injectNetworkDeviceProvider(instance, networkDeviceProvider.get());
  }
}
