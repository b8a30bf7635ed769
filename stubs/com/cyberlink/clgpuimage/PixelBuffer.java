// Stand-in for the GPU filter library's off-screen pixel buffer (com.cyberlink.clgpuimage, GL code not
// served by any registry): it keeps its size and renderer; its bitmap is the (undrawn) buffer, blank.
package com.cyberlink.clgpuimage;

import android.graphics.Bitmap;

import javax.microedition.khronos.egl.EGLContext;

public class PixelBuffer {
    private final int width;
    private final int height;
    private GPUImageRenderer renderer;
    private Bitmap bitmap;

    /**
     * The shared context, config chooser and keepContext are ignored, and no EGL surface is made,
     * where the library's pixel buffer sets up an off-screen GL surface of this size.
     */
    public PixelBuffer(int width, int height, EGLContext sharedContext, EGLConfigChooser chooser, boolean keepContext) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Pixel buffer size " + width + "x" + height);
        }
        this.width = width;
        this.height = height;
    }

    public void setRenderer(GPUImageRenderer renderer) {
        this.renderer = renderer;
        renderer.onSurfaceCreated(null, null);
    }

    /** Draws a frame with the renderer into the buffer. */
    public void update() {
        if (renderer == null) {
            throw new IllegalStateException("No renderer");
        }
        renderer.onDrawFrame(null);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getBitmap(boolean keep) {
        if (bitmap == null) {
            update();
        }
        Bitmap result = bitmap;
        if (!keep) {
            bitmap = null;
        }
        return result;
    }

    public void destroy() {
        bitmap = null;
        renderer = null;
    }

    public interface EGLConfigChooser {
        int[] attributes();
    }

    public static class EGLConfigChooserBuilder {
        private int depth;
        private int stencil;
        private int red;
        private int green;
        private int blue;
        private int alpha;

        public EGLConfigChooserBuilder depthSize(int size) {
            depth = size;
            return this;
        }

        public EGLConfigChooserBuilder stencilSize(int size) {
            stencil = size;
            return this;
        }

        public EGLConfigChooserBuilder redSize(int size) {
            red = size;
            return this;
        }

        public EGLConfigChooserBuilder greenSize(int size) {
            green = size;
            return this;
        }

        public EGLConfigChooserBuilder blueSize(int size) {
            blue = size;
            return this;
        }

        public EGLConfigChooserBuilder alphaSize(int size) {
            alpha = size;
            return this;
        }

        public EGLConfigChooser build() {
            int[] attributes = {depth, stencil, red, green, blue, alpha};
            return () -> attributes.clone();
        }
    }
}
