/*
 * Supplies the module's content resolver, asking the module again on each get() call.
 */
package com.samsung.oep.dagger;

import android.content.ContentResolver;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DefaultModule_GetContentResolverFactory implements Factory<ContentResolver> {
    private final DefaultModule module;

    public DefaultModule_GetContentResolverFactory(DefaultModule module) {
        this.module = module;
    }

    public static DefaultModule_GetContentResolverFactory create(DefaultModule module) {
        return new DefaultModule_GetContentResolverFactory(module);
    }

    /**
     * The static form can be called without a factory instance; a null from the module throws
     * NullPointerException with the message below.
     */
    public static ContentResolver getContentResolver(DefaultModule instance) {
        return Preconditions.checkNotNull(instance.getContentResolver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ContentResolver get() {
        return getContentResolver(module);
    }
}
