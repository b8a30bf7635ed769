/*
 * Injects the two inherited EnvironmentConfig fields into an OHEnvironmentConfig by reusing the
 * parent injector's static setters instead of assigning the fields itself. OHEnvironmentConfig
 * adds no fields, so only these two are set.
 */
package com.samsung.oep.managers;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OHEnvironmentConfig_MembersInjector implements MembersInjector<OHEnvironmentConfig> {
  private final Provider<String> liveEngageAccountNumberProvider;

  private final Provider<String> oepConsumerKeyProvider;

  public OHEnvironmentConfig_MembersInjector(Provider<String> liveEngageAccountNumberProvider, Provider<String> oepConsumerKeyProvider) {
    this.liveEngageAccountNumberProvider = liveEngageAccountNumberProvider;
    this.oepConsumerKeyProvider = oepConsumerKeyProvider;
  }

  @Override
  public void injectMembers(OHEnvironmentConfig instance) {
    // Same order as the parent injector: account number first, then consumer key, each read from
    // its provider at call time.
    EnvironmentConfig_MembersInjector.injectLiveEngageAccountNumber(instance, liveEngageAccountNumberProvider.get());
    EnvironmentConfig_MembersInjector.injectOepConsumerKey(instance, oepConsumerKeyProvider.get());
  }

  public static MembersInjector<OHEnvironmentConfig> create(Provider<String> liveEngageAccountNumberProvider, Provider<String> oepConsumerKeyProvider) {
    return new OHEnvironmentConfig_MembersInjector(liveEngageAccountNumberProvider, oepConsumerKeyProvider);
  }
}
