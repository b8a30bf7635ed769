// Stand-in for the GPU filter library's frame capture filter (com.cyberlink.clgpuimage, not served by any
// registry): only which frames a capture takes.
package com.cyberlink.clgpuimage;

public class GetFrameInfoFilter extends GPUImageFilter {
    public enum CaptureFrameType {
        CAPTURE_SOURCE, CAPTURE_AFTER_MAKEUP_FILTERS, CAPTURE_BOTH
    }
}
