/*
 * Provides a String to Dagger from PropertiesModule.provideUserAgent(), fetched through the module
 * again on every get().
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;

public final class PropertiesModule_ProvideUserAgentFactory implements Factory<String> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideUserAgentFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideUserAgentFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideUserAgentFactory(module);
    }

    /**
     * Returned without a null check, so a null user agent from the module passes straight to the
     * caller.
     */
    public static String provideUserAgent(PropertiesModule module) {
        return module.provideUserAgent();
    }

    @Override
    public String get() {
        return provideUserAgent(this.module);
    }
}
