/*
 * Names the two directions a camera can face, used throughout PfCamera.
 */
package com.samsung.ecomm.watchcamactivity;

public enum CameraFacing {
    BACK,
    FRONT,
}
