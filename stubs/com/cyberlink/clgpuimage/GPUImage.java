// Stand-in for the GPU filter library's GPUImage (com.cyberlink.clgpuimage, not served by any registry):
// its scale types and the renderer it gives a GL view.
package com.cyberlink.clgpuimage;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GPUImage {
    public enum ScaleType {
        CENTER_INSIDE, CENTER_CROP, FIT_XY, FIT_XY_CAMERA_YUV_BUFFER, CENTER_INSIDE_CAMERA_YUV_BUFFER,
        CENTER_CROP_CAMERA_YUV_BUFFER
    }

    private final GPUImageRenderer renderer = GPUImageRenderer.newInstance(new GPUImageFilter());
    private GLSurfaceView glSurfaceView;

    public GPUImage(Context context) {
    }

    /** Draws into the view with the renderer, when the view is asked to. */
    public void setGLSurfaceView(GLSurfaceView view) {
        glSurfaceView = view;
        view.setEGLContextClientVersion(2);
        view.setRenderer(renderer);
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public GPUImageRenderer getRender() {
        return renderer;
    }
}
