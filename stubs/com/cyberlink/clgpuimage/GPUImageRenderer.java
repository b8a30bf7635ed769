// Stand-in for the GPU filter library's renderer (com.cyberlink.clgpuimage, native/GL code not served by
// any registry). It keeps the filter and scale type and passes the GL lifecycle to the filter; it renders
// nothing itself.
package com.cyberlink.clgpuimage;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GPUImageRenderer {
    private GPUImageFilter filter;
    private GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;
    private boolean released;

    protected GPUImageRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    public static GPUImageRenderer newInstance(GPUImageFilter filter, boolean flag) {
        return new GPUImageRenderer(filter);
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public GPUImage.ScaleType getScaleType() {
        return scaleType;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (filter != null) {
            filter.onInit();
        }
    }

    public void onDrawFrame(GL10 gl) {
    }

    public void release() {
        if (!released && filter != null) {
            filter.onDestroy();
        }
        released = true;
    }
}
