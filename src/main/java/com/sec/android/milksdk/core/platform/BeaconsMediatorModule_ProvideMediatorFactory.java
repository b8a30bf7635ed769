/*
 * Serves trace recorders for dependency injection. Each get() calls the held module's
 * provideMediator; with the module as written, that builds a new Beacons per call, so callers do
 * not share one.
 */
package com.sec.android.milksdk.core.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logging.Beacons;

/**
 * Each get() asks the module for a trace recorder.
 */
public final class BeaconsMediatorModule_ProvideMediatorFactory implements Factory<Beacons> {
    private final BeaconsMediatorModule module;

    public BeaconsMediatorModule_ProvideMediatorFactory(BeaconsMediatorModule module) {
        this.module = module;
    }

    /**
     * Same as the constructor; the module is kept for every later get().
     */
    public static BeaconsMediatorModule_ProvideMediatorFactory create(BeaconsMediatorModule module) {
        return new BeaconsMediatorModule_ProvideMediatorFactory(module);
    }

    @Override
    public Beacons get() {
        // A null from provideMediator throws a NullPointerException here rather than being
        // injected.
        return Preconditions.checkNotNull(module.provideMediator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
