/*
 * Returns a UserProfileDao over a DaoSession. get() obtains a session from daoSessionProvider, and
 * the static getUserProfileDao passes it to the module and rejects null. Code that already holds a
 * session can call the static method directly, while get() repeats the session lookup every time.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.model.DaoSession;
import com.samsung.sdkcontentservices.model.UserProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getUserProfileDao.
 */
public final class SDKComponentModule_GetUserProfileDaoFactory implements Factory<UserProfileDao> {
  private final SDKComponentModule module;

  /**
   * Held as a Provider so the session is asked for only when get() runs.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public SDKComponentModule_GetUserProfileDaoFactory(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserProfileDao get() {
    return getUserProfileDao(module, daoSessionProvider.get());
  }

  public static SDKComponentModule_GetUserProfileDaoFactory create(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    return new SDKComponentModule_GetUserProfileDaoFactory(module, daoSessionProvider);
  }

  public static UserProfileDao getUserProfileDao(SDKComponentModule instance, DaoSession daoSession) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getUserProfileDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
