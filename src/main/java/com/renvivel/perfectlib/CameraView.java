/*
 * GLSurfaceView that draws camera frames through a GPUImage renderer bound to itself. Both
 * constructors create that renderer, except in layout-editor edit mode, and start with
 * CENTER_INSIDE scaling. setScaleType, setIsLandscape and updatePreviewSize store new state and
 * request a redraw. getPreviewSurface lazily builds the SurfaceTexture and Surface that a camera
 * preview writes into, and updatePreviewSize sizes that texture's buffer.
 */
package com.renvivel.perfectlib;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.Preview;

import com.cyberlink.clgpuimage.GPUImage;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public final class CameraView extends GLSurfaceView {
    /**
     * Stays null in edit mode, so getGPUImage can return null and setScaleType has to check for
     * it.
     */
    private GPUImage gpuImage;
    private volatile ScaleType scaleType;
    private volatile boolean isLandscape;
    private volatile Size previewSize;
    private SurfaceTexture previewTexture;
    private Surface previewSurface;

    @Keep
    @KeepPublicClassMembers
    public enum ScaleType {
        /**
         * Each public scale type maps to the GPUImage mode for camera YUV buffers.
         */
        CENTER_INSIDE(GPUImage.ScaleType.CENTER_INSIDE_CAMERA_YUV_BUFFER),
        CENTER_CROP(GPUImage.ScaleType.CENTER_CROP_CAMERA_YUV_BUFFER),
        FIT_XY(GPUImage.ScaleType.FIT_XY_CAMERA_YUV_BUFFER);

        final GPUImage.ScaleType gpuScaleType;

        private ScaleType(GPUImage.ScaleType gpuScaleType) {
            this.gpuScaleType = gpuScaleType;
        }
    }

    public CameraView(Context context) {
        super(context);

        this.initGpuImage();
        this.setScaleType(ScaleType.CENTER_INSIDE);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initGpuImage();
        this.setScaleType(ScaleType.CENTER_INSIDE);
    }

    private void initGpuImage() {
        // Edit mode only renders the view inside the layout editor, so no renderer is created
        // there.
        if (this.isInEditMode()) {
            return;
        }

        this.gpuImage = new GPUImage(this.getContext().getApplicationContext());
        this.gpuImage.setGLSurfaceView(this);
    }

    final GPUImage getGPUImage() {
        return this.gpuImage;
    }

    public final ScaleType getScaleType() {
        return this.scaleType;
    }

    /** Whether the screen is in landscape; the frames are drawn for it from the next render. */
    public final void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
        this.requestRender();
    }

    /** The size of the camera preview (a CameraX preview whose surface is this view's) drawn from now on. */
    public final void updatePreviewSize(Size size, Preview preview) {
        this.previewSize = size;
        // Called for its side effect of creating previewTexture, which the next line needs;
        // without it, calling this before getPreviewSurface would hit a null texture.
        getPreviewSurface();
        this.previewTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        this.requestRender();
    }

    /** The surface a camera preview draws into: a texture of this view. */
    public final synchronized Surface getPreviewSurface() {
        // Synchronized, so concurrent first calls create only one texture and surface; later calls
        // return the same Surface.
        if (this.previewSurface == null) {
            this.previewTexture = new SurfaceTexture(0);
            this.previewSurface = new Surface(this.previewTexture);
        }
        return this.previewSurface;
    }

    public final void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;

        // The scale type is stored even when there is no renderer, so getScaleType still reports
        // it in edit mode.
        if (this.gpuImage != null) {
            this.gpuImage.getRender().setScaleType(scaleType.gpuScaleType);
            this.requestRender();
        }
    }
}
