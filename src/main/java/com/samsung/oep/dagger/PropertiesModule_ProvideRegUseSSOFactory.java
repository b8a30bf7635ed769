/*
 * Supplies a Boolean to Dagger by asking the held PropertiesModule each time get() runs. Nothing
 * is cached, so every call sees whatever the module returns at that moment.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertiesModule_ProvideRegUseSSOFactory implements Factory<Boolean> {
    /**
     * The module whose provideRegUseSSO() is called on every get(). It is set once in the
     * constructor.
     */
    private final PropertiesModule module;

    public PropertiesModule_ProvideRegUseSSOFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideRegUseSSOFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideRegUseSSOFactory(module);
    }

    /**
     * The boxed result goes through Preconditions.checkNotNull with the null-return message.
     */
    public static Boolean provideRegUseSSO(PropertiesModule module) {
        return Preconditions.checkNotNull(module.provideRegUseSSO(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Boolean get() {
        return provideRegUseSSO(this.module);
    }
}
