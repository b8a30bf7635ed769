/*
 * Hands out a ServiceTypeDao built over a DaoSession. get() reads the session from
 * daoSessionProvider, and the static getServiceTypeDao passes it to the module and checks the
 * result. The factory stores only the module and the provider, so each call repeats both steps.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.model.DaoSession;
import com.samsung.sdkcontentservices.model.db.ServiceTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getServiceTypeDao.
 */
public final class SDKComponentModule_GetServiceTypeDaoFactory implements Factory<ServiceTypeDao> {
  private final SDKComponentModule module;

  /**
   * Fetched on each get() rather than held as a session, so the factory may be created first.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public SDKComponentModule_GetServiceTypeDaoFactory(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ServiceTypeDao get() {
    return getServiceTypeDao(module, daoSessionProvider.get());
  }

  public static SDKComponentModule_GetServiceTypeDaoFactory create(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    return new SDKComponentModule_GetServiceTypeDaoFactory(module, daoSessionProvider);
  }

  public static ServiceTypeDao getServiceTypeDao(SDKComponentModule instance, DaoSession daoSession) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getServiceTypeDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
