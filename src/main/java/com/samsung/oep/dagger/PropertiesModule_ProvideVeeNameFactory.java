/*
 * Supplies Dagger with the String from PropertiesModule.provideVeeName(), asking the module again
 * on every get() with no caching.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;

public final class PropertiesModule_ProvideVeeNameFactory implements Factory<String> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideVeeNameFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideVeeNameFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideVeeNameFactory(module);
    }

    /**
     * No checkNotNull is applied here, so a null from the module is returned as is.
     */
    public static String provideVeeName(PropertiesModule module) {
        return module.provideVeeName();
    }

    @Override
    public String get() {
        return provideVeeName(this.module);
    }
}
