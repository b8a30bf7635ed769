/*
 * Sets the mMediator field of a HelperProductDAO to a Beacons instance drawn from a Provider, both
 * through injectMembers and through the static injectMMediator.
 */
package com.sec.android.milksdk.core.db.helpers;

import javax.inject.Provider;

import logging.Beacons;
import dagger.MembersInjector;

public final class HelperProductDAO_MembersInjector implements MembersInjector<HelperProductDAO> {
    private final Provider<Beacons> mMediatorProvider;

    public HelperProductDAO_MembersInjector(Provider<Beacons> mMediatorProvider) {
        this.mMediatorProvider = mMediatorProvider;
    }

    public static MembersInjector<HelperProductDAO> create(Provider<Beacons> mMediatorProvider) {
        return new HelperProductDAO_MembersInjector(mMediatorProvider);
    }

    @Override
    public void injectMembers(HelperProductDAO instance) {
        // The provider is asked again on every injection, so whether instances share one Beacons
        // depends on that provider's scope.
        injectMMediator(instance, mMediatorProvider.get());
    }

    public static void injectMMediator(HelperProductDAO instance, Beacons mMediator) {
        instance.mMediator = mMediator;
    }
}
