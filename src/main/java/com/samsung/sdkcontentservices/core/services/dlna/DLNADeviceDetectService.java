/*
 * Android service that discovers UPnP/DLNA devices through Cling and reports them as NetworkDevice
 * records. An ACTION_REFRESH start command binds to AndroidUpnpServiceImpl; on connection the
 * registry listener is attached and a search is sent, and later refreshes clear remote devices and
 * search again. Registry callbacks arrive through BrowseRegistryListener, are converted to
 * NetworkDevice with type "DLNA" and passed to the base class. ACTION_STOP detaches the listener,
 * unbinds and interrupts Cling threads; connectionStatus is 0 when unbound, 1 while a bind is
 * pending and 2 once connected.
 */
package com.samsung.sdkcontentservices.core.services.dlna;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.core.services.DeviceDetectService;
import com.samsung.sdkcontentservices.model.NetworkDevice;
import com.samsung.sdkcontentservices.utils.Logger;

import java.util.Set;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.meta.ModelDetails;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;

public class DLNADeviceDetectService extends DeviceDetectService implements BrowseRegistryListener.RegistryObserver {

    /**
     * Built during field initialisation with this service as observer, so registry callbacks land
     * in onDeviceAdded and onDeviceRemoved below; the same instance is added to and removed from
     * the registry.
     */
    private BrowseRegistryListener registryListener = new BrowseRegistryListener(this);
    private AndroidUpnpService upnpService;

    public DLNADeviceDetectService() {
        // Fills the inherited injected fields, such as the NetworkDeviceProvider, before any start
        // command runs.
        CoreApplication.INJECTOR.inject(this);
    }


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A status of 1 means bindService succeeded but no connection has arrived yet, so
        // unbinding is still needed even though upnpService is null.
        if (upnpService != null || connectionStatus != 0) {
            // unbindService throws IllegalArgumentException when the connection is no longer
            // registered, for example after ACTION_STOP already unbound it.
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                //Intentionally ignoring exception
            }
        }
    }

    @Override
    public void onDeviceAdded(Device throwedDevice) {
        // Maps the Cling device details onto a new NetworkDevice tagged "DLNA" and hands it to
        // onDeviceFound in the base class.
        NetworkDevice device = new NetworkDevice();
        DeviceDetails details = throwedDevice.getDetails();
        ManufacturerDetails manufacturerDetails = details.getManufacturerDetails();
        ModelDetails modelDetails = details.getModelDetails();
        device.setName(details.getFriendlyName());
        device.setSerialNumber(details.getSerialNumber());
        device.setManufacturer(manufacturerDetails.getManufacturer());
        device.setDescription(modelDetails.getModelDescription());
        device.setModelName(modelDetails.getModelName());
        device.setModelNumber(modelDetails.getModelNumber());
        device.setDeviceType("DLNA");
        onDeviceFound(device);
    }

    @Override
    public void onDeviceRemoved(Device throwedDevice) {
        // Performs the same mapping as onDeviceAdded, so the removed device carries the same
        // identifying fields as when it was reported.
        NetworkDevice device = new NetworkDevice();
        DeviceDetails details = throwedDevice.getDetails();
        ManufacturerDetails manufacturerDetails = details.getManufacturerDetails();
        ModelDetails modelDetails = details.getModelDetails();
        device.setName(details.getFriendlyName());
        device.setSerialNumber(details.getSerialNumber());
        device.setManufacturer(manufacturerDetails.getManufacturer());
        device.setDescription(modelDetails.getModelDescription());
        device.setModelName(modelDetails.getModelName());
        device.setModelNumber(modelDetails.getModelNumber());
        device.setDeviceType("DLNA");
        onDeviceRemoved(device);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            upnpService = (AndroidUpnpService) service;
            // The listener is registered before the search so that replies to this search reach
            // it.
            upnpService.getRegistry().addListener(registryListener);
            upnpService.getControlPoint().search();
            // Marks the connection as established, which ACTION_STOP requires before it tears
            // anything down.
            connectionStatus = 2;
        }

        public void onServiceDisconnected(ComponentName className) {
            // Clearing the reference lets the next ACTION_REFRESH bind again, since binding only
            // happens while upnpService is null.
            upnpService = null;
            connectionStatus = 0;
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (action != null) {
            if (action.equals(ACTION_REFRESH)) {
                if (upnpService == null) {
                    // BIND_AUTO_CREATE starts the Cling service if needed; a true result only
                    // means the bind is pending, so status stays 1 until onServiceConnected sets
                    // 2.
                    if (bindService(new Intent(this, AndroidUpnpServiceImpl.class), serviceConnection, BIND_AUTO_CREATE)) {
                        connectionStatus = 1;
                    } else {
                        connectionStatus = 0;
                    }
                } else {
                    // Already connected: known remote devices are dropped and the registry resumed
                    // so that devices answering the new search are registered afresh.
                    upnpService.getRegistry().removeAllRemoteDevices();
                    upnpService.getRegistry().resume();
                    upnpService.getControlPoint().search();
                }
            } else if (action.equals(ACTION_STOP)) {
                // Only a completed connection is torn down; with status 0 or 1 the stop request
                // does nothing.
                if (connectionStatus == 2 && upnpService != null) {
                    connectionStatus = 0;
                    upnpService.getRegistry().removeListener(registryListener);
                    try {
                        unbindService(serviceConnection);
                    } catch (IllegalArgumentException e) {
                        //Intentionally ignoring exception
                    }
                    // Interrupting the threads named "cling" runs off the calling thread.
                    final Thread t = new Thread() {
                        @Override
                        public void run() {
                            Set<Thread> threads = Thread.getAllStackTraces().keySet();
                            for (Thread thread : threads) {
                                if (thread.getName().startsWith("cling")) {
                                    Logger.d("Killing thread #" + thread.getId() + " " + thread.getName());
                                    thread.interrupt();
                                }
                            }
                        }
                    };
                    t.start();
                    Logger.d("DLNA Service Stopped");
                    // Clearing the reference lets a later ACTION_REFRESH bind anew instead of
                    // reusing the released service.
                    upnpService = null;
                }
            }
        }

        // The system will not recreate this service on its own after killing it, unless start
        // intents are still pending.
        return START_NOT_STICKY;
    }
}
