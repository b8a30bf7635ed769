// Stand-in for CameraX's androidx.camera.camera2.Camera2Config (not served here): the default
// configuration, which lists every camera of the device.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig.Builder().build();
    }
}
