/*
 * Copies provider values into EnvironmentConfig's two protected fields, which it can reach because
 * it sits in the same package. The factory and the subclass injector both use these static
 * setters, so each field is assigned in one place.
 */
package com.samsung.oep.managers;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EnvironmentConfig_MembersInjector implements MembersInjector<EnvironmentConfig> {
  private final Provider<String> liveEngageAccountNumberProvider;

  private final Provider<String> oepConsumerKeyProvider;

  public EnvironmentConfig_MembersInjector(Provider<String> liveEngageAccountNumberProvider, Provider<String> oepConsumerKeyProvider) {
    this.liveEngageAccountNumberProvider = liveEngageAccountNumberProvider;
    this.oepConsumerKeyProvider = oepConsumerKeyProvider;
  }

  @Override
  public void injectMembers(EnvironmentConfig instance) {
    // Both providers are asked again on every call; nothing is cached here.
    injectLiveEngageAccountNumber(instance, liveEngageAccountNumberProvider.get());
    injectOepConsumerKey(instance, oepConsumerKeyProvider.get());
  }

  /**
   * The value is stored as given, with no null check.
   */
  public static void injectLiveEngageAccountNumber(EnvironmentConfig instance, String liveEngageAccountNumber) {
    instance.liveEngageAccountNumber = liveEngageAccountNumber;
  }

  public static void injectOepConsumerKey(EnvironmentConfig instance, String oepConsumerKey) {
    instance.oepConsumerKey = oepConsumerKey;
  }

  /**
   * Builds an injector bound to the given providers.
   */
  public static MembersInjector<EnvironmentConfig> create(Provider<String> liveEngageAccountNumberProvider, Provider<String> oepConsumerKeyProvider) {
    return new EnvironmentConfig_MembersInjector(liveEngageAccountNumberProvider, oepConsumerKeyProvider);
  }
}
