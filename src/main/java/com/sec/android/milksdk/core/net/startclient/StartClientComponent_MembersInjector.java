/*
 * Members injector for StartClientComponent: injectMembers takes a Context and an
 * AnalyticsMediator from its providers. It sets the context through ContextInjector first, then
 * assigns the analytics field.
 */
package com.sec.android.milksdk.core.net.startclient;

import android.content.Context;

import javax.inject.Provider;

import analytics.AnalyticsMediator;

import dagger.MembersInjector;

import com.sec.android.milksdk.core.platform.ContextInjector;

public final class StartClientComponent_MembersInjector implements MembersInjector<StartClientComponent> {
  private final Provider<Context> mCtxProvider;

  private final Provider<AnalyticsMediator> analyticMediatorProvider;

  public StartClientComponent_MembersInjector(Provider<Context> mCtxProvider, Provider<AnalyticsMediator> analyticMediatorProvider) {
    this.mCtxProvider = mCtxProvider;
    this.analyticMediatorProvider = analyticMediatorProvider;
  }

  public static MembersInjector<StartClientComponent> create(Provider<Context> mCtxProvider, Provider<AnalyticsMediator> analyticMediatorProvider) {
    return new StartClientComponent_MembersInjector(mCtxProvider, analyticMediatorProvider);
  }

  /**
   * Writes the package-private analyticMediator field directly, with no null check on either
   * argument.
   */
  public static void injectAnalyticMediator(StartClientComponent instance,
      AnalyticsMediator analyticMediator) {
    instance.analyticMediator = analyticMediator;
  }

  @Override
  public void injectMembers(StartClientComponent instance) {
    ContextInjector.injectMCtx(instance, mCtxProvider.get());
    injectAnalyticMediator(instance, analyticMediatorProvider.get());
  }
}
