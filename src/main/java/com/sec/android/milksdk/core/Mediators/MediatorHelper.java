package com.sec.android.milksdk.core.Mediators;

import com.sec.android.milksdk.core.net.startclient.StartClientComponent;

/**
 * Helpers the mediators share.
 */
public class MediatorHelper {

    /** Reads the app's configuration again: a new start-client call. */
    public static void reloadAppConfigurations() {
        StartClientComponent.sendStartClientEvent();
    }
}
