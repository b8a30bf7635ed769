/*
 * Exposes PropertiesModule.provideVeeUseVideo() to Dagger as a Factory<String>, calling the module
 * anew each time get() runs and keeping only the module reference.
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;

/**
 * This one is typed String, unlike the Boolean Use providers, so it skips Preconditions.checkNotNull.
 */
public final class PropertiesModule_ProvideVeeUseVideoFactory implements Factory<String> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideVeeUseVideoFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideVeeUseVideoFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideVeeUseVideoFactory(module);
    }

    /**
     * A null from the module is handed back unchanged to both get() and direct callers.
     */
    public static String provideVeeUseVideo(PropertiesModule module) {
        return module.provideVeeUseVideo();
    }

    @Override
    public String get() {
        return provideVeeUseVideo(this.module);
    }
}
