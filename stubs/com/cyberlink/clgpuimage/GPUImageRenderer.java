// Stand-in for the GPU filter library's renderer (com.cyberlink.clgpuimage, native/GL code not served by
// any registry). It keeps the filter and scale type and passes the GL lifecycle to the filter; it renders
// nothing itself.
package com.cyberlink.clgpuimage;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GPUImageRenderer implements GLSurfaceView.Renderer {
    /** Set by PerfectLib at init from the configuration. */
    public static volatile boolean isDeveloperMode;
    /**
     * Told when a frame given to the renderer was drawn.
     */
    public interface OnFrameAvailableListener {
        void onFrameAvailable();
    }

    /**
     * One camera frame in YUV form.
     */
    public static final class YUVBuffer {
        public final byte[] data;
        public final int width;
        public final int height;
        public final long timestamp;

        private YUVBuffer(Builder builder) {
            data = builder.data;
            width = builder.width;
            height = builder.height;
            timestamp = builder.timestamp;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private byte[] data;
            private int width;
            private int height;
            private long timestamp;

            public Builder data(byte[] data) {
                this.data = data;
                return this;
            }

            public Builder width(int width) {
                this.width = width;
                return this;
            }

            public Builder height(int height) {
                this.height = height;
                return this;
            }

            public Builder timestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            public YUVBuffer build() {
                return new YUVBuffer(this);
            }
        }
    }

    private GPUImageFilter filter;
    private GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;
    private boolean released;

    protected GPUImageRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    public static GPUImageRenderer newInstance(GPUImageFilter filter, boolean flag) {
        return new GPUImageRenderer(filter);
    }

    public static GPUImageRenderer newInstance(GPUImageFilter filter) {
        return new GPUImageRenderer(filter);
    }

    private Rotation rotation = Rotation.NORMAL;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private YUVBuffer yuvBuffer;

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    /** The frame to draw next; the listener is told once it was drawn. */
    public void setYUVBuffer(YUVBuffer buffer, OnFrameAvailableListener listener) {
        yuvBuffer = buffer;
        if (listener != null) {
            listener.onFrameAvailable();
        }
    }

    public void deleteImage() {
        yuvBuffer = null;
    }

    public void releaseImage() {
        yuvBuffer = null;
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

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (filter != null) {
            filter.onOutputSizeChanged(width, height);
        }
    }

    /**
     * Draws nothing and never calls the filter's onDraw, where the library's renderer draws each
     * frame through its filter.
     */
    public void onDrawFrame(GL10 gl) {
    }

    public void release() {
        if (!released && filter != null) {
            filter.onDestroy();
        }
        released = true;
    }
}
