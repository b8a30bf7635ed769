/*
 * Builds a session manager by passing the module an OH config taken from the given provider. Since
 * the module creates a new manager per call, each get() returns a new one unless the caller wraps
 * this factory in a caching provider, as the component does with DoubleCheck.
 */
package com.samsung.oep.dagger;

import com.samsung.oep.managers.OHEnvironmentConfig;
import com.samsung.oep.managers.OHSessionManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DefaultModule_GetOHSessionManagerFactory implements Factory<
        OHSessionManager> {
    private final DefaultModule module;

    private final Provider<OHEnvironmentConfig> eConfigProvider;

    public DefaultModule_GetOHSessionManagerFactory(DefaultModule module, Provider<OHEnvironmentConfig> eConfigProvider) {
        this.module = module;
        this.eConfigProvider = eConfigProvider;
    }

    public static DefaultModule_GetOHSessionManagerFactory create(DefaultModule module,
                                                                  Provider<OHEnvironmentConfig> eConfigProvider) {
        return new DefaultModule_GetOHSessionManagerFactory(module, eConfigProvider);
    }

    /**
     * Throws NullPointerException if the module returns null; the static form can be used without
     * a factory instance.
     */
    public static OHSessionManager getOHSessionManager(DefaultModule instance,
                                                       OHEnvironmentConfig eConfig) {
        return Preconditions.checkNotNull(instance.getOHSessionManager(eConfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OHSessionManager get() {
        // The config is taken from the provider on every call, so the managers share a config only
        // if that provider caches it.
        return getOHSessionManager(module, eConfigProvider.get());
    }
}
