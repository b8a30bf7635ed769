/*
 * Produces a ServiceRequestDao from a DaoSession. get() asks daoSessionProvider for a session,
 * then calls the static getServiceRequestDao, which forwards to the module and fails if the module
 * returns null. Nothing is cached here, so each get() repeats the session lookup and the module
 * call.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.model.DaoSession;
import com.samsung.sdkcontentservices.model.db.ServiceRequestDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getServiceRequestDao.
 */
public final class SDKComponentModule_GetServiceRequestDaoFactory implements Factory<ServiceRequestDao> {
  private final SDKComponentModule module;

  /**
   * Kept as a Provider so the session is obtained only when a DAO is requested.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public SDKComponentModule_GetServiceRequestDaoFactory(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ServiceRequestDao get() {
    return getServiceRequestDao(module, daoSessionProvider.get());
  }

  public static SDKComponentModule_GetServiceRequestDaoFactory create(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    return new SDKComponentModule_GetServiceRequestDaoFactory(module, daoSessionProvider);
  }

  public static ServiceRequestDao getServiceRequestDao(SDKComponentModule instance, DaoSession daoSession) {
    // checkNotNull throws a NullPointerException with this message if the module gives null.
    return Preconditions.checkNotNull(instance.getServiceRequestDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
