/*
 * Fills the application's netHttp field from a provider, calling get() again on each injectMembers
 * call.
 */
package com.samsung.sdkcontentservices;

import com.samsung.sdkcontentservices.module.net.NetHttp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoreApplication_MembersInjector implements MembersInjector<CoreApplication> {
  private final Provider<NetHttp> netHttpProvider;

  public CoreApplication_MembersInjector(Provider<NetHttp> netHttpProvider) {
    this.netHttpProvider = netHttpProvider;
  }

  public static MembersInjector<CoreApplication> create(Provider<NetHttp> netHttpProvider) {
    return new CoreApplication_MembersInjector(netHttpProvider);
  }

  @Override
  public void injectMembers(CoreApplication instance) {
    // The provider decides whether each injection gets a new NetHttp or a shared one.
    injectNetHttp(instance, netHttpProvider.get());
  }

  /**
   * Static, so other code can set the field directly with an instance it already holds.
   */
  public static void injectNetHttp(CoreApplication instance, NetHttp netHttp) {
    instance.netHttp = netHttp;
  }
}
