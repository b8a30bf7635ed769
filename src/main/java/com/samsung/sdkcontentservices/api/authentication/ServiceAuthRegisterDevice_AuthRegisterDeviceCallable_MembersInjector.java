/*
 * Injects the SamsungAuthDao into an AuthRegisterDeviceCallable: injectMembers fetches a DAO from
 * the provider each time it runs and writes it to the callable's package-private field. Whether
 * instances are shared depends on the provider's binding.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.samsung.sdkcontentservices.model.SamsungAuthDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ServiceAuthRegisterDevice_AuthRegisterDeviceCallable_MembersInjector implements MembersInjector<ServiceAuthRegisterDevice.AuthRegisterDeviceCallable> {
  private final Provider<SamsungAuthDao> samsungAuthDaoProvider;

  public ServiceAuthRegisterDevice_AuthRegisterDeviceCallable_MembersInjector(Provider<SamsungAuthDao> samsungAuthDaoProvider) {
    this.samsungAuthDaoProvider = samsungAuthDaoProvider;
  }

  /**
   * Matches the constructor; the provider is held and only called once injectMembers runs.
   */
  public static MembersInjector<ServiceAuthRegisterDevice.AuthRegisterDeviceCallable> create(Provider<SamsungAuthDao> samsungAuthDaoProvider) {
    return new ServiceAuthRegisterDevice_AuthRegisterDeviceCallable_MembersInjector(samsungAuthDaoProvider);
  }

  @Override
  public void injectMembers(ServiceAuthRegisterDevice.AuthRegisterDeviceCallable instance) {
    injectSamsungAuthDao(instance, samsungAuthDaoProvider.get());
  }

  public static void injectSamsungAuthDao(ServiceAuthRegisterDevice.AuthRegisterDeviceCallable instance, SamsungAuthDao samsungAuthDao) {
    // Static, so callers can set a DAO directly without going through the provider.
    instance.samsungAuthDao = samsungAuthDao;
  }
}
