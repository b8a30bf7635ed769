/*
 * Provides a Boolean to Dagger from PropertiesModule.provideSharingEnabled(), asking the module
 * anew on every get(), so nothing is cached in this factory.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertiesModule_ProvideSharingEnabledFactory implements Factory<Boolean> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideSharingEnabledFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideSharingEnabledFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideSharingEnabledFactory(module);
    }

    /**
     * The result goes through Preconditions.checkNotNull with the null-return message.
     */
    public static Boolean provideSharingEnabled(PropertiesModule module) {
        return Preconditions.checkNotNull(module.provideSharingEnabled(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Boolean get() {
        // Delegating to the static method means a null from the module surfaces here as a
        // NullPointerException carrying the null-return message.
        return provideSharingEnabled(this.module);
    }
}
