package com.samsung.oep.dagger;

import sh.b_2;
import sh.d_2;

/**
 * Each get() asks the module afresh; the flag is not cached.
 */
public final class PropertiesModule_ProvideUseDBConfigFactory implements b_2<Boolean> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideUseDBConfigFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideUseDBConfigFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideUseDBConfigFactory(module);
    }

    /**
     * The result goes through d_2.c with the null-return message.
     */
    public static Boolean provideUseDBConfig(PropertiesModule module) {
        return d_2.c(module.provideUseDBConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Boolean get() {
        return provideUseDBConfig(this.module);
    }
}
