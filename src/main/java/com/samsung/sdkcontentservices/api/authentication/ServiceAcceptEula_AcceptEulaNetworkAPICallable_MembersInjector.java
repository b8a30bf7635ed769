/*
 * Injects the SamsungAuthDao into an AcceptEulaNetworkAPICallable: injectMembers asks the provider
 * for a DAO on every call and assigns it straight to the callable's protected field, which it can
 * reach because both classes share a package.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.samsung.sdkcontentservices.model.SamsungAuthDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ServiceAcceptEula_AcceptEulaNetworkAPICallable_MembersInjector implements MembersInjector<ServiceAcceptEula.AcceptEulaNetworkAPICallable> {
  private final Provider<SamsungAuthDao> samsungAuthDaoProvider;

  public ServiceAcceptEula_AcceptEulaNetworkAPICallable_MembersInjector(Provider<SamsungAuthDao> samsungAuthDaoProvider) {
    this.samsungAuthDaoProvider = samsungAuthDaoProvider;
  }

  /**
   * Matches the constructor; the provider is stored and not called until injectMembers runs.
   */
  public static MembersInjector<ServiceAcceptEula.AcceptEulaNetworkAPICallable> create(Provider<SamsungAuthDao> samsungAuthDaoProvider) {
    return new ServiceAcceptEula_AcceptEulaNetworkAPICallable_MembersInjector(samsungAuthDaoProvider);
  }

  @Override
  public void injectMembers(ServiceAcceptEula.AcceptEulaNetworkAPICallable instance) {
    injectSamsungAuthDao(instance, samsungAuthDaoProvider.get());
  }

  public static void injectSamsungAuthDao(ServiceAcceptEula.AcceptEulaNetworkAPICallable instance, SamsungAuthDao samsungAuthDao) {
    // Static, so it can also be called directly with a given DAO, bypassing the provider.
    instance.samsungAuthDao = samsungAuthDao;
  }
}
