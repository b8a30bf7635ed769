package com.samsung.oep.dagger;

import sh.b_2;
import sh.d_2;

/**
 * Each get() calls the module afresh; no value is cached here.
 */
public final class PropertiesModule_ProvideRegUseSSOFactory implements b_2<Boolean> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideRegUseSSOFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideRegUseSSOFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideRegUseSSOFactory(module);
    }

    /**
     * The boxed result goes through d_2.c with the null-return message.
     */
    public static Boolean provideRegUseSSO(PropertiesModule module) {
        return d_2.c(module.provideRegUseSSO(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Boolean get() {
        return provideRegUseSSO(this.module);
    }
}
