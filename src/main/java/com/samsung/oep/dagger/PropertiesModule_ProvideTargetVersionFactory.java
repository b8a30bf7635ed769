package com.samsung.oep.dagger;

import sh.b_2;
import sh.d_2;

/**
 * Each get() calls the module anew; no Integer is cached here.
 */
public final class PropertiesModule_ProvideTargetVersionFactory implements b_2<Integer> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideTargetVersionFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideTargetVersionFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideTargetVersionFactory(module);
    }

    /**
     * Passed through d_2.c with the null-return message, like the other boxed values.
     */
    public static Integer provideTargetVersion(PropertiesModule module) {
        return d_2.c(module.provideTargetVersion(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Integer get() {
        return provideTargetVersion(this.module);
    }
}
