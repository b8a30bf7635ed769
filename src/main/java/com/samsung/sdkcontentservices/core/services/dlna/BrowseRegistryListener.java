/*
 * Relays Cling registry events to one optional observer: each device addition or removal first
 * runs the DefaultRegistryListener behaviour, then forwards the raw Device to the observer if one
 * was given.
 */
package com.samsung.sdkcontentservices.core.services.dlna;

import org.fourthline.cling.model.meta.Device;

import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

public class BrowseRegistryListener extends DefaultRegistryListener {

    /**
     * May be null, in which case events are handled only by the superclass and nothing is
     * forwarded.
     */
    protected RegistryObserver mRegistryObserver;

    public interface RegistryObserver {
        public void onDeviceAdded(Device device);
        public void onDeviceRemoved(Device device);
    }

    public BrowseRegistryListener(RegistryObserver observer) {
        this.mRegistryObserver = observer;
    }
    
    @Override
    public void deviceAdded(Registry registry, Device device) {
        super.deviceAdded(registry, device);
        if (this.mRegistryObserver != null) {
            this.mRegistryObserver.onDeviceAdded(device);
        }
    }
    
    @Override
    public void deviceRemoved(Registry registry, Device device) {
        super.deviceRemoved(registry, device);
        if (this.mRegistryObserver != null) {
            this.mRegistryObserver.onDeviceRemoved(device);
        }
    }

}
