/*
 * Dagger members injector for DLNADeviceDetectService: create wraps a Provider of
 * NetworkDeviceProvider, and each injectMembers call takes a value from that Provider and sets it
 * through the base class's static injector.
 */
package com.samsung.sdkcontentservices.core.services.dlna;

import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.samsung.sdkcontentservices.core.services.DeviceDetectService_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DLNADeviceDetectService_MembersInjector implements MembersInjector<DLNADeviceDetectService> {
  private final Provider<NetworkDeviceProvider> networkDeviceProvider;

  public DLNADeviceDetectService_MembersInjector(Provider<NetworkDeviceProvider> networkDeviceProvider) {
    this.networkDeviceProvider = networkDeviceProvider;
  }

  public static MembersInjector<DLNADeviceDetectService> create(
      Provider<NetworkDeviceProvider> networkDeviceProvider) {
    return new DLNADeviceDetectService_MembersInjector(networkDeviceProvider);
  }

  @Override
  public void injectMembers(DLNADeviceDetectService instance) {
    // Only the inherited field is injected; DLNADeviceDetectService declares no injected members
    // of its own.
    DeviceDetectService_MembersInjector
      .injectNetworkDeviceProvider(instance, networkDeviceProvider.get());
  }
}
