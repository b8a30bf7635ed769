/*
 * Dagger members injector that fills four fields of an existing TCService: session manager,
 * beacons, analytics and id mapper. injectMembers asks each provider for a value on every call, in
 * that order, and hands it to the matching static inject method, which assigns the field directly.
 */
package com.samsung.oep.services;

import analytics.Analytics;

import com.samsung.oep.managers.OHSessionManager;

import logging.Beacons;

import dagger.MembersInjector;

import javax.inject.Provider;

import idmapper.IdMapper;

public final class TCService_MembersInjector implements MembersInjector<TCService> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<Beacons> mBeaconsProvider;

  private final Provider<IdMapper> mIdMapperProvider;

  private final Provider<OHSessionManager> mSessionManagerProvider;

  /**
   * Parameter order is session manager, beacons, analytics, id mapper, the same as in create.
   */
  public TCService_MembersInjector(Provider<OHSessionManager> mSessionManagerProvider,
      Provider<Beacons> mBeaconsProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<IdMapper> mIdMapperProvider) {
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mBeaconsProvider = mBeaconsProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mIdMapperProvider = mIdMapperProvider;
  }

  @Override
  public void injectMembers(TCService instance) {
    // The fields are assigned directly from this package, so they must stay visible here; making
    // any of them private would break these assignments.
    injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMBeacons(instance, mBeaconsProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMIdMapper(instance, mIdMapperProvider.get());
  }

  public static MembersInjector<TCService> create(
      Provider<OHSessionManager> mSessionManagerProvider, Provider<Beacons> mBeaconsProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<IdMapper> mIdMapperProvider) {
    return new TCService_MembersInjector(
        mSessionManagerProvider, mBeaconsProvider, mAnalyticsProvider, mIdMapperProvider);
  }

  /**
   * Each static method sets one field alone, so a caller can set a single dependency without going
   * through providers.
   */
  public static void injectMSessionManager(TCService instance,
      OHSessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectMBeacons(TCService instance, Beacons mBeacons) {
    instance.mBeacons = mBeacons;
  }

  public static void injectMAnalytics(TCService instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMIdMapper(TCService instance, IdMapper mIdMapper) {
    instance.mIdMapper = mIdMapper;
  }
}
