/*
 * Hands Dagger a Boolean from PropertiesModule.provideUseDBConfig(), asking the module each time
 * get() is called rather than keeping a cached value.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertiesModule_ProvideUseDBConfigFactory implements Factory<Boolean> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideUseDBConfigFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideUseDBConfigFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideUseDBConfigFactory(module);
    }

    /**
     * The result goes through Preconditions.checkNotNull with the null-return message.
     */
    public static Boolean provideUseDBConfig(PropertiesModule module) {
        return Preconditions.checkNotNull(module.provideUseDBConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Boolean get() {
        // Going through the static method applies the same null check, so get() never returns null
        // and throws NullPointerException instead.
        return provideUseDBConfig(this.module);
    }
}
