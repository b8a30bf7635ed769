/*
 * Dagger members injector that fills six fields of a DeepLinkCallBackImpl from providers. The
 * constructor or create stores the providers; injectMembers then pulls one value from each and
 * passes it to the matching static inject method, which writes the field directly, so those fields
 * must be visible within this package.
 */
package com.samsung.ecomm.commons.ui.deeplink;

import com.samsung.ecomm.commons.ui.AppRouter;
import com.sec.android.milksdk.core.Mediators.UserPreferenceMediator;
import com.sec.android.milksdk.core.Mediators.SsoApiMediator;
import com.sec.android.milksdk.core.Mediators.EcomAuthMediator;

import javax.inject.Provider;

import dagger.MembersInjector;

import analytics.Analytics;

import logging.Beacons;

public final class DeepLinkCallBackImpl_MembersInjector implements MembersInjector<DeepLinkCallBackImpl> {
  /**
   * Each provider is stored once and only read afterwards, so one injector can serve many
   * instances.
   */
  private final Provider<Beacons> mBeaconsProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<SsoApiMediator> ssoApiMediatorProvider;

  private final Provider<AppRouter> mRouterProvider;

  private final Provider<EcomAuthMediator> ecomAuthMediatorProvider;

  private final Provider<UserPreferenceMediator> mUserPreferenceMediatorProvider;

  public DeepLinkCallBackImpl_MembersInjector(Provider<Beacons> mBeaconsProvider, Provider<Analytics> mAnalyticsProvider, Provider<SsoApiMediator> ssoApiMediatorProvider, Provider<AppRouter> mRouterProvider, Provider<EcomAuthMediator> ecomAuthMediatorProvider, Provider<UserPreferenceMediator> mUserPreferenceMediatorProvider) {  
    this.mBeaconsProvider = mBeaconsProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.ssoApiMediatorProvider = ssoApiMediatorProvider;
    this.mRouterProvider = mRouterProvider;
    this.ecomAuthMediatorProvider = ecomAuthMediatorProvider;
    this.mUserPreferenceMediatorProvider = mUserPreferenceMediatorProvider;
  }

  /**
   * Static factory equivalent to the constructor; providers are kept, not resolved, so nothing is
   * fetched until injectMembers runs.
   */
  public static MembersInjector<DeepLinkCallBackImpl> create(Provider<Beacons> mBeaconsProvider, Provider<Analytics> mAnalyticsProvider, Provider<SsoApiMediator> ssoApiMediatorProvider, Provider<AppRouter> mRouterProvider, Provider<EcomAuthMediator> ecomAuthMediatorProvider, Provider<UserPreferenceMediator> mUserPreferenceMediatorProvider) {  
    return new DeepLinkCallBackImpl_MembersInjector(mBeaconsProvider, mAnalyticsProvider, ssoApiMediatorProvider, mRouterProvider, ecomAuthMediatorProvider, mUserPreferenceMediatorProvider);
  }

  /**
   * Calls get on every provider each time it runs, in the fixed order beacons, analytics, SSO,
   * router, auth, preferences; whether the same object comes back depends on each provider.
   */
  @Override
  public void injectMembers(DeepLinkCallBackImpl instance) {  
    injectMBeacons(instance, mBeaconsProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectSsoApiMediator(instance, ssoApiMediatorProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectEcomAuthMediator(instance, ecomAuthMediatorProvider.get());
    injectMUserPreferenceMediator(instance, mUserPreferenceMediatorProvider.get());
  }

  /**
   * Each static inject method sets one field with no null check, so code that builds an instance
   * by hand can call them one at a time.
   */
  public static void injectMBeacons(DeepLinkCallBackImpl instance, Beacons mBeacons) {  
    instance.mBeacons = mBeacons;
  }

  public static void injectMAnalytics(DeepLinkCallBackImpl instance, Analytics mAnalytics) {  
    instance.mAnalytics = mAnalytics;
  }

  public static void injectSsoApiMediator(DeepLinkCallBackImpl instance, SsoApiMediator ssoApiMediator) {  
    instance.ssoApiMediator = ssoApiMediator;
  }

  public static void injectMRouter(DeepLinkCallBackImpl instance, AppRouter mRouter) {  
    instance.mRouter = mRouter;
  }

  public static void injectEcomAuthMediator(DeepLinkCallBackImpl instance, EcomAuthMediator ecomAuthMediator) {  
    instance.ecomAuthMediator = ecomAuthMediator;
  }

  public static void injectMUserPreferenceMediator(DeepLinkCallBackImpl instance, UserPreferenceMediator mUserPreferenceMediator) {  
    instance.mUserPreferenceMediator = mUserPreferenceMediator;
  }
}
