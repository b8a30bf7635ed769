/*
 * Returns the auth DAO for a DaoSession. get() draws a session from daoSessionProvider and passes
 * it through the static method to the module, whose result must not be null. The factory holds
 * only the module and a provider, so it repeats both steps on every call and keeps no DAO of its
 * own.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.model.DaoSession;
import com.samsung.sdkcontentservices.model.SamsungAuthDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getSamsungAuthDao.
 */
public final class SDKComponentModule_GetSamsungAuthDaoFactory implements Factory<SamsungAuthDao> {
  private final SDKComponentModule module;

  /**
   * Read in get() rather than in the constructor, so no session is needed to build the factory.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public SDKComponentModule_GetSamsungAuthDaoFactory(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SamsungAuthDao get() {
    return getSamsungAuthDao(module, daoSessionProvider.get());
  }

  public static SDKComponentModule_GetSamsungAuthDaoFactory create(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    return new SDKComponentModule_GetSamsungAuthDaoFactory(module, daoSessionProvider);
  }

  public static SamsungAuthDao getSamsungAuthDao(SDKComponentModule instance, DaoSession daoSession) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getSamsungAuthDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
