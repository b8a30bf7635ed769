package com.sec.android.milksdk.core.platform;

import com.sec.android.milksdk.core.Mediators.UserProfileApiMediator;

/**
 * Provides the user profile mediator (on the SDK's bus) to the components that inject it.
 */
public class UserProfileApiModule {

    public UserProfileApiMediator provides() {
        return UserProfileApiMediator.getInstance();
    }
}
