/*
 * Exposes PropertiesModule.provideServiceUrlNoVersion() to Dagger as a Factory<String>, calling
 * the module again on every get() instead of storing the result.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;

public final class PropertiesModule_ProvideServiceUrlNoVersionFactory implements Factory<String> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideServiceUrlNoVersionFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideServiceUrlNoVersionFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideServiceUrlNoVersionFactory(module);
    }

    /**
     * Unlike the Boolean, Integer and Long providers, no checkNotNull wraps this call, so a null
     * URL is returned as is.
     */
    public static String provideServiceUrlNoVersion(PropertiesModule module) {
        return module.provideServiceUrlNoVersion();
    }

    @Override
    public String get() {
        return provideServiceUrlNoVersion(this.module);
    }
}
