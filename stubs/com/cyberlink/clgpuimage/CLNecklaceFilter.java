// Stand-in for the GPU filter library's necklace filter types (com.cyberlink.clgpuimage, not served by any
// registry): only the metadata type the library hands to the live filter.
package com.cyberlink.clgpuimage;

public class CLNecklaceFilter extends CLMakeupLivePluginFilter {
    public static class LiveNecklaceMetadata {
        public LiveNecklaceMetadata() {
        }
    }
}
