// Stand-in for the GPU filter library's Rotation (com.cyberlink.clgpuimage, not served by any registry).
package com.cyberlink.clgpuimage;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
