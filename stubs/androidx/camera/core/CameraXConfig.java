// Stand-in for CameraX's androidx.camera.core.CameraXConfig (not served here): the configuration
// CameraX starts with; it limits the cameras CameraX lists to those a selector picks.
package androidx.camera.core;

public final class CameraXConfig {
    /** An Application or Activity that gives CameraX its configuration. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    final CameraSelector availableCamerasLimiter;

    CameraXConfig(CameraSelector availableCamerasLimiter) {
        this.availableCamerasLimiter = availableCamerasLimiter;
    }

    public static final class Builder {
        private CameraSelector availableCamerasLimiter;

        public static Builder fromConfig(CameraXConfig config) {
            Builder builder = new Builder();
            builder.availableCamerasLimiter = config.availableCamerasLimiter;
            return builder;
        }

        public Builder setAvailableCamerasLimiter(CameraSelector selector) {
            availableCamerasLimiter = selector;
            return this;
        }

        public CameraXConfig build() {
            return new CameraXConfig(availableCamerasLimiter);
        }
    }
}
