/*
 * Consumer that casts each item to Runnable and passes it to runOnDraw of the captured
 * FramebufferRendererImpl. The Runnable is handed over, not run here, so when it executes is up to
 * the renderer.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.FramebufferRendererImpl;
import io.reactivex.functions.Consumer;

final /* synthetic */ class HandCam$$Lambda$8 implements Consumer {
    private final FramebufferRendererImpl arg$1;

    private HandCam$$Lambda$8(FramebufferRendererImpl framebufferRendererImpl) {
        this.arg$1 = framebufferRendererImpl;
    }

    public static Consumer lambdaFactory$(FramebufferRendererImpl framebufferRendererImpl) {
        return new HandCam$$Lambda$8(framebufferRendererImpl);
    }

    @Override
    public final void accept(Object obj) {
        this.arg$1.runOnDraw((Runnable) obj);
    }
}
