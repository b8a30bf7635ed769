/*
 * Yields a RegisteredDeviceDBDao built from a DaoSession. get() fetches a session from
 * daoSessionProvider, then the static getRegisteredDeviceDBDao asks the module for the DAO and
 * checks that it is not null. Both calls happen on every get(), since the factory holds only the
 * module and the provider.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.model.DaoSession;
import com.samsung.sdkcontentservices.model.db.RegisteredDeviceDBDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getRegisteredDeviceDBDao.
 */
public final class SDKComponentModule_GetRegisteredDeviceDBDaoFactory implements Factory<RegisteredDeviceDBDao> {
  private final SDKComponentModule module;

  /**
   * Fetched inside get(), so the factory can be built before any session exists.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public SDKComponentModule_GetRegisteredDeviceDBDaoFactory(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public RegisteredDeviceDBDao get() {
    return getRegisteredDeviceDBDao(module, daoSessionProvider.get());
  }

  public static SDKComponentModule_GetRegisteredDeviceDBDaoFactory create(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    return new SDKComponentModule_GetRegisteredDeviceDBDaoFactory(module, daoSessionProvider);
  }

  public static RegisteredDeviceDBDao getRegisteredDeviceDBDao(SDKComponentModule instance, DaoSession daoSession) {
    // A null DAO from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.getRegisteredDeviceDBDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
