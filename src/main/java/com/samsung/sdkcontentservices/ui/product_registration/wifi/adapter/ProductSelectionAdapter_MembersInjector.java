/*
 * Fills the adapter's package-private networkDeviceProvider and context fields through Dagger's
 * MembersInjector contract. Each call to injectMembers takes one value from each Provider, the
 * device provider first and the context second. It stores them with the static setters, which also
 * accept instances obtained elsewhere.
 */
package com.samsung.sdkcontentservices.ui.product_registration.wifi.adapter;

import android.content.Context;

import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductSelectionAdapter_MembersInjector implements MembersInjector<ProductSelectionAdapter> {
  private final Provider<NetworkDeviceProvider> networkDeviceProvider;

  private final Provider<Context> contextProvider;

  public ProductSelectionAdapter_MembersInjector(
      Provider<NetworkDeviceProvider> networkDeviceProvider, Provider<Context> contextProvider) {
    this.networkDeviceProvider = networkDeviceProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ProductSelectionAdapter> create(
      Provider<NetworkDeviceProvider> networkDeviceProvider, Provider<Context> contextProvider) {
    return new ProductSelectionAdapter_MembersInjector(networkDeviceProvider, contextProvider);
  }

  @Override
  public void injectMembers(ProductSelectionAdapter instance) {
    injectNetworkDeviceProvider(instance, networkDeviceProvider.get());
    // The Context comes from the binding, not from the RecyclerView parent, and the adapter uses
    // it only to read the model and serial format strings.
    injectContext(instance, contextProvider.get());
  }

  public static void injectNetworkDeviceProvider(
      ProductSelectionAdapter instance, NetworkDeviceProvider networkDeviceProvider) {
    instance.networkDeviceProvider = networkDeviceProvider;
  }

  public static void injectContext(ProductSelectionAdapter instance, Context context) {
    instance.context = context;
  }
}
