/*
 * Produces a DaoSession from a DaoMaster, the step between the database helper and the DAO
 * factories here that each take a Provider<DaoSession>. On every call, get() asks
 * daoMasterProvider for a master and hands it to the module's getDaoSession through the static
 * helper.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.model.DaoMaster;
import com.samsung.sdkcontentservices.model.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getDaoSession.
 */
public final class SDKComponentModule_GetDaoSessionFactory implements Factory<DaoSession> {
  private final SDKComponentModule module;

  private final Provider<DaoMaster> daoMasterProvider;

  public SDKComponentModule_GetDaoSessionFactory(SDKComponentModule module, Provider<DaoMaster> daoMasterProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {
    return getDaoSession(module, daoMasterProvider.get());
  }

  public static SDKComponentModule_GetDaoSessionFactory create(SDKComponentModule module, Provider<DaoMaster> daoMasterProvider) {
    return new SDKComponentModule_GetDaoSessionFactory(module, daoMasterProvider);
  }

  public static DaoSession getDaoSession(SDKComponentModule instance, DaoMaster daoMaster) {
    // The null check makes a missing session fail here with a NullPointerException rather than
    // later inside a DAO factory.
    return Preconditions.checkNotNull(instance.getDaoSession(daoMaster), "Cannot return null from a non-@Nullable @Provides method");
  }
}
