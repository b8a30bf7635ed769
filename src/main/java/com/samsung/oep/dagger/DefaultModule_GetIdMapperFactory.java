/*
 * Builds an IdMapper from the module and pulls a config from the supplied provider on each get()
 * call. A null result from the module throws NullPointerException.
 */
package com.samsung.oep.dagger;

import com.samsung.oep.managers.EnvironmentConfig;

import idmapper.IdMapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DefaultModule_GetIdMapperFactory implements Factory<IdMapper> {
    private final DefaultModule module;

    private final Provider<EnvironmentConfig> econfigProvider;

    public DefaultModule_GetIdMapperFactory(DefaultModule module, Provider<EnvironmentConfig>
            econfigProvider) {
        this.module = module;
        this.econfigProvider = econfigProvider;
    }

    public static DefaultModule_GetIdMapperFactory create(DefaultModule module, Provider
            <EnvironmentConfig> econfigProvider) {
        return new DefaultModule_GetIdMapperFactory(module, econfigProvider);
    }

    public static IdMapper getIdMapper(DefaultModule instance,
                                       EnvironmentConfig econfig) {
        return Preconditions.checkNotNull(instance.getIdMapper(econfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IdMapper get() {
        // The config provider is asked before the module runs, so whether each call sees a new
        // config depends on that provider.
        return getIdMapper(module, econfigProvider.get());
    }
}
