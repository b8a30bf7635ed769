/*
 * Supplies ProductVerificationSlide with its UserProfileApiMediator by field injection, taking a
 * value from the provider on each injectMembers call.
 */
package com.samsung.sdkcontentservices.ui.product_registration.manual;

import com.sec.android.milksdk.core.Mediators.UserProfileApiMediator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductVerificationSlide_MembersInjector implements MembersInjector<ProductVerificationSlide> {
  private final Provider<UserProfileApiMediator> mUserProfileApiMediatorProvider;

  public ProductVerificationSlide_MembersInjector(
      Provider<UserProfileApiMediator> mUserProfileApiMediatorProvider) {
    this.mUserProfileApiMediatorProvider = mUserProfileApiMediatorProvider;
  }

  public static MembersInjector<ProductVerificationSlide> create(
      Provider<UserProfileApiMediator> mUserProfileApiMediatorProvider) {
    return new ProductVerificationSlide_MembersInjector(mUserProfileApiMediatorProvider);
  }

  @Override
  public void injectMembers(ProductVerificationSlide instance) {
    // Delegates to the static method, so both injection routes assign the field the same way.
    injectMUserProfileApiMediator(instance, mUserProfileApiMediatorProvider.get());
  }

  /**
   * Static, so a caller can assign the mediator without building an injector. It writes the field
   * directly, which works because the slide's field is package-private and both classes share a
   * package.
   */
  public static void injectMUserProfileApiMediator(ProductVerificationSlide instance,
      UserProfileApiMediator mUserProfileApiMediator) {
    instance.mUserProfileApiMediator = mUserProfileApiMediator;
  }
}
