/*
 * Sets the userProfileDao field of a ServiceGetUserProfile.GetUserProfileCallable. The injector
 * holds a provider, and injectMembers takes a value from it and passes it to the static
 * injectUserProfileDao, which assigns the field.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.samsung.sdkcontentservices.model.UserProfileDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceGetUserProfile_GetUserProfileCallable_MembersInjector implements MembersInjector<ServiceGetUserProfile.GetUserProfileCallable> {
  private final Provider<UserProfileDao> userProfileDaoProvider;

  public ServiceGetUserProfile_GetUserProfileCallable_MembersInjector(Provider<UserProfileDao> userProfileDaoProvider) {
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  public static MembersInjector<ServiceGetUserProfile.GetUserProfileCallable> create(Provider<UserProfileDao> userProfileDaoProvider) {
    return new ServiceGetUserProfile_GetUserProfileCallable_MembersInjector(userProfileDaoProvider);
  }

  @Override
  public void injectMembers(ServiceGetUserProfile.GetUserProfileCallable instance) {
    // The provider is asked on each injection rather than at construction, so every instance gets
    // whatever the provider yields at that moment.
    injectUserProfileDao(instance, userProfileDaoProvider.get());
  }

  /**
   * Being public and static, this can set the field from a value the caller already holds, with no
   * provider or injector instance.
   */
  public static void injectUserProfileDao(ServiceGetUserProfile.GetUserProfileCallable instance, UserProfileDao userProfileDao) {
    instance.userProfileDao = userProfileDao;
  }
}
