// Stand-in for Cling's org.fourthline.cling.registry.RegistryListener (not served).
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

/**
 * Cling's interface declares more callbacks, such as beforeShutdown; this stub has only two.
 */
public interface RegistryListener {
    void remoteDeviceAdded(Registry registry, RemoteDevice device);

    void remoteDeviceRemoved(Registry registry, RemoteDevice device);
}
