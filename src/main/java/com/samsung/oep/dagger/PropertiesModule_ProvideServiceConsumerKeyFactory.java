/*
 * Hands Dagger the String from PropertiesModule.provideServiceConsumerKey(), reading it afresh on
 * each get() with no caching.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;

public final class PropertiesModule_ProvideServiceConsumerKeyFactory implements Factory<String> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideServiceConsumerKeyFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideServiceConsumerKeyFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideServiceConsumerKeyFactory(module);
    }

    /**
     * No null check is applied, so a null from the module reaches the caller unchanged. get() and
     * outside callers share this static path.
     */
    public static String provideServiceConsumerKey(PropertiesModule module) {
        return module.provideServiceConsumerKey();
    }

    @Override
    public String get() {
        return provideServiceConsumerKey(this.module);
    }
}
