/*
 * Obtains a ProductWarrantyDao from a DaoSession. get() takes a session from daoSessionProvider,
 * then the static getProductWarrantyDao passes it to the module and rejects null. The session is
 * requested on each call, so the DAO is tied to whatever session that provider returns at that
 * moment.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.model.DaoSession;
import com.samsung.sdkcontentservices.model.db.ProductWarrantyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getProductWarrantyDao.
 */
public final class SDKComponentModule_GetProductWarrantyDaoFactory implements Factory<ProductWarrantyDao> {
  private final SDKComponentModule module;

  /**
   * Held as a Provider so the session is fetched when get() runs, not when the factory is created.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public SDKComponentModule_GetProductWarrantyDaoFactory(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ProductWarrantyDao get() {
    return getProductWarrantyDao(module, daoSessionProvider.get());
  }

  public static SDKComponentModule_GetProductWarrantyDaoFactory create(SDKComponentModule module, Provider<DaoSession> daoSessionProvider) {
    return new SDKComponentModule_GetProductWarrantyDaoFactory(module, daoSessionProvider);
  }

  public static ProductWarrantyDao getProductWarrantyDao(SDKComponentModule instance, DaoSession daoSession) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getProductWarrantyDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
