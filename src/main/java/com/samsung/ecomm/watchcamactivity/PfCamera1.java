/*
 * Implements PfCamera on the android.hardware.Camera API. open picks the first camera id whose
 * facing matches, falls back to id 0, and holds that Camera until release. Parameters are wrapped
 * in Camera1Parameters and unwrapped by setParameters. autoFocus switches to auto focus on a
 * centred area and restores the earlier mode when focusing ends.
 */
package com.samsung.ecomm.watchcamactivity;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PfCamera1 extends PfCamera {
    /**
     * An unlisted platform constant maps to null and so never matches a requested facing.
     */
    private static final Map<Integer, CameraFacing> CAMERA_FACING_MAPPING_TABLE =
            ImmutableMap.<Integer, CameraFacing>builder()
                    .put(Camera.CameraInfo.CAMERA_FACING_FRONT, CameraFacing.FRONT)
                    .put(Camera.CameraInfo.CAMERA_FACING_BACK, CameraFacing.BACK)
                    .build();

    /**
     * Keys and values are identical, so the lookups below only restrict focus modes to these seven
     * strings.
     */
    private static final Map<String, String> FOCUS_MODE_MAPPING =
            ImmutableMap.<String, String>builder()
                    .put("auto", "auto")
                    .put("infinity", "infinity")
                    .put("macro", "macro")
                    .put("fixed", "fixed")
                    .put("edof", "edof")
                    .put("continuous-video", "continuous-video")
                    .put("continuous-picture", "continuous-picture")
                    .build();

    private final Camera camera;
    private final int cameraId;

    public static PfCamera1 open(CameraFacing facing) {
        return new PfCamera1(getCameraIdImpl(facing));
    }

    private static int getCameraIdImpl(CameraFacing facing) {
        Pair<Camera.CameraInfo, Integer> pair = getCameraInfoPair(facing);
        if (pair == null) {
            // When no camera has the requested facing, id 0 is used.
            return 0;
        }
        return pair.second;
    }

    private static Pair<Camera.CameraInfo, Integer> getCameraInfoPair(CameraFacing facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        int count = Camera.getNumberOfCameras();
        // A device without cameras fails here rather than falling back to an id.
        if (count == 0) {
            throw new RuntimeException("No physical camera can be used.");
        }

        for (int i = 0; i < count; i++) {
            // One CameraInfo object is refilled for each id; the returned pair holds it as filled
            // for the matching id.
            Camera.getCameraInfo(i, cameraInfo);

            if (CAMERA_FACING_MAPPING_TABLE.get(cameraInfo.facing) == facing) {
                return new Pair<>(cameraInfo, i);
            }
        }

        return null;
    }

    private PfCamera1(int cameraId) {
        this.cameraId = cameraId;
        // A null result from Camera.open becomes a NullPointerException, so the camera field is
        // never null.
        this.camera = Objects.requireNonNull(Camera.open(cameraId));
    }

    @Override
    public CameraInfo getCameraInfo() {
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(this.cameraId, cameraInfo);
            return new CameraInfo(getPfCameraFacing(cameraInfo.facing), cameraInfo.orientation);
        } catch (Throwable error) {
            // Any failure, including the IllegalArgumentException below, is rethrown through
            // Unchecked.of.
            throw Unchecked.of(error);
        }
    }

    /**
     * Platform facing 0 maps to BACK and 1 to FRONT; any other value throws.
     */
    private static CameraFacing getPfCameraFacing(int facing) {
        switch (facing) {
            case 0:
                return CameraFacing.BACK;
            case 1:
                return CameraFacing.FRONT;
            default:
                throw new IllegalArgumentException("Only supports front and back camera.");
        }
    }

    @Override
    public Parameters getParameters() {
        return new Camera1Parameters(this.camera.getParameters());
    }

    @Override
    public void setParameters(Parameters parameters) {
        // Throws ClassCastException for any Parameters that is not a Camera1Parameters.
        Camera1Parameters camera1Parameters = (Camera1Parameters) parameters;
        this.camera.setParameters(camera1Parameters.parameters);
    }

    @Override
    public void setPreviewCallback(PreviewCallback callback) {
        if (callback == null) {
            camera.setPreviewCallback(null);
            return;
        }
        // The callback receives this wrapper, not the platform Camera. A null callback clears the
        // platform callback.
        camera.setPreviewCallback((byte[] data, Camera camera) -> callback.onPreviewFrame(data, PfCamera1.this));
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        try {
            this.camera.setPreviewTexture(surfaceTexture);
        } catch (Throwable error) {
            throw Unchecked.of(error);
        }
    }

    @Override
    public void startPreview() {
        camera.startPreview();
    }

    @Override
    public void stopPreview() {
        // Because the callback is cleared here, a later startPreview delivers no frames until
        // setPreviewCallback is called again.
        camera.setPreviewCallback(null);
        camera.stopPreview();
    }

    @Override
    public void autoFocus(AutoFocusCallback callback) {
        Objects.requireNonNull(callback);

        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Area> focusedAreas = Collections.singletonList(
                new Camera.Area(new Rect(-100, -100, 100, 100), 1000));

        // Saved before switching to auto so the lambda below can restore it.
        String focusMode = parameters.getFocusMode();
        parameters.setFocusAreas(focusedAreas);
        parameters.setFocusMode("auto");
        camera.setParameters(parameters);

        // Restore the previous focus mode once the auto focus has finished
        camera.autoFocus((success, cameraObj) -> {
            // The caller is notified before the restore, so parameters read inside its callback
            // still show auto focus.
            callback.onAutoFocus(success, PfCamera1.this);

            Camera.Parameters newParameters = cameraObj.getParameters();
            newParameters.setFocusMode(focusMode);
            cameraObj.setParameters(newParameters);
        });
    }

    @Override
    public void release() {
        // After release the wrapped Camera can no longer be used by this instance.
        camera.release();
    }

    /**
     * Wraps one Camera.Parameters object; its setters edit only that object until
     * PfCamera1.setParameters applies it.
     */
    static final class Camera1Parameters implements Parameters {
        final Camera.Parameters parameters;

        private Camera1Parameters(Camera.Parameters parameters) {
            this.parameters = Objects.requireNonNull(parameters);
        }

        @Override
        public List<Size> getSupportedPreviewSizes() {
            // Copies each platform size into an immutable list of Size values.
            return FluentIterable.from(this.parameters.getSupportedPreviewSizes())
                    .transform((Camera.Size size) -> new Size(size.width, size.height))
                    .toList();
        }

        @Override
        public Size getPreviewSize() {
            Camera.Size size = this.parameters.getPreviewSize();
            return new Size(size.width, size.height);
        }

        @Override
        public void setPreviewSize(int width, int height) {
            this.parameters.setPreviewSize(width, height);
        }

        @Override
        public List<String> getSupportedFocusModes() {
            ImmutableList.Builder<String> builder = ImmutableList.builder();
            // Supported modes missing from FOCUS_MODE_MAPPING are dropped.
            for (String setting : this.parameters.getSupportedFocusModes()) {
                String focusMode = FOCUS_MODE_MAPPING.get(setting);
                if (!TextUtils.isEmpty(focusMode)) {
                    builder.add(focusMode);
                }
            }
            return builder.build();
        }

        @Override
        public void setFocusMode(String focusMode) {
            // Reverse lookup from value to key. An unknown mode is silently ignored, and a null
            // focusMode throws NullPointerException.
            for (Map.Entry<String, String> entry : FOCUS_MODE_MAPPING.entrySet()) {
                if (focusMode.equals(entry.getValue())) {
                    this.parameters.setFocusMode(entry.getKey());
                    return;
                }
            }
        }
    }
}
