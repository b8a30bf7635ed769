/*
 * Abstract Android service base for device discovery that passes found and removed devices to an
 * injected NetworkDeviceProvider. Subclasses call onDeviceFound and onDeviceRemoved, and they
 * track connectionStatus using the STATE constants. Both callbacks need networkDeviceProvider to
 * be injected first.
 */
package com.samsung.sdkcontentservices.core.services;

import android.app.Service;

import com.samsung.sdkcontentservices.core.providers.NetworkDeviceProvider;
import com.samsung.sdkcontentservices.model.NetworkDevice;

public abstract class DeviceDetectService extends Service {


    /**
     * Intent actions are prefixed with the fully qualified class name, which keeps them distinct
     * from other apps' actions.
     */
    public static final String ACTION_REFRESH = DeviceDetectService.class.getName() + ".refresh";
    public static final String ACTION_STOP = DeviceDetectService.class.getName() + ".stop";

    /**
     * Not Connected State
     */
    protected static final int STATE_NOT_CONNECTED = 0;

    /**
     * Connecting in Progress State
     */
    protected static final int STATE_CONNECTING = 1;

    /**
     * Connected State
     */
    protected static final int STATE_CONNECTED = 2;
    /**
     * Starts as STATE_NOT_CONNECTED.
     */
    protected int connectionStatus = 0;

    NetworkDeviceProvider networkDeviceProvider;

    /**
     * Pass it on to NetworkDeviceProvider
     * @param device - found device
     */
    protected void onDeviceFound(final NetworkDevice device) {
        networkDeviceProvider.addDevice(device);
    }

    protected void onDeviceRemoved(final NetworkDevice device) {
        networkDeviceProvider.deleteDevice(device);
    }
}
