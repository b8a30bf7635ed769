/*
 * GlInvalidator bound to one FramebufferRendererImpl. Its single method a() only calls notifyDirty
 * on that renderer and adds no state, checks or return value of its own.
 */
package com.renvivel.perfectlib;

import com.cyberlink.clgpuimage.GlInvalidator;
import com.renvivel.perfectlib.internal.FramebufferRendererImpl;

final /* synthetic */ class HandCam$$Lambda$9 implements GlInvalidator {
    private final FramebufferRendererImpl arg$1;

    private HandCam$$Lambda$9(FramebufferRendererImpl framebufferRendererImpl) {
        this.arg$1 = framebufferRendererImpl;
    }

    public static GlInvalidator lambdaFactory$(FramebufferRendererImpl framebufferRendererImpl) {
        return new HandCam$$Lambda$9(framebufferRendererImpl);
    }

    @Override
    public final void a() {
        this.arg$1.notifyDirty();
    }
}
