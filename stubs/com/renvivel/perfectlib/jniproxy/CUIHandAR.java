// Stand-in for the try-on library's native hand engine proxy (jniproxy.CUIHandAR, JNI code whose native
// library is not available). It keeps the models, frame and settings it is given; with no detector it
// finds no hand in any frame.
package com.renvivel.perfectlib.jniproxy;

import com.cyberlink.clgpuimage.hand.CLHandARFilter;

public class CUIHandAR {
    private final String libraryPath;
    private String modelDir;
    private CLHandARFilter.HandARParameters parameters;
    private int frameWidth;
    private int frameHeight;
    private int ringObjectCount;
    private int wristObjectCount;
    private boolean wristColorAdjustable;
    private String[] ringFingerTypes = new String[0];

    public CUIHandAR(String libraryPath) {
        this.libraryPath = libraryPath;
    }

    /** Loads the detection and tracking models of a folder. */
    public boolean Initialize(String modelDir) {
        this.modelDir = modelDir;
        return modelDir != null;
    }

    public boolean SetHandARParameters(CLHandARFilter.HandARParameters parameters) {
        this.parameters = parameters.duplicate();
        return true;
    }

    /** Takes an NV21 frame (width*height luma bytes, then the interleaved chroma). */
    public boolean ConvertFrameYUV420Biplanar(byte[] data, int width, int height, boolean mirrored, int rotation) {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            return false;
        }
        frameWidth = width;
        frameHeight = height;
        return true;
    }

    /** Tracks the hand in the last converted frame; no hand is found. */
    public boolean TrackHand(CLHandARFilter.HandARMetadata.CurrentVTOMode mode, CLHandARFilter.HandARMetadata metadata,
            boolean isStill) {
        if (frameWidth == 0 || modelDir == null) {
            return false;
        }
        metadata.detection_result = CLHandARFilter.HandARMetadata.DetectionResult.VTO_FAIL_NO_HAND.ordinal();
        metadata.is_palm_detected = false;
        metadata.is_wrist_valid = false;
        for (CLHandARFilter.HandARMetadata.NailRect rect : metadata.nail_rect_array) {
            rect.left = rect.top = rect.right = rect.bottom = 0;
        }
        return true;
    }

    /** Forgets the hand tracked so far. */
    public void ResetTracking() {
    }

    public boolean SetRingXmlParametersByIndex(float sizeRatio, float positionRatio, float offsetX, float offsetY,
            float offsetZ, int adjustable, int ringType, int fingerIndex) {
        return fingerIndex >= 0;
    }

    public boolean SetRingObjectNumberByIndex(int count, int fingerIndex) {
        ringObjectCount = count;
        return fingerIndex >= 0 && count >= 0;
    }

    public boolean SetRingFingerType(String[] fingerTypes) {
        ringFingerTypes = fingerTypes.clone();
        return true;
    }

    public boolean SetWristColorAdjustable(boolean adjustable) {
        wristColorAdjustable = adjustable;
        return true;
    }

    public boolean SetWristObjectNumber(int count) {
        wristObjectCount = count;
        return count >= 0;
    }

    public boolean SetWristObjectDistanceRatiosByIndex(float ratio, int index) {
        return index >= 0 && index < Math.max(wristObjectCount, 1);
    }

    public boolean SetIsWristRatioAdjustableByIndex(boolean adjustable, int index) {
        return index >= 0 && index < Math.max(wristObjectCount, 1);
    }

    public boolean SetIsWatchObjectByIndex(boolean isWatch, int index) {
        return index >= 0 && index < Math.max(wristObjectCount, 1);
    }

    public void UpdateWatchTimeComponentParameters() {
    }

    public void Release() {
        modelDir = null;
        frameWidth = 0;
        frameHeight = 0;
    }
}
