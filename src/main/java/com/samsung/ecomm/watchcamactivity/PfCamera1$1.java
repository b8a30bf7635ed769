/*
 * Adapts a platform picture callback to PfCamera.PictureCallback and restarts the preview after
 * each picture.
 */
package com.samsung.ecomm.watchcamactivity;

import android.hardware.Camera;

class PfCamera1$1 implements Camera.PictureCallback {
    PfCamera.PictureCallback callback;

    @Override // android.hardware.Camera.PictureCallback
    public void onPictureTaken(byte[] data, Camera camera) {
        this.callback.onPictureTaken(data);
        camera.startPreview();
    }
}
