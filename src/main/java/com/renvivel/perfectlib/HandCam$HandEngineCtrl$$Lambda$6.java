/*
 * Stateless Runnable shared through one static instance. Each run calls the static, argument-free
 * HandEngineCtrl.lambda$releaseResultCleaner$4.
 */
package com.renvivel.perfectlib;

final /* synthetic */ class HandCam$HandEngineCtrl$$Lambda$6 implements Runnable {
    private static final HandCam$HandEngineCtrl$$Lambda$6 instance = new HandCam$HandEngineCtrl$$Lambda$6();

    private HandCam$HandEngineCtrl$$Lambda$6() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    public final void run() {
        HandCam.HandEngineCtrl.lambda$releaseResultCleaner$4();
    }
}
