/*
 * Supplies the module's OH config. Since the module creates a new config per call, each get()
 * returns a new object unless a caching provider wraps this factory.
 */
package com.samsung.oep.dagger;

import com.samsung.oep.managers.OHEnvironmentConfig;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DefaultModule_GetOhEnvironmentConfigFactory implements Factory<OHEnvironmentConfig> {
    private final DefaultModule module;

    public DefaultModule_GetOhEnvironmentConfigFactory(DefaultModule module) {
        this.module = module;
    }

    public static DefaultModule_GetOhEnvironmentConfigFactory create(DefaultModule module) {
        return new DefaultModule_GetOhEnvironmentConfigFactory(module);
    }

    /**
     * A null return from the module throws NullPointerException with the message below.
     */
    public static OHEnvironmentConfig getOhEnvironmentConfig(DefaultModule instance) {
        return Preconditions.checkNotNull(instance.getOhEnvironmentConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OHEnvironmentConfig get() {
        return getOhEnvironmentConfig(module);
    }
}
