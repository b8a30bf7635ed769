// Stand-in for Cling's org.fourthline.cling.registry.Registry (not served): the devices known on the
// network; listeners hear of each device added or removed.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, RemoteDevice> devices = new LinkedHashMap<>();
    private boolean paused;

    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public synchronized Collection<RemoteDevice> getRemoteDevices() {
        return new ArrayList<>(devices.values());
    }

    public void addDevice(RemoteDevice device) {
        synchronized (this) {
            if (paused || devices.containsKey(device.getUdn())) {
                return;
            }
            devices.put(device.getUdn(), device);
        }
        // Listeners run here on the thread that added the device, such as the search thread, not
        // on a separate executor as in Cling.
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    public boolean removeDevice(RemoteDevice device) {
        synchronized (this) {
            if (devices.remove(device.getUdn()) == null) {
                return false;
            }
        }
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, device);
        }
        return true;
    }

    public void removeAllRemoteDevices() {
        for (RemoteDevice device : getRemoteDevices()) {
            removeDevice(device);
        }
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
    }
}
