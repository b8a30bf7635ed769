// Stand-in for the GPU filter library's GlInvalidator (com.cyberlink.clgpuimage, not served by any
// registry): told when what a GL view shows must be drawn again.
package com.cyberlink.clgpuimage;

public interface GlInvalidator {
    void a();
}
