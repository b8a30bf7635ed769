/*
 * Runnable that captures a hand engine controller and a caller's callback, and when run passes
 * both to HandCam.HandEngineCtrl.runVideoSettingsUpdate.
 */
package com.renvivel.perfectlib;

final class HandCam$HandEngineCtrl$$Lambda$8 implements Runnable {
    private final HandCam.HandEngineCtrl handEngineCtrl;
    private final Runnable runnable;

    private HandCam$HandEngineCtrl$$Lambda$8(HandCam.HandEngineCtrl handEngineCtrl, Runnable runnable) {
        this.handEngineCtrl = handEngineCtrl;
        this.runnable = runnable;
    }

    /**
     * Returns a new instance on each call, because the captured pair differs between uses.
     */
    public static Runnable create(HandCam.HandEngineCtrl handEngineCtrl, Runnable runnable) {
        return new HandCam$HandEngineCtrl$$Lambda$8(handEngineCtrl, runnable);
    }

    @Override
    public final void run() {
        HandCam.HandEngineCtrl.runVideoSettingsUpdate(this.handEngineCtrl, this.runnable);
    }
}
