/*
 * Exposes PropertiesModule.provideUseNewRelic() to Dagger as a Factory<Boolean>. get() forwards to
 * the static method, which calls the module afresh on every request.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertiesModule_ProvideUseNewRelicFactory implements Factory<Boolean> {
    /**
     * Set once by the constructor and never reassigned. Every get() reads the module's current
     * flag through this reference.
     */
    private final PropertiesModule module;

    public PropertiesModule_ProvideUseNewRelicFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideUseNewRelicFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideUseNewRelicFactory(module);
    }

    /**
     * The Boolean passes through Preconditions.checkNotNull with the null-return message.
     */
    public static Boolean provideUseNewRelic(PropertiesModule module) {
        return Preconditions.checkNotNull(module.provideUseNewRelic(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Boolean get() {
        return provideUseNewRelic(this.module);
    }
}
