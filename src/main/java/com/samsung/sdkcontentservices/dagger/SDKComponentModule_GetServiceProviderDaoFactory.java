/*
 * Supplies a ServiceProviderDao. get() takes a DaoSession from daoSessionProvider, and the static
 * getServiceProviderDao asks the module for the DAO over that session. The static form lets code
 * that already holds a session skip the provider, and both paths share the same null check.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.model.DaoSession;
import com.samsung.sdkcontentservices.model.db.ServiceProviderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getServiceProviderDao.
 */
public final class SDKComponentModule_GetServiceProviderDaoFactory implements Factory<ServiceProviderDao> {
  private final SDKComponentModule module;

  /**
   * Resolved on each get(), so the DAO comes from the session the provider returns at that moment.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public SDKComponentModule_GetServiceProviderDaoFactory(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ServiceProviderDao get() {
    return getServiceProviderDao(module, daoSessionProvider.get());
  }

  public static SDKComponentModule_GetServiceProviderDaoFactory create(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    return new SDKComponentModule_GetServiceProviderDaoFactory(module, daoSessionProvider);
  }

  public static ServiceProviderDao getServiceProviderDao(SDKComponentModule instance, DaoSession daoSession) {
    // A null DAO throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.getServiceProviderDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
