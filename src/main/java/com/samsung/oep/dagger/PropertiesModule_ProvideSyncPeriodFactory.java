/*
 * Gives Dagger a Long from PropertiesModule.provideSyncPeriod(), calling the module on each get()
 * with no caching. The module reference is fixed by the constructor.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertiesModule_ProvideSyncPeriodFactory implements Factory<Long> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideSyncPeriodFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideSyncPeriodFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideSyncPeriodFactory(module);
    }

    /**
     * Goes through Preconditions.checkNotNull with the null-return message before it is returned.
     */
    public static Long provideSyncPeriod(PropertiesModule module) {
        return Preconditions.checkNotNull(module.provideSyncPeriod(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Long get() {
        // Shares the static path with outside callers, so both see the same NullPointerException
        // if the module yields null.
        return provideSyncPeriod(this.module);
    }
}
