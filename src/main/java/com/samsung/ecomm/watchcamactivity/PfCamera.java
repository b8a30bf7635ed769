/*
 * Defines a camera wrapper whose static open builds an implementation for the chosen library and
 * facing; only CAMERA_1 is accepted, and any other value throws IllegalArgumentException. Settings
 * follow a read-modify-apply cycle, as tryToSetPreviewSize shows: getParameters returns an
 * editable object, its setters are called, then setParameters applies it. The callback interfaces
 * hand back this wrapper rather than a platform camera. Size and CameraInfo are immutable value
 * holders.
 */
package com.samsung.ecomm.watchcamactivity;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.google.common.collect.ImmutableList;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@Instrumented
public abstract class PfCamera {

    public static PfCamera open(Context context, CameraLibrary library, CameraFacing facing) {
        LogInstrumentation.d("PfCamera", "[open] library=" + library + ", facing=" + facing);

        switch (library) {
            case CAMERA_1:
                return PfCamera1.open(facing);
            default:
                throw new IllegalArgumentException("Library " + library + " is not supported!");
        }
    }

    /**
     * Package-private, so implementations must live in this package.
     */
    PfCamera() {
    }

    public abstract CameraInfo getCameraInfo();

    public abstract Parameters getParameters();

    public abstract void setParameters(Parameters parameters);

    /**
     * Applies width x height only if the camera lists exactly that size. Otherwise the current
     * preview size is kept and logged; for example, 1280x720 is applied only when a supported size
     * is exactly 1280x720.
     */
    public void tryToSetPreviewSize(int width, int height) {
        tryToSetPreviewSize(this, ImmutableList.of(new Size(width, height)));
    }

    /**
     * Tries the sizes in list order, applies the first exact match and returns. Sizes are compared
     * by their fields because Size defines no equals.
     */
    private static void tryToSetPreviewSize(PfCamera camera, List<Size> sizes) {
        Parameters parameters = camera.getParameters();
        List<Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();

        for (Size size : sizes) {
            for (Size supportedSize : supportedPreviewSizes) {
                if (size.width == supportedSize.width && size.height == supportedSize.height) {
                    parameters.setPreviewSize(size.width, size.height);
                    camera.setParameters(parameters);
                    LogInstrumentation.d("PfCamera", "Camera preview size" +
                            ", width=" + size.width + ", height=" + size.height);
                    return;
                }
            }
        }

        Size previewSize = parameters.getPreviewSize();
        LogInstrumentation.d("PfCamera", "Camera preview size" +
                ", width=" + previewSize.width + ", height=" + previewSize.height);
    }

    public abstract void setPreviewCallback(PreviewCallback callback);

    public abstract void setPreviewTexture(SurfaceTexture surfaceTexture);

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract void autoFocus(AutoFocusCallback callback);

    public abstract void release();

    @FunctionalInterface
    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    @FunctionalInterface
    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, PfCamera camera);
    }

    @FunctionalInterface
    public interface AutoFocusCallback {
        void onAutoFocus(boolean success, PfCamera camera);
    }

    public interface Parameters {
        List<Size> getSupportedPreviewSizes();

        Size getPreviewSize();

        void setPreviewSize(int width, int height);

        List<String> getSupportedFocusModes();

        void setFocusMode(String focusMode);

        @Retention(RetentionPolicy.SOURCE)
        @interface FocusMode {
        }
    }

    public static final class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static final class CameraInfo {
        public final CameraFacing facing;
        public final int orientation;

        public CameraInfo(CameraFacing facing, int orientation) {
            this.facing = facing;
            this.orientation = orientation;
        }
    }
}
