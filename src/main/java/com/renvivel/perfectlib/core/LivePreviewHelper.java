/*
 * Works out the rotation and mirroring a camera preview needs, and which way the device is held.
 * onCameraOpened records the camera's facing, sensor orientation and preview size. applyOnPreview
 * then combines these with the display rotation to set the camera rotation, the GPU rotation and
 * two mirror flags, which the getters return. Between onResume and onPause a listener keeps the
 * latest gravity reading, and getDeviceRotation turns it into a device angle relative to the
 * camera rotation. Until applyOnPreview runs, the camera rotation is 0 and the GPU rotation is
 * null.
 */
package com.renvivel.perfectlib.core;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.cyberlink.clgpuimage.Rotation;
import com.renvivel.common.PfCommons;
import com.renvivel.common.utility.Log;

import java.util.Objects;

public final class LivePreviewHelper {
    private final WindowManager windowManager;
    private final SensorManager sensorManager;
    private final Sensor gravitySensor;
    private final float[] sensorValues = {0.0f, 0.0f, 0.0f};
    /**
     * Guards sensorValues, which the sensor callback writes and getDeviceRotation reads on other
     * threads.
     */
    private final Object sensorLock = new Object();
    {
        sensorManager = (SensorManager) PfCommons.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // fall back to the accelerometer when there is no gravity sensor
        Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        gravitySensor =
                defaultSensor != null
                        ? defaultSensor
                        : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A device with neither sensor gets no listener in onResume, and getDeviceRotation then
        // always gives 90.
        if (gravitySensor == null) {
            Log.e("LivePreviewHelper", "sensor is null");
        }
        windowManager = (WindowManager) Objects.requireNonNull(PfCommons.getApplicationContext().getSystemService(Context.WINDOW_SERVICE), "Can't get WINDOW_SERVICE.");
    }
    private volatile boolean mirrorHorizontal;
    private volatile boolean mirrorVertical;
    private volatile Rotation gpuRotation;
    private volatile boolean frontCamera;
    private volatile int previewWidth;
    private volatile int previewHeight;
    private volatile int displayRotation;
    private volatile int sensorOrientation;
    private volatile int cameraRotation;
    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Copies all three axes under the lock so that a reader never sees a mix of two
            // readings.
            synchronized (sensorLock) {
                sensorValues[0] = event.values[0];
                sensorValues[1] = event.values[1];
                sensorValues[2] = event.values[2];
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // do nothing
        }
    };

    public LivePreviewHelper() {
    }

    public void onCameraOpened(boolean cameraFront, int sensorOrientation, int previewWidth, int previewHeight) {
        frontCamera = cameraFront;
        this.sensorOrientation = sensorOrientation;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    public void onResume() {
        // Any exception is logged and not rethrown.
        try {
            if (gravitySensor != null) {
                sensorManager.registerListener(sensorListener, gravitySensor, SensorManager.SENSOR_DELAY_UI);
            }
        } catch (Exception e) {
            Log.e("LivePreviewHelper", "onResume", e);
        }
    }

    public void onPause() {
        try {
            sensorManager.unregisterListener(sensorListener);
        } catch (Exception e) {
            Log.e("LivePreviewHelper", "onPause", e);
        }
    }

    public int getCameraRotation() {
        return cameraRotation;
    }

    public Rotation getGpuRotation() {
        return gpuRotation;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean flipHorizontal() {
        return mirrorHorizontal;
    }

    public boolean flipVertical() {
        return mirrorVertical;
    }

    public int getDeviceRotation() {
        synchronized (sensorLock) {
            // Stays 90 when there is no sensor, when there is no reading yet (all axes under
            // 0.01), or when the device lies nearly flat with more than 9.2 of gravity on the z
            // axis.
            int deviceRotation = 90;
            float[] values = sensorValues;
            if ((gravitySensor != null)
                    && !((Math.abs(values[0]) < 0.01) && (Math.abs(values[1]) < 0.01) && (Math.abs(values[2]) < 0.01))
                    && !(Math.abs(values[2]) > 9.2f)) {
                // x must beat y by more than 3 to count as sideways. With cameraRotation 90 and
                // x=9.8, y=0.5, the result is (360+90-90)%360 = 0; y=9.8 gives 90, and y=-9.8
                // gives 270.
                if (Math.abs(values[0]) > Math.abs(values[1]) + 3.0f) {
                    deviceRotation = values[0] > 0 ? (360 + cameraRotation - 90) % 360 : (360 + cameraRotation + 90) % 360;
                } else {
                    deviceRotation = values[1] > 0 ? cameraRotation : (360 + cameraRotation + 180) % 360;
                }
            }
            return deviceRotation;
        }
    }

    public void applyOnPreview() {
        int degrees = 0;
        // Maps the display's Surface rotation constant to degrees; any other value leaves 0.
        switch (windowManager.getDefaultDisplay().getRotation()) {
        case Surface.ROTATION_0:
            degrees = 0;
            break;
        case Surface.ROTATION_90:
            degrees = 90;
            break;
        case Surface.ROTATION_180:
            degrees = 180;
            break;
        case Surface.ROTATION_270:
            degrees = 270;
            break;
        }
        displayRotation = degrees;

        // Front cameras turn the opposite way. Sensor 270 with display 0 gives (360-270)%360 = 90,
        // while a back camera with sensor 90 and display 270 gives (360+90-270)%360 = 180.
        if (frontCamera) {
            cameraRotation = (360 - (displayRotation + sensorOrientation) % 360) % 360;
        } else {
            cameraRotation = (360 + sensorOrientation - displayRotation) % 360;
        }

        int canvasRotation = getCameraRotation();
        switch (canvasRotation) {
        case 90:
            gpuRotation = Rotation.ROTATION_90;
            break;
        case 180:
            gpuRotation = Rotation.ROTATION_180;
            break;
        case 270:
            gpuRotation = Rotation.ROTATION_270;
            break;
        // Any camera rotation other than 90, 180 or 270 maps to NORMAL.
        default:
            gpuRotation = Rotation.NORMAL;
            break;
        }

        int orientation = PfCommons.getApplicationContext().getResources().getConfiguration().orientation;
        boolean landscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);
        // This is 0 when display plus sensor orientation is a multiple of 180, and 90 otherwise;
        // the checks below compare it with whether the configuration is landscape.
        int tmpRotateDegreeBuffer = (displayRotation + sensorOrientation) % 180;

        if (frontCamera) {
            // In portrait, sensor 270 with display 0 gives 90, so this branch sets a vertical-only
            // mirror for the front camera.
            if ((landscape && (tmpRotateDegreeBuffer == 0)) || (!landscape && (tmpRotateDegreeBuffer != 0))) {
                if (landscape) {
                    mirrorHorizontal = true;
                    mirrorVertical = false;
                } else {
                    mirrorHorizontal = false;
                    mirrorVertical = true;
                }
            } else {
                if (landscape) {
                    mirrorHorizontal = false;
                    mirrorVertical = true;
                } else {
                    mirrorHorizontal = true;
                    mirrorVertical = false;
                }
            }
        } else {
            // The back camera mirrors either both axes or neither: both in portrait when the test
            // matches, and both in landscape when it does not.
            if ((landscape && (tmpRotateDegreeBuffer == 0)) || (!landscape && (tmpRotateDegreeBuffer != 0))) {
                if (landscape) {
                    mirrorHorizontal = false;
                    mirrorVertical = false;
                } else {
                    mirrorHorizontal = true;
                    mirrorVertical = true;
                }
            } else {
                if (landscape) {
                    mirrorHorizontal = true;
                    mirrorVertical = true;
                } else {
                    mirrorHorizontal = false;
                    mirrorVertical = false;
                }
            }
        }
    }
}
