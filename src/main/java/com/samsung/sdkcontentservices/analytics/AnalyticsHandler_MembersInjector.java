/*
 * Fills an AnalyticsHandler's targetAnalyticsHandler from a provider. The field must be set before
 * events are sent, because trackEvent sends nothing while it is null.
 */
package com.samsung.sdkcontentservices.analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsHandler_MembersInjector implements MembersInjector<AnalyticsHandler> {
  private final Provider<IAnalyticsHandler> targetAnalyticsHandlerProvider;

  public AnalyticsHandler_MembersInjector(Provider<IAnalyticsHandler> targetAnalyticsHandlerProvider) {
    this.targetAnalyticsHandlerProvider = targetAnalyticsHandlerProvider;
  }

  public static MembersInjector<AnalyticsHandler> create(Provider<IAnalyticsHandler> targetAnalyticsHandlerProvider) {
    return new AnalyticsHandler_MembersInjector(targetAnalyticsHandlerProvider);
  }

  @Override
  public void injectMembers(AnalyticsHandler instance) {
    // If the provider gives null, that handler then drops each event without error, because
    // trackEvent checks for null.
    injectTargetAnalyticsHandler(instance, targetAnalyticsHandlerProvider.get());
  }

  public static void injectTargetAnalyticsHandler(AnalyticsHandler instance, IAnalyticsHandler targetAnalyticsHandler) {
    instance.targetAnalyticsHandler = targetAnalyticsHandler;
  }
}
