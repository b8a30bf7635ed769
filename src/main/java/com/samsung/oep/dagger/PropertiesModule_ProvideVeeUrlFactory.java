/*
 * Turns PropertiesModule.provideVeeUrl() into a Dagger Factory<String> that re-queries the module
 * on each get().
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;

public final class PropertiesModule_ProvideVeeUrlFactory implements Factory<String> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideVeeUrlFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideVeeUrlFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideVeeUrlFactory(module);
    }

    /**
     * The String passes through unchecked, so a null from the module comes back unchanged.
     */
    public static String provideVeeUrl(PropertiesModule module) {
        return module.provideVeeUrl();
    }

    @Override
    public String get() {
        return provideVeeUrl(this.module);
    }
}
