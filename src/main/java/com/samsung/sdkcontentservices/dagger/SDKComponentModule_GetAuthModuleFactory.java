/*
 * Supplies Authentication by calling the module's getAuthModule with a Context from the provider.
 * Each get() makes a new call, so whether instances are shared is up to the module or the
 * component's scope.
 */
package com.samsung.sdkcontentservices.dagger;

import android.content.Context;

import com.samsung.sdkcontentservices.module.auth.Authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getAuthModule.
 */
public final class SDKComponentModule_GetAuthModuleFactory implements Factory<Authentication> {
  private final SDKComponentModule module;

  private final Provider<Context> contextProvider;

  public SDKComponentModule_GetAuthModuleFactory(SDKComponentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Authentication get() {
    return getAuthModule(module, contextProvider.get());
  }

  public static SDKComponentModule_GetAuthModuleFactory create(SDKComponentModule module, Provider<Context> contextProvider) {
    return new SDKComponentModule_GetAuthModuleFactory(module, contextProvider);
  }

  public static Authentication getAuthModule(SDKComponentModule instance, Context context) {
    // If getAuthModule returns null, this throws a NullPointerException with this message at once,
    // instead of letting null reach the objects that need Authentication.
    return Preconditions.checkNotNull(instance.getAuthModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
