/*
 * Fills the samsungAuthDao field of the authentication callable from a provider, so the callable
 * gets its SamsungAuthDao without building one itself.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.samsung.sdkcontentservices.model.SamsungAuthDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAuthenticateSamsungAccount_AuthenticationNetworkAPICallable_MembersInjector implements MembersInjector<ServiceAuthenticateSamsungAccount.AuthenticationNetworkAPICallable> {
  private final Provider<SamsungAuthDao> samsungAuthDaoProvider;

  public ServiceAuthenticateSamsungAccount_AuthenticationNetworkAPICallable_MembersInjector(Provider<SamsungAuthDao> samsungAuthDaoProvider) {
    this.samsungAuthDaoProvider = samsungAuthDaoProvider;
  }

  public static MembersInjector<ServiceAuthenticateSamsungAccount.AuthenticationNetworkAPICallable> create(Provider<SamsungAuthDao> samsungAuthDaoProvider) {
    return new ServiceAuthenticateSamsungAccount_AuthenticationNetworkAPICallable_MembersInjector(samsungAuthDaoProvider);
  }

  @Override
  public void injectMembers(ServiceAuthenticateSamsungAccount.AuthenticationNetworkAPICallable instance) {
    // Each injection asks the provider again; the provider's scope decides whether callables share
    // one instance.
    injectSamsungAuthDao(instance, samsungAuthDaoProvider.get());
  }

  /**
   * The field is package-private, which is why this injector lives in the callable's package and
   * can write the field directly.
   */
  public static void injectSamsungAuthDao(ServiceAuthenticateSamsungAccount.AuthenticationNetworkAPICallable instance, SamsungAuthDao samsungAuthDao) {
    instance.samsungAuthDao = samsungAuthDao;
  }
}
