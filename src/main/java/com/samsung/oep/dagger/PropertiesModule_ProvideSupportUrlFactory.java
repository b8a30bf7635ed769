/*
 * Makes PropertiesModule.provideSupportUrl() available as a Dagger Factory<String>, re-reading the
 * module on each get().
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;

public final class PropertiesModule_ProvideSupportUrlFactory implements Factory<String> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideSupportUrlFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideSupportUrlFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideSupportUrlFactory(module);
    }

    /**
     * The module's String is returned without a null check, so null reaches whoever injects it.
     */
    public static String provideSupportUrl(PropertiesModule module) {
        return module.provideSupportUrl();
    }

    @Override
    public String get() {
        return provideSupportUrl(this.module);
    }
}
