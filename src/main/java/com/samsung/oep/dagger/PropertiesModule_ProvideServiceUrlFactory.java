/*
 * Wraps PropertiesModule.provideServiceUrl() as a Dagger Factory<String>. get() delegates through
 * the static method, so both routes return the same value.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;

public final class PropertiesModule_ProvideServiceUrlFactory implements Factory<String> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideServiceUrlFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideServiceUrlFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideServiceUrlFactory(module);
    }

    /**
     * Returns the module's value unchecked, so null passes straight through.
     */
    public static String provideServiceUrl(PropertiesModule module) {
        return module.provideServiceUrl();
    }

    @Override
    public String get() {
        return provideServiceUrl(this.module);
    }
}
