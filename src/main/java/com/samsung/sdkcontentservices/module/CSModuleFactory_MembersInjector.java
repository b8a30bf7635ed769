/*
 * Fills the three module fields of a CSModuleFactory from providers passed in at creation.
 * injectMembers asks each provider once per call, so whether two factories share a module depends
 * on how each provider is scoped. The static inject methods assign a single field directly and can
 * be called on their own.
 */
package com.samsung.sdkcontentservices.module;

import com.samsung.sdkcontentservices.module.auth.Authentication;
import com.samsung.sdkcontentservices.module.net.NetHttp;
import com.samsung.sdkcontentservices.module.product.Products;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CSModuleFactory_MembersInjector implements MembersInjector<CSModuleFactory> {
  private final Provider<Authentication> authenticationProvider;
  private final Provider<NetHttp> netHttpProvider;
  private final Provider<Products> productsProvider;

  /**
   * Keeps the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public CSModuleFactory_MembersInjector(Provider<Authentication> authenticationProvider,
      Provider<NetHttp> netHttpProvider, Provider<Products> productsProvider) {
    this.authenticationProvider = authenticationProvider;
    this.netHttpProvider = netHttpProvider;
    this.productsProvider = productsProvider;
  }

  public static MembersInjector<CSModuleFactory> create(Provider<Authentication> authenticationProvider,
      Provider<NetHttp> netHttpProvider, Provider<Products> productsProvider) {
    return new CSModuleFactory_MembersInjector(authenticationProvider, netHttpProvider, productsProvider);
  }

  @Override
  public void injectMembers(CSModuleFactory instance) {
    // Fields are assigned in the order authentication, netHttp, products, and each provider's get
    // runs at this point, not when the injector was created.
    injectAuthentication(instance, authenticationProvider.get());
    injectNetHttp(instance, netHttpProvider.get());
    injectProducts(instance, productsProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null clears the module.
   */
  public static void injectAuthentication(CSModuleFactory instance, Authentication authentication) {
    instance.authentication = authentication;
  }

  public static void injectNetHttp(CSModuleFactory instance, NetHttp netHttp) {
    instance.netHttp = netHttp;
  }

  public static void injectProducts(CSModuleFactory instance, Products products) {
    instance.products = products;
  }
}
