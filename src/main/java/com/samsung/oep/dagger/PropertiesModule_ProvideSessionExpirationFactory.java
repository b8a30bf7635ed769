/*
 * Feeds Dagger an Integer read from PropertiesModule.provideSessionExpiration() each time get() is
 * called. The module instance is fixed at construction, and the value is never stored here.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertiesModule_ProvideSessionExpirationFactory implements Factory<Integer> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideSessionExpirationFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideSessionExpirationFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideSessionExpirationFactory(module);
    }

    /**
     * Passed through Preconditions.checkNotNull with the null-return message, as with the other boxed providers.
     */
    public static Integer provideSessionExpiration(PropertiesModule module) {
        return Preconditions.checkNotNull(module.provideSessionExpiration(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Integer get() {
        // Routing through the static method keeps the null check in one place, so get() throws
        // NullPointerException rather than handing out null.
        return provideSessionExpiration(this.module);
    }
}
