/*
 * Selects the camera implementation for PfCamera.open, which accepts only CAMERA_1.
 */
package com.samsung.ecomm.watchcamactivity;

public enum CameraLibrary {
    CAMERA_1,
    CAMERA_2,
}
