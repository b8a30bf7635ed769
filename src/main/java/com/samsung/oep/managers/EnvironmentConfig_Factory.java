/*
 * Builds EnvironmentConfig objects for the dependency graph: each get() runs the constructor, then
 * overwrites both fields with values from its two providers through the static setters of
 * EnvironmentConfig_MembersInjector.
 */
package com.samsung.oep.managers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnvironmentConfig_Factory implements Factory<EnvironmentConfig> {
  private final Provider<String> liveEngageAccountNumberProvider;

  private final Provider<String> oepConsumerKeyProvider;

  public EnvironmentConfig_Factory(Provider<String> liveEngageAccountNumberProvider, Provider<String> oepConsumerKeyProvider) {
    this.liveEngageAccountNumberProvider = liveEngageAccountNumberProvider;
    this.oepConsumerKeyProvider = oepConsumerKeyProvider;
  }

  @Override
  public EnvironmentConfig get() {
    EnvironmentConfig instance = new EnvironmentConfig();
    // These writes come after the constructor's own injector call, so the provider values are what
    // the instance finally holds.
    EnvironmentConfig_MembersInjector.injectLiveEngageAccountNumber(instance, liveEngageAccountNumberProvider.get());
    EnvironmentConfig_MembersInjector.injectOepConsumerKey(instance, oepConsumerKeyProvider.get());
    return instance;
  }

  public static EnvironmentConfig_Factory create(Provider<String> liveEngageAccountNumberProvider, Provider<String> oepConsumerKeyProvider) {
    return new EnvironmentConfig_Factory(liveEngageAccountNumberProvider, oepConsumerKeyProvider);
  }

  /**
   * Creates a new instance of {@link EnvironmentConfig} using its no-argument constructor.
   */
  public static EnvironmentConfig newInstance() {
    // Unlike get(), leaves both fields as the constructor left them.
    EnvironmentConfig instance = new EnvironmentConfig();
    return instance;
  }
}
