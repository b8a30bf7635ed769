/*
 * Returns the module's NetworkDeviceProvider with no other dependency. Both get() and the static
 * method end in one module call that is checked for null, and create() does the same as calling
 * the constructor.
 */
package com.samsung.sdkcontentservices.dagger;

import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over SDKComponentModule.getNetworkDeviceProvider.
 */
public final class SDKComponentModule_GetNetworkDeviceProviderFactory implements Factory<NetworkDeviceProvider> {
  private final SDKComponentModule module;

  public SDKComponentModule_GetNetworkDeviceProviderFactory(SDKComponentModule module) {
    this.module = module;
  }

  @Override
  public NetworkDeviceProvider get() {
    return getNetworkDeviceProvider(module);
  }

  public static SDKComponentModule_GetNetworkDeviceProviderFactory create(SDKComponentModule module) {
    return new SDKComponentModule_GetNetworkDeviceProviderFactory(module);
  }

  public static NetworkDeviceProvider getNetworkDeviceProvider(SDKComponentModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.getNetworkDeviceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
