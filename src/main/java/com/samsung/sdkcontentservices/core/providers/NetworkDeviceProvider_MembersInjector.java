/*
 * Sets NetworkDeviceProvider's mediator field from a Provider supplied when the injector is
 * created. injectMembers asks the provider for a mediator on every call and assigns it directly.
 * The static helper lets callers set the field themselves, which works because the field is
 * package-private.
 */
package com.samsung.sdkcontentservices.core.providers;

import com.sec.android.milksdk.core.Mediators.UserProfileApiMediator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NetworkDeviceProvider_MembersInjector implements MembersInjector<NetworkDeviceProvider> {
  private final Provider<UserProfileApiMediator> mUserProfileApiMediatorProvider;

  public NetworkDeviceProvider_MembersInjector(Provider<UserProfileApiMediator> mUserProfileApiMediatorProvider) {  
    this.mUserProfileApiMediatorProvider = mUserProfileApiMediatorProvider;
  }

  public static MembersInjector<NetworkDeviceProvider> create(Provider<UserProfileApiMediator> mUserProfileApiMediatorProvider) {    return new NetworkDeviceProvider_MembersInjector(mUserProfileApiMediatorProvider);
  }

  public static void injectMUserProfileApiMediator(NetworkDeviceProvider instance, UserProfileApiMediator mUserProfileApiMediator) {
    instance.mUserProfileApiMediator = mUserProfileApiMediator;
  }

  @Override
  public void injectMembers(NetworkDeviceProvider instance) {  
    injectMUserProfileApiMediator(instance, mUserProfileApiMediatorProvider.get());
  }
}
