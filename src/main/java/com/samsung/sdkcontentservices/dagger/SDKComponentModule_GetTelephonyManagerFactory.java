/*
 * Supplies a TelephonyManager by reading a Context from contextProvider and passing it to the
 * module's getTelephonyManager, a path that get() and the static method share. Unlike the
 * ConnectivityManager factory, this one needs a Context. It caches nothing, so each get() calls
 * the provider and the module again.
 */
package com.samsung.sdkcontentservices.dagger;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getTelephonyManager.
 */
public final class SDKComponentModule_GetTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final SDKComponentModule module;

  private final Provider<Context> contextProvider;

  public SDKComponentModule_GetTelephonyManagerFactory(SDKComponentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    return getTelephonyManager(module, contextProvider.get());
  }

  public static SDKComponentModule_GetTelephonyManagerFactory create(SDKComponentModule module, Provider<Context> contextProvider) {
    return new SDKComponentModule_GetTelephonyManagerFactory(module, contextProvider);
  }

  public static TelephonyManager getTelephonyManager(SDKComponentModule instance, Context context) {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.getTelephonyManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
