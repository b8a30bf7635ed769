/*
 * Wraps SDKComponentModule.getAnalyticsHandler so a handler can be fetched either through an
 * instance's get() or directly through the static method, which rejects a null result.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.analytics.IAnalyticsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKComponentModule_GetAnalyticsHandlerFactory implements Factory<IAnalyticsHandler> {
  private final SDKComponentModule module;

  public SDKComponentModule_GetAnalyticsHandlerFactory(SDKComponentModule module) {
    this.module = module;
  }

  @Override
  public IAnalyticsHandler get() {
    return getAnalyticsHandler(module);
  }

  public static SDKComponentModule_GetAnalyticsHandlerFactory create(SDKComponentModule module) {
    return new SDKComponentModule_GetAnalyticsHandlerFactory(module);
  }

  public static IAnalyticsHandler getAnalyticsHandler(SDKComponentModule instance) {
    // Throws NullPointerException with this message when the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.getAnalyticsHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
