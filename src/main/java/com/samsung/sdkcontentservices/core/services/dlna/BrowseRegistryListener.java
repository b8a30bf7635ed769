package com.samsung.sdkcontentservices.core.services.dlna;

import lk.c_2;

import tk.a_2;
import tk.d_2;

/**
 * Forwards registry add and remove events to an optional RegistryObserver once the base class has
 * handled them.
 */
public class BrowseRegistryListener extends a_2 {

    protected RegistryObserver mRegistryObserver;

    public interface RegistryObserver {
        public void onDeviceAdded(c_2 device);
        public void onDeviceRemoved(c_2 device);
    }

    public BrowseRegistryListener(RegistryObserver observer) {
        this.mRegistryObserver = observer;
    }
    
    @Override
    public void deviceAdded(d_2 registry, c_2 device) {
        super.deviceAdded(registry, device);
        // The observer may be null; events then stop at the base class.
        if (this.mRegistryObserver != null) {
            this.mRegistryObserver.onDeviceAdded(device);
        }
    }
    
    @Override
    public void deviceRemoved(d_2 registry, c_2 device) {
        super.deviceRemoved(registry, device);
        if (this.mRegistryObserver != null) {
            this.mRegistryObserver.onDeviceRemoved(device);
        }
    }

}
