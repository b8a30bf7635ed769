package com.samsung.oep.dagger;

import sh.b_2;
import sh.d_2;

/**
 * Each get() calls the module again, so nothing is kept between calls.
 */
public final class PropertiesModule_ProvideUseNewRelicFactory implements b_2<Boolean> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideUseNewRelicFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideUseNewRelicFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideUseNewRelicFactory(module);
    }

    /**
     * The Boolean passes through d_2.c with the null-return message.
     */
    public static Boolean provideUseNewRelic(PropertiesModule module) {
        return d_2.c(module.provideUseNewRelic(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Boolean get() {
        return provideUseNewRelic(this.module);
    }
}
