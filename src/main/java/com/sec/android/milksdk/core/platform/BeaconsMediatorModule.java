package com.sec.android.milksdk.core.platform;

import logging.Beacons;

/**
 * Provides the trace recorder (beacons) the SDK's parts time their work with.
 */
public class BeaconsMediatorModule {

    public Beacons provideMediator() {
        return new Beacons();
    }
}
