// Stand-in for CameraX's androidx.camera.core.UseCase (not served here): what a camera is bound to,
// with the resolution it asks for.
package androidx.camera.core;

import android.util.Size;

public abstract class UseCase {
    final Size targetResolution;

    UseCase(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    /** Called when the use case is bound to a camera of this device. */
    public void onBound() {
    }

    /** Called when it is unbound. */
    public void onUnbound() {
    }
}
