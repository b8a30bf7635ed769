/*
 * Supplies an Integer to Dagger by calling PropertiesModule.provideTargetVersion() each time get()
 * runs. The factory holds only the module and keeps no copy of the value.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertiesModule_ProvideTargetVersionFactory implements Factory<Integer> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideTargetVersionFactory(PropertiesModule module) {
        this.module = module;
    }

    /**
     * Static creator equivalent to the constructor. It builds a new factory on each call, so two
     * calls yield distinct instances over the same module.
     */
    public static PropertiesModule_ProvideTargetVersionFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideTargetVersionFactory(module);
    }

    /**
     * Passed through Preconditions.checkNotNull with the null-return message, like the other boxed values.
     */
    public static Integer provideTargetVersion(PropertiesModule module) {
        return Preconditions.checkNotNull(module.provideTargetVersion(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Integer get() {
        return provideTargetVersion(this.module);
    }
}
