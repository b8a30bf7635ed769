// Stand-in for the GPU filter library's GPUImage (com.cyberlink.clgpuimage, not served by any registry):
// only its scale types.
package com.cyberlink.clgpuimage;

public class GPUImage {
    public enum ScaleType {
        CENTER_INSIDE, CENTER_CROP, FIT_XY, FIT_XY_CAMERA_YUV_BUFFER
    }
}
