// Stand-in for the GPU filter library's live-makeup plug-in filter base (com.cyberlink.clgpuimage, not
// served by any registry); the renderer is not rebuilt, so it draws nothing.
package com.cyberlink.clgpuimage;

public class CLMakeupLivePluginFilter extends GPUImageFilter {
    public CLMakeupLivePluginFilter() {
    }
}
