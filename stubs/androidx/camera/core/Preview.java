// Stand-in for CameraX's androidx.camera.core.Preview (not served here): when bound, asks its
// surface provider for the surface the camera preview goes to.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;
    private boolean bound;

    Preview(Size targetResolution) {
        super(targetResolution);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        if (bound) {
            request();
        }
    }

    @Override
    public void onBound() {
        bound = true;
        request();
    }

    @Override
    public void onUnbound() {
        bound = false;
    }

    private void request() {
        if (surfaceProvider != null) {
            // With no target resolution this stub always requests 640x480, unlike CameraX, which
            // picks a size from those the camera supports.
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(targetResolution == null ? new Size(640, 480) : targetResolution));
        }
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Preview build() {
            return new Preview(targetResolution);
        }
    }
}
