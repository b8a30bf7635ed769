package com.samsung.oep.dagger;

import dagger.internal.Factory;

/**
 * Each get() delegates to the module; nothing is cached.
 */
public final class PropertiesModule_ProvideShopServiceUrlFactory implements Factory<String> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideShopServiceUrlFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideShopServiceUrlFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideShopServiceUrlFactory(module);
    }

    /**
     * There is no Preconditions.checkNotNull step here, so a null from the module is returned as is.
     */
    public static String provideShopServiceUrl(PropertiesModule module) {
        return module.provideShopServiceUrl();
    }

    @Override
    public String get() {
        return provideShopServiceUrl(this.module);
    }
}
