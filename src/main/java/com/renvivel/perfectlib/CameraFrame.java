package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.core.FrameProcessingThread;

@Keep
@KeepPublicClassMembers
public final class CameraFrame {
    /**
     * YUV NV21 format.
     */
    final byte[] data;
    final int width;
    final int height;
    final boolean needToResetTracking;
    private boolean frameOrientationSet;
    private int frameOrientation;

    /**
     * Construct CameraFrame with given data.
     *
     * @param data                 nv21 format data
     * @param width                data frame width
     * @param height               data frame height
     * @param needToResetTracking  true if want to clear last status and start tracking
     * @throws IllegalArgumentException if width or height is not a positive even number
     * @throws IllegalArgumentException if data length is less than frame size
     * @throws NullPointerException     if data is null
     */
    public CameraFrame(byte[] data, int width, int height, boolean needToResetTracking) {
        // Width and height must be even because NV21 stores one chroma pair for each 2x2 block of
        // pixels.
        if (width <= 0 || width % 2 != 0) {
            throw new IllegalArgumentException("width must be positive even number");
        }
        if (height <= 0 || height % 2 != 0) {
            throw new IllegalArgumentException("height must be positive even number");
        }
        int ySize = width * height;
        // Y plane plus half-size interleaved VU plane. For 640x480: 307200 + 153600 = 460800
        // bytes. A longer array is accepted.
        int total = ySize + (ySize >> 1);
        // A null array throws NullPointerException here, when its length is read.
        if (data.length < total) {
            throw new IllegalArgumentException("data has insufficient length");
        }
        // The array is kept by reference, so changes the caller makes after construction are seen
        // by later processing.
        this.data = data;
        this.width = width;
        this.height = height;
        this.needToResetTracking = needToResetTracking;
    }

    /**
     * @param rotation rotation must be one of 0, 90, 180 and 270. Any other value is treated as 0.
     */
    public final void setFrameOrientation(int rotation) {
        // Stored unchecked. Out-of-range values become 0 only when the orientation is copied to a
        // frame.
        frameOrientationSet = true;

        frameOrientation = rotation;
    }

    /**
     * Set frame orientation, ignore if frame orientation not set.
     */
    final void setFrameOrientation(FrameProcessingThread.Frame frame) {
        // If the orientation was never set, the frame's existing orientation is left as it is.
        if (frameOrientationSet) {
            int orientation = frameOrientation;

            if (orientation != 0 && orientation != 90 && orientation != 180 && orientation != 270) {
                orientation = 0;
            }
            frame.frameOrientation = orientation;
        }
    }
}
