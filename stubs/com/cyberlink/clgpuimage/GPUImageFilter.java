// Stand-in for the GPU filter library's base filter (com.cyberlink.clgpuimage, native/GL code not served by
// any registry). It draws nothing; the library's filters subclass it and get these calls.
package com.cyberlink.clgpuimage;

import java.nio.FloatBuffer;

public class GPUImageFilter {
    private int outputWidth;
    private int outputHeight;
    private boolean initialized;

    public GPUImageFilter() {
    }

    public void onInit() {
        initialized = true;
    }

    public void onDestroy() {
        initialized = false;
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }
}
