/*
 * Dagger uses this to fill a CheckoutSummaryFragment it did not construct itself: create wraps the
 * presenter provider, and injectMembers asks that provider on each call.
 */
package com.samsung.ecomm.fragment;

import com.samsung.ecomm.checkout.CheckoutPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Assigns the presenter straight into CheckoutSummaryFragment's package-private field.
 */
public final class CheckoutSummaryFragment_MembersInjector implements MembersInjector<CheckoutSummaryFragment> {
  private final Provider<CheckoutPresenter> presenterProvider;

  public CheckoutSummaryFragment_MembersInjector(Provider<CheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckoutSummaryFragment> create(Provider<CheckoutPresenter> presenterProvider) {
    return new CheckoutSummaryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckoutSummaryFragment instance) {
    // Whether each fragment gets a shared or a new presenter depends on how the provider is bound;
    // injection must happen before the fragment reads presenter.
    instance.presenter = presenterProvider.get();
  }
}
