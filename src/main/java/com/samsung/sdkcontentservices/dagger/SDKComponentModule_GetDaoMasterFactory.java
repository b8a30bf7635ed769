/*
 * Builds the DaoMaster from an SDKDatabaseOpenHelper. get() first pulls the helper from its
 * provider, then passes it to the module method through the static getDaoMaster. The factory
 * stores only the module and the provider, so each get() repeats both calls, and any reuse comes
 * from those two.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.model.DaoMaster;
import com.samsung.sdkcontentservices.model.SDKDatabaseOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getDaoMaster.
 */
public final class SDKComponentModule_GetDaoMasterFactory implements Factory<DaoMaster> {
  private final SDKComponentModule module;

  /**
   * Resolved on every get() rather than at construction, so building the factory does not touch
   * the database helper.
   */
  private final Provider<SDKDatabaseOpenHelper> sDKDatabaseOpenHelperProvider;

  public SDKComponentModule_GetDaoMasterFactory(SDKComponentModule module, Provider<SDKDatabaseOpenHelper> sDKDatabaseOpenHelperProvider) {
    this.module = module;
    this.sDKDatabaseOpenHelperProvider = sDKDatabaseOpenHelperProvider;
  }

  @Override
  public DaoMaster get() {
    return getDaoMaster(module, sDKDatabaseOpenHelperProvider.get());
  }

  public static SDKComponentModule_GetDaoMasterFactory create(SDKComponentModule module, Provider<SDKDatabaseOpenHelper> sDKDatabaseOpenHelperProvider) {
    return new SDKComponentModule_GetDaoMasterFactory(module, sDKDatabaseOpenHelperProvider);
  }

  public static DaoMaster getDaoMaster(SDKComponentModule instance, SDKDatabaseOpenHelper sDKDatabaseOpenHelper) {
    // A null DaoMaster from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getDaoMaster(sDKDatabaseOpenHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
