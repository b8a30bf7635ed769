/*
 * Creates the SDKDatabaseOpenHelper that the DaoMaster factory takes as its input, from a Context
 * read out of contextProvider. get() passes that Context to the module's
 * getSDKSdkDatabaseOpenHelper through the static method, which rejects null. Each call repeats the
 * lookup and the module call.
 */
package com.samsung.sdkcontentservices.dagger;

import android.content.Context;

import com.samsung.sdkcontentservices.model.SDKDatabaseOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getSDKSdkDatabaseOpenHelper.
 */
public final class SDKComponentModule_GetSDKSdkDatabaseOpenHelperFactory implements Factory<SDKDatabaseOpenHelper> {
  private final SDKComponentModule module;

  /**
   * Looked up on each get() rather than stored, so the Context used is the one the provider gives
   * at call time.
   */
  private final Provider<Context> contextProvider;

  public SDKComponentModule_GetSDKSdkDatabaseOpenHelperFactory(SDKComponentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SDKDatabaseOpenHelper get() {
    return getSDKSdkDatabaseOpenHelper(module, contextProvider.get());
  }

  public static SDKComponentModule_GetSDKSdkDatabaseOpenHelperFactory create(SDKComponentModule module, Provider<Context> contextProvider) {
    return new SDKComponentModule_GetSDKSdkDatabaseOpenHelperFactory(module, contextProvider);
  }

  public static SDKDatabaseOpenHelper getSDKSdkDatabaseOpenHelper(SDKComponentModule instance, Context context) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getSDKSdkDatabaseOpenHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
