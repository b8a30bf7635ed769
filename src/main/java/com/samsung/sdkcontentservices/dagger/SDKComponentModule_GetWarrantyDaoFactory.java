/*
 * Produces a WarrantyDao from a DaoSession. get() takes a session from daoSessionProvider, and the
 * static getWarrantyDao forwards it to the module and fails on null. No DAO or session is stored,
 * so each get() redoes both calls.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.model.DaoSession;
import com.samsung.sdkcontentservices.model.db.WarrantyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getWarrantyDao.
 */
public final class SDKComponentModule_GetWarrantyDaoFactory implements Factory<WarrantyDao> {
  private final SDKComponentModule module;

  /**
   * Resolved when get() runs, so building the factory needs no session.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public SDKComponentModule_GetWarrantyDaoFactory(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public WarrantyDao get() {
    return getWarrantyDao(module, daoSessionProvider.get());
  }

  public static SDKComponentModule_GetWarrantyDaoFactory create(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    return new SDKComponentModule_GetWarrantyDaoFactory(module, daoSessionProvider);
  }

  public static WarrantyDao getWarrantyDao(SDKComponentModule instance, DaoSession daoSession) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getWarrantyDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
