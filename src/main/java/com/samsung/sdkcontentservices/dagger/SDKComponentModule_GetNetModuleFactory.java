/*
 * Supplies NetHttp by reading a Context from its provider and passing it to the module's
 * getNetModule. The static method is the shared path for get() and for callers that already hold a
 * Context. Nothing is cached, so each get() runs both steps again.
 */
package com.samsung.sdkcontentservices.dagger;

import android.content.Context;

import com.samsung.sdkcontentservices.module.net.NetHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getNetModule.
 */
public final class SDKComponentModule_GetNetModuleFactory implements Factory<NetHttp> {
  private final SDKComponentModule module;

  private final Provider<Context> contextProvider;

  public SDKComponentModule_GetNetModuleFactory(SDKComponentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetHttp get() {
    return getNetModule(module, contextProvider.get());
  }

  public static SDKComponentModule_GetNetModuleFactory create(SDKComponentModule module, Provider<Context> contextProvider) {
    return new SDKComponentModule_GetNetModuleFactory(module, contextProvider);
  }

  public static NetHttp getNetModule(SDKComponentModule instance, Context context) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getNetModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
