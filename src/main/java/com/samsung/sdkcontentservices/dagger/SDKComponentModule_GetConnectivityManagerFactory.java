/*
 * Supplies a ConnectivityManager by delegating to the module passed to the constructor. get()
 * calls the static helper, which calls the module again each time and keeps nothing.
 */
package com.samsung.sdkcontentservices.dagger;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over SDKComponentModule.getConnectivityManager.
 */
public final class SDKComponentModule_GetConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final SDKComponentModule module;

  public SDKComponentModule_GetConnectivityManagerFactory(SDKComponentModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    return getConnectivityManager(module);
  }

  public static SDKComponentModule_GetConnectivityManagerFactory create(SDKComponentModule module) {
    return new SDKComponentModule_GetConnectivityManagerFactory(module);
  }

  public static ConnectivityManager getConnectivityManager(SDKComponentModule instance) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
    // this message, so this factory never hands out null.
    return Preconditions.checkNotNull(instance.getConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
