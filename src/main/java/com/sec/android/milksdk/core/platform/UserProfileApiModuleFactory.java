/*
 * Supplies the user profile mediator for dependency injection. Each get() calls the held module's
 * provides(), which returns UserProfileApiMediator.getInstance(), and refuses a null result.
 */
package com.sec.android.milksdk.core.platform;

import com.sec.android.milksdk.core.Mediators.UserProfileApiMediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for the user profile mediator.
 */
public final class UserProfileApiModuleFactory implements Factory<UserProfileApiMediator> {
    private final UserProfileApiModule module;

    public UserProfileApiModuleFactory(UserProfileApiModule module) {
        this.module = module;
    }

    /**
     * Same as the constructor, named after the module's method; the module is kept for get().
     */
    public static UserProfileApiModuleFactory provides(UserProfileApiModule module) {
        return new UserProfileApiModuleFactory(module);
    }

    @Override
    public UserProfileApiMediator get() {
        // A null from provides() throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provides(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
