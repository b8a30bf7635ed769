/*
 * Dagger members injector for the method slide. It holds a provider for the connectivity manager.
 * On each injectMembers call it takes a value from that provider and writes it directly into the
 * slide's protected field.
 */
package com.samsung.sdkcontentservices.ui.product_registration;

import android.net.ConnectivityManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductRegistrationMethodSlide_MembersInjector implements MembersInjector<ProductRegistrationMethodSlide> {
	  private final Provider<ConnectivityManager> connectivityManagerProvider;

	  public ProductRegistrationMethodSlide_MembersInjector(Provider<ConnectivityManager> connectivityManagerProvider) {
	    this.connectivityManagerProvider = connectivityManagerProvider;
	  }

	  public static MembersInjector<ProductRegistrationMethodSlide> create(Provider<ConnectivityManager> connectivityManagerProvider) {
	    return new ProductRegistrationMethodSlide_MembersInjector(connectivityManagerProvider);
	  }

	  @Override
	  public void injectMembers(ProductRegistrationMethodSlide instance) {
	    // The provider is asked again on every injection. Whether slides share one manager
	    // therefore depends on how the provider is bound.
	    injectConnectivityManager(instance, connectivityManagerProvider.get());
	  }

	  public static void injectConnectivityManager(
	      ProductRegistrationMethodSlide instance, ConnectivityManager connectivityManager) {
	    instance.connectivityManager = connectivityManager;
	  }
	}
