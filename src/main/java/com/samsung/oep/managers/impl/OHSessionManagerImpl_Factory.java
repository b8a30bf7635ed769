/*
 * Dagger factory that builds OHSessionManagerImpl through its two-argument constructor, the one
 * that also sets the environment config. get() asks both providers for a value on every call and
 * returns a new manager each time; create only wraps the two providers, and newInstance skips
 * providers and takes the values directly.
 */
package com.samsung.oep.managers.impl;

import android.content.Context;

import com.samsung.oep.managers.OHEnvironmentConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OHSessionManagerImpl_Factory implements Factory<OHSessionManagerImpl> {
  private final Provider<Context> ctxProvider;

  private final Provider<OHEnvironmentConfig> eConfigProvider;

  public OHSessionManagerImpl_Factory(Provider<Context> ctxProvider,
      Provider<OHEnvironmentConfig> eConfigProvider) {
    this.ctxProvider = ctxProvider;
    this.eConfigProvider = eConfigProvider;
  }

  @Override
  public OHSessionManagerImpl get() {
    return new OHSessionManagerImpl(ctxProvider.get(), eConfigProvider.get());
  }

  public static OHSessionManagerImpl_Factory create(Provider<Context> ctxProvider,
      Provider<OHEnvironmentConfig> eConfigProvider) {
    return new OHSessionManagerImpl_Factory(ctxProvider, eConfigProvider);
  }

  public static OHSessionManagerImpl newInstance(Context ctx, OHEnvironmentConfig eConfig) {
    return new OHSessionManagerImpl(ctx, eConfig);
  }
}
