/*
 * Supplies the Products module from a Context. get() reads a Context from contextProvider and
 * hands it to the module's getProductsModule through the static method, which also serves callers
 * that already hold a Context. The factory keeps no result, so repeated get() calls run the module
 * method again.
 */
package com.samsung.sdkcontentservices.dagger;

import android.content.Context;

import com.samsung.sdkcontentservices.module.product.Products;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory over SDKComponentModule.getProductsModule.
 */
public final class SDKComponentModule_GetProductsModuleFactory implements Factory<Products> {
  private final SDKComponentModule module;

  private final Provider<Context> contextProvider;

  public SDKComponentModule_GetProductsModuleFactory(SDKComponentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Products get() {
    return getProductsModule(module, contextProvider.get());
  }

  public static SDKComponentModule_GetProductsModuleFactory create(SDKComponentModule module, Provider<Context> contextProvider) {
    return new SDKComponentModule_GetProductsModuleFactory(module, contextProvider);
  }

  public static Products getProductsModule(SDKComponentModule instance, Context context) {
    // A null result throws a NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(instance.getProductsModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
