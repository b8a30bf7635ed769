/*
 * Wraps PropertiesModule.provideTextChatWssRootUrl() as a Dagger Factory<String> that is evaluated
 * again on every get().
 */
package com.samsung.oep.dagger;

import dagger.internal.Factory;

public final class PropertiesModule_ProvideTextChatWssRootUrlFactory implements Factory<String> {
    private final PropertiesModule module;

    public PropertiesModule_ProvideTextChatWssRootUrlFactory(PropertiesModule module) {
        this.module = module;
    }

    public static PropertiesModule_ProvideTextChatWssRootUrlFactory create(PropertiesModule module) {
        return new PropertiesModule_ProvideTextChatWssRootUrlFactory(module);
    }

    /**
     * No checkNotNull is applied to this String, so a null from the module is passed on unchanged
     * to both get() and direct callers.
     */
    public static String provideTextChatWssRootUrl(PropertiesModule module) {
        return module.provideTextChatWssRootUrl();
    }

    @Override
    public String get() {
        return provideTextChatWssRootUrl(this.module);
    }
}
