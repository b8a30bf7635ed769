/*
 * Supplies the Context held by the module. get() forwards to the static getContext; several
 * factories in this package take a Context through a Provider argument.
 */
package com.samsung.sdkcontentservices.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over SDKComponentModule.getContext.
 */
public final class SDKComponentModule_GetContextFactory implements Factory<Context> {
  private final SDKComponentModule module;

  public SDKComponentModule_GetContextFactory(SDKComponentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getContext(module);
  }

  public static SDKComponentModule_GetContextFactory create(SDKComponentModule module) {
    return new SDKComponentModule_GetContextFactory(module);
  }

  public static Context getContext(SDKComponentModule instance) {
    // A null Context from the module fails here with a NullPointerException and this message
    // instead of being returned to the caller.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
