/*
 * Serves the app's analytics object for dependency injection. Each get() asks the held module
 * again through provideHelper and returns its result only when it is not null.
 */
package com.sec.android.milksdk.core.platform;

import analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for the app's analytics.
 */
public final class BaseAnalyticsHelperModule_ProvideHelperFactory implements Factory<Analytics> {
    private final BaseAnalyticsHelperModule module;

    public BaseAnalyticsHelperModule_ProvideHelperFactory(BaseAnalyticsHelperModule module) {
        this.module = module;
    }

    /**
     * Same as the constructor; the module kept here is the one every later get() asks.
     */
    public static BaseAnalyticsHelperModule_ProvideHelperFactory create(BaseAnalyticsHelperModule module) {
        return new BaseAnalyticsHelperModule_ProvideHelperFactory(module);
    }

    @Override
    public Analytics get() {
        // A null from provideHelper throws a NullPointerException with this message instead of
        // reaching the part being injected.
        return Preconditions.checkNotNull(module.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
